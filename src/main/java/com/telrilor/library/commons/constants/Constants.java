/*
 * Shared constants: intent-extra and storage key names, the fallback region code, a video-link
 * pattern and a pictures directory path.
 */
package com.telrilor.library.commons.constants;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * 全局TOKEN
     */
    public static final String TOKEN = "token";

    /**
     * 下载地址定义
     */
    public static class update {
        /**
         * 下载路径
         */
        public static final String DownloadPath = "DownloadPath";
    }

    /**
     * 账户相关的常量
     */
    public static class account {


        /**
         * 用户ID
         */
        public static final String GLOBAL_USER_UID = "account_user_id";

        public static final String GLOBAL_USER_INFO = "account_user_info";
        /**
         * 主播ID
         */
        public static final String GLOBAL_NIM_USER_ANCHORID = "account_user_anchorid";
        /**
         * 主播编号
         */
        public static final String GLOBAL_NIM_USER_ANCHORNUM = "account_user_anchornum";
        /**
         * NIM账户
         */
        public static final String GLOBAL_NIM_USER_NIMACCOUNT = "account_user_nimaccount";
        /**
         * NIM TOKEN
         */
        public static final String GLOBAL_NIM_USER_NIMTOKEN = "account_user_nimtoken";
    }

    /**
     * 登录相关的常量
     */
    public static class login {

        /**
         * 用户id
         */
        public static final String USER_MEMBERID = "user_memberId";

        /**
         * 用户信息
         */
        public static final String USER_INFO = "login_user_info";

        /**
         * 用户手机号码
         */
        public static final String USER_MOBILE = "user_mobile";
    }

    /**
     * VIDEO_URL is the extra under which JumpUtils passes a matched video link to the video page.
     */
    public static class VideoPlay {
        public static final String VIDEO_URL = "VIDEOURL";
    }

    public static class library {
        /**
         * 默认地区代码
         */
        public static final String adCode_Shangehai = "310117";
        public static final String download = "/update.html";

        /**
         * 视频链接的正则
         */
        public static final String VIDEO_MATCH = "^https?:\\/\\/(.+\\/)+.+(\\.(swf|avi|flv|mpg|rm|mov|wav|asf|3gp|mkv|rmvb|mp4))";
        /**
         * These four keys name the extras that JumpUtils sets on web and scheme navigations.
         */
        public static final String IsShowTitle = "IsShowTitle";
        public static final String Title = "title";
        public static final String Url = "URL";
        public static final String DotSchema = "dotSchema";
        public static final String position = "position";
        /**
         * 首页底部用户的内边距底距离
         */
        public static final String MainPageUserPadding ="MainPageUserPadding";

        /**
         * Evaluated once, when this class is first initialised, from the public Pictures
         * directory. It ends with a separator so a file name can be appended directly.
         */
        public static final String IMAGEPATH = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator;
    }
}
