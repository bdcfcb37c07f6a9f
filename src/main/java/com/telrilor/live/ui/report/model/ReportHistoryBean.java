/*
 * Serializable page of report records, each ContentDTO holding type, date, description, status and
 * picture addresses.
 */
package com.telrilor.live.ui.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的举报记录（分页）
 */
public class ReportHistoryBean implements Serializable {
    public List<ContentDTO> content;

    public static class ContentDTO implements Serializable {
        public String complaintType = ""; //举报类型id，见 ReportData
        public String reportDate;
        public String reportDesc;
        public String status; //Created 处理中, Accepted/Processed 成功, Rejected 失败
        /**
         * Starts as an empty list, like complaintType as an empty string, so a record built
         * without them has no nulls there.
         */
        public List<String> reportPicture = new ArrayList<>();
    }
}
