/*
 * Collects storage keys, request constants and environment-dependent URLs. The environment index
 * _evn is read once from the default MMKV instance when the class loads. Its key embeds the app
 * version code, so a value stored by a different version is not found and 0 is used. Every host
 * and live URL below is fixed from _evn at load time, and a newly stored index only takes effect
 * in a new process.
 */
package com.jalronex.library.constants;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

public class Const {
    public final static int MINIPTOGRAM_TYPE =0;
    // 0 正式服
    // 1 测试服
    // 2 开发服
    // 3 预发服
    public final static int _evn = MMKV.defaultMMKV().decodeInt(sp.appConfigEnv, 0);

    public static final boolean isUsedLive = false;//是否启用直播功能
    /**
     * 0 picks the production host, 1 test, 2 dev, and any other value, including 3, the
     * pre-release host; hostH5 follows the same mapping.
     */
    public static final String host = _evn==0 ? "https://platform.api-host.example" :
            _evn==1 ? "https://admin-test.api-host.example" :
                    _evn==2 ? "https://console-dev.api-host.example" : "https://admin-pre.api-host.example";

    public static final String hostH5 = _evn==0 ? "https://appstore.web-host.example" :
            _evn==1 ? "https://test-appstore.web-host.example" :
                    _evn==2 ? "https://dev-appstore.web-host.example" : "https://pre-appstore.web-host.example";

    /** OSS资源域 **/
    public static String ResourceUrl = "https://resource.web-host.example/";

    /**
     * Null or empty input is returned unchanged. A value not starting with "http" (which also
     * covers https) is treated as a path under ResourceUrl, e.g. "img/a.png" becomes ResourceUrl +
     * "img/a.png".
     */
    public static String resourceUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        if (!url.startsWith("http")) {
            return ResourceUrl + url;
        }
        return url;
    }

    public static String resourceCompressUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        // Adds the image-style parameter with "&" when a query already exists and "?" otherwise,
        // before prefixing, e.g. "a.png?w=1" becomes ResourceUrl +
        // "a.png?w=1&x-oss-process=style/tbt_post_list".
        if (url.contains("?")) {
            url = url + "&x-oss-process=style/tbt_post_list";
        }else{
            url = url + "?x-oss-process=style/tbt_post_list";
        }
        if (!url.startsWith("http")) {
            return ResourceUrl + url;
        }
        return url;
    }
    public static final String pageNum = "page";
    public static final String pageSize = "size";
    public static final String AUTHORIZATION = "Basic <CLIENT_CREDENTIALS>";


    public static class user {
        public static final String userName = "userName";
        public static final String tstUid = "tstUid";
        public static final String accessToken = "accessToken";
        public static final String refreshToken = "refresh_token";
        public static final String nickName = "nickName";
        public static final String uid = "uid";
        public static final String avatar = "avatar";
        public static final String account = "account";
        public static final String customerId = "customerId";
        public static final String anchorId = "sp_anchor_id";
        public static final String anchorNum = "sp_anchor_number";
        /**
         * GoodsInfoBean.BonusMap reads this same key as a literal, so renaming it here alone would
         * leave its price sums at the "-1" default level.
         */
        public static final String infoVip = "sp_user_info_vip";//用户身份 1：会员  2：VIP
    }

    public static class sp {
        public static final String userInfo = "sp_user_info_v2";
        public static final String appConfigShopReveal = "sp_shopReveal";
        public static final String appConfigTstReveal = "sp_tstReveal";
        public static final String appConfigEnv = "sp_appConfigEnv" + AppUtils.getAppVersionCode();
        public static final String webVersion = "sp_web_version";
        public static final String noCheckToken = "sp_no_check_token_request";
        public static final String privatePolicy = "privatePolicy";
        public static final String shop_info ="sp_shop_info";
    }

    public static class mainPager {
        public static final String TAG_FRAGMENT_MALL_HOME = "sp_page_mall_home";
        //tab id
        public static final String TAG_FRAGMENT_PAGE_CHECK_KEY = "sp_main_page_check_item";
    }


    public final static String privacy = "https://appstore.web-host.example/h5/appPrivacyAgreement.html?navigator=1";
    public final static String chatProtocol = "https://appstore.web-host.example/h5/app-protocol.html?navigator=1";
    /**
     * effect_beauty_resource-美颜资源
     */
    public final static String effect_beauty_resource = "https://beauty-sdk.cos-host.example/resource.zip";
    /**
     * Only index 0 gets the production stream URLs; every other environment index shares the test
     * ones.
     */
    public final static String livePushUrl = _evn==0 ? "rtmp://live-push.web-host.example" : "rtmp://live-test-push.api-host.example";
    public final static String livePullUrl = _evn==0 ? "rtmp://live-play.web-host.example" : "rtmp://live-test-play.api-host.example";
    public static Boolean isMarkerAccount(){
        // decodeString without a default yields null when no account is stored, and equals(null)
        // is false, so the result is false in that case.
        if("13000000000".equals(MMKV.defaultMMKV().decodeString(user.account))){
            return true;
        }
        return false;
    }

}
