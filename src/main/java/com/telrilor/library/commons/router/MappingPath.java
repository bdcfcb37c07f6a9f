/*
 * Maps app-scheme page URLs to ARouter paths through a small lookup table built on first use.
 * getAppRoute drops anything before the scheme and lower-cases the rest. It returns the table
 * entry when there is one, and otherwise returns that path unchanged.
 */
package com.telrilor.library.commons.router;

import android.text.TextUtils;

import com.telrilor.library.commons.constants.ARoutePath;

import java.util.HashMap;
import java.util.Locale;

/**
 * Package：com.telrilor.library.commons.router
 * ClassName：MappingPath
 * Description：路由映射表
 */
public class MappingPath {

    /**
     * Null until initMaping runs. Each call of initMaping replaces it with a new table.
     */
    private static HashMap<String, String> pathMapping;

    /**
     * Every Path constant starts with this prefix, and JumpUtils checks URLs against it.
     */
    public static final String SCHEME = "taobutingapp://";
    public static final String HTTP_SCHEME = "http";
    //http链接中携带app scheme的参数key
    public static final String HTTP_SCHEME_Key = "appschemekey";

    public static final class Path {

        public static final String MAIN = SCHEME + "mainpage";
        public static final String H5 = SCHEME + "h5";
        /**
         * 登录
         */
        public static final String LOGIN = SCHEME + "tstlogin";


        public static final String VIDEODETAILS = SCHEME + "videodetail";


        public static final String WebView = SCHEME + "webview";


        /**
         * 购物车
         *
         */
        public static final String SHOPCART = SCHEME + "shoppingcar";

        /**
         * 商品详情
         *
         */
        public static final String SKU_DETAIL = SCHEME + "skudetail";

        /**
         * 创建直播
         */
        public static final String LIVE_CREATE = SCHEME + "livecreate";
        /**
         * 直播房间
         */
        public static final String LIVEROOM = SCHEME + "liveroom";

        /**
         * 直播拍照
         */
        public static final String LIVECAMERA = SCHEME + "livecamera";

    }

    public static String getAppRoute(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                int i = path.indexOf(MappingPath.SCHEME);
                if (i != -1) {
                    //大小写都配置了
                    path = path.toLowerCase(Locale.ROOT).substring(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pathMapping == null) {
            initMaping();
        }
        // An empty or null path is looked up under the MAIN key.
        if (TextUtils.isEmpty(path)) {
            return pathMapping.get(MappingPath.Path.MAIN);
        }
        String arouterPath = pathMapping.get(path);
        if (!TextUtils.isEmpty(arouterPath)) {
            return arouterPath;
        } else {
            return path;
        }
    }

    /**
     * 初始化
     */
    public static void initMaping() {
        pathMapping = new HashMap<>();

        pathMapping.put(MappingPath.Path.LOGIN, ARoutePath.login.LoginActivity);
        pathMapping.put(MappingPath.Path.SKU_DETAIL, ARoutePath.App.SkuDetailActivity);
        pathMapping.put(MappingPath.Path.LIVE_CREATE, ARoutePath.App.LiveSelectActivity);
        pathMapping.put(MappingPath.Path.LIVEROOM, ARoutePath.live.LiveActivity);
        pathMapping.put(MappingPath.Path.LIVECAMERA, ARoutePath.live.LiveCameraActivity);
    }
}
