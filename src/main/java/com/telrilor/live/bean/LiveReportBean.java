package com.telrilor.live.bean;

/**
 * This class is not Serializable. The lengths in the field comments are limits the sender must
 * keep.
 */
public class LiveReportBean {
    public String userNumber; //被举报人账户编号
    public String liveNumber; //直播间编号
    public String nickName; //被举报人昵称
    public String pic; //被举报人头像地址
    public String type; //违规类型，长度120个字符
    public String content; //举报内容详情，长度300个字符
    public String media; //举报图片拼接字符,逗号分隔
}
