package com.telrilor.live.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 直播数量显示
 */
public class LiveNumberUtils {

    /**
     * Counts below 10000 are shown as they are; from 10000 on they are shown in 万 with one
     * decimal, rounded down, e.g. "15890" gives "1.5万" and "20000" gives "2万". An empty value
     * gives "0"; a value that is not a whole number is returned unchanged.
     */
    public static String formatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return num.trim();
        }
        BigDecimal wan = value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + "万";
    }
}
