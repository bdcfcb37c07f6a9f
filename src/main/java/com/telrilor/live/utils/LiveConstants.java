package com.telrilor.live.utils;

/**
 * 直播模块的常量
 */
public class LiveConstants {
    /**
     * Intent extra: 直播间号
     */
    public static final String LIVE_NUM = "live_num";
    /**
     * Intent extra: 直播间封面，进房前先显示
     */
    public static final String LIVE_PIC = "live_pic";
    /**
     * SharedPreferences 文件名
     */
    public static final String LIVE_SP = "live_sp";
    /**
     * 是否第一次进入直播间（显示上下滑动引导），默认 true
     */
    public static final String LIVE_FIRST_JOIN = "live_first_join";
}
