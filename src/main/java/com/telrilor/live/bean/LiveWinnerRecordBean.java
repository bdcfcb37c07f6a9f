/*
 * Plain holder for one prize-winner record; all times are kept as strings.
 */
package com.telrilor.live.bean;

public class LiveWinnerRecordBean {

    public String prizeName;//中奖名称
    public String prizeImg;//中奖用户头像
    public String title;//中奖用户昵称
    public String createTime;//中奖时间
    public String prizeTime;
    public String actualEndTime;
}
