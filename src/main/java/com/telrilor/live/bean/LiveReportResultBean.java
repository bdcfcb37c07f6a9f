package com.telrilor.live.bean;

import java.io.Serializable;

/**
 * Type and status codes are Strings, e.g. "1". reportPicture must be split on commas to get the
 * individual URLs.
 */
public class LiveReportResultBean implements Serializable {

    public String liveId; //直播间id

    public String id;
    public String number;//举报人ID
    public String nickName;//用户昵称
    public String pic;//用户头像
    public String reportId;//被举报人ID
    public String complaintType;//举报原因
    public String content;//举报内容
    public String reportPicture;//举报图片url，多个图片以逗号隔开
    public String type;//1违规 2侵权
    public String status;//1待审核2审核成功3审核失败
    public String createTime;//创建时间
    public String creator;//创建人
    public String reportDesc;//驳回原因
    public String reportDate;//处理时间
}
