/*
 * One report record, all fields strings: live id, creator, content, creation time, type, status
 * and nickname.
 */
package com.telrilor.live.bean;

public class ReportRecordBean {

    public String liveId;
    public String creator;
    public String number;
    public String pic;
    public String content;
    public String createTime;
    public String type;
    public String status;
    public String nickName;
}
