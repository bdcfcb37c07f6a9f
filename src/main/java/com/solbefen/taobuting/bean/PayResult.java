/*
 * Copies the three known keys from the raw result map into fields and ignores every other key; a
 * null map leaves all three fields null.
 */
package com.solbefen.taobuting.bean;

import java.util.Map;

/**
 * Reads the map returned by Alipay's PayTask.payV2: resultStatus "9000" paid, "8000" being
 * processed, anything else failed or cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if ("resultStatus".equals(key)) {
                resultStatus = entry.getValue();
            } else if ("result".equals(key)) {
                result = entry.getValue();
            } else if ("memo".equals(key)) {
                memo = entry.getValue();
            }
        }
    }

    /**
     * Only resultStatus has a getter, so result and memo are visible only through toString.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Intended for logging; a null field appears as the text null inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
