/*
 * Turns a URL string into an ARouter navigation, with startActivity as the main entry. It first
 * follows an app-scheme link carried in the appschemekey parameter. Then it sends the scheme's h5
 * prefix to the h5 route, other scheme pages to the route MappingPath gives, and http links to
 * toWebActivity, which diverts whole-match video links before opening the web view route. JSON
 * after body= becomes string extras with upper-cased keys, and startActivity prints and swallows
 * any exception.
 */
package com.telrilor.library.commons.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.telrilor.library.commons.constants.ARoutePath;
import com.telrilor.library.commons.constants.Constants;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.telrilor.library.utils.GsonUtils;
import com.telrilor.library.utils.Utils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Package：com.telrilor.library.commons.router
 * ClassName：JumpUtils
 * Description：页面跳转工具类
 */
public class JumpUtils {
    public static final String TAG = "JumpUtils";

    public static void toTstWebActivity(Context context, String url) {
        ARouterUtils.getService(ARoutePath.App.TstServiceImpl, TstServiceIProvider.class).
                toWebView(context, url);
    }

    public static void toActivity(String url) {
        startActivity(Utils.getApp(), url, null);
    }

    public static void toLogin(Class cla) {
        ARouterUtils.getService(ARoutePath.App.TstServiceImpl, TstServiceIProvider.class).
                jumpToLogin(cla);
    }

    public static void toActivity(String url, Bundle argument) {
        startActivity(Utils.getApp(), url, argument);
    }

    private static boolean isMatchesVideo(String url) {
        // The returned flag means the link was already handled, because a match also navigates to
        // VIDEODETAILS with the link as the VIDEO_URL extra.
        boolean isVideo = Pattern.matches(Constants.library.VIDEO_MATCH, url);
        if (isVideo) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.VideoPlay.VIDEO_URL, url);
            // VIDEODETAILS has no entry in MappingPath's table, so the scheme string itself goes
            // to ARouter, and the bundle passes through unchanged.
            toActivity(MappingPath.Path.VIDEODETAILS, bundle);
        }

        return isVideo;
    }


    public static void toWebActivity(Context context, String url, boolean isShowtitle, String sourceDotName, int flags) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Order matters: an embedded scheme link wins over a video match, which wins over the web
        // view.
        if (dealLinkSchema(context, url, flags)) {
            return;
        }
        if (isMatchesVideo(url)) {
            return;
        }
        String path = MappingPath.getAppRoute(MappingPath.Path.WebView);
        Postcard postcard = ARouter.getInstance().build(path)
                .withBoolean(Constants.library.IsShowTitle, isShowtitle)
                .withString(Constants.library.Title, sourceDotName)
                .withString(Constants.library.DotSchema, MappingPath.Path.H5)
                .withString(Constants.library.Url, url);
        if (flags != -1) {
            postcard.withFlags(flags);
        }
        postcard.navigation(context);
    }

    private static boolean dealLinkSchema(Context context, String url, int flags) {
        try {
            Uri uri = Uri.parse(url);
            String dotHttpUrl = uri.getQueryParameter(MappingPath.HTTP_SCHEME_Key);
            if (!TextUtils.isEmpty(dotHttpUrl)) {
                dotHttpUrl = URLDecoder.decode(dotHttpUrl, "utf-8");
                if (dotHttpUrl != null && dotHttpUrl.startsWith(MappingPath.SCHEME)) {
                    JumpUtils.startActivity(context, dotHttpUrl, null, flags);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startActivity(Context context, String url, Bundle bundle) {
        startActivity(context, url, bundle, -1);
    }

    /*页面跳转---当url为自定义的scheme时*/
    public static void startActivity(Context context, String url, Bundle bundle, int flags) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String realurl = url.trim();
            // If the embedded link is absent or is not a scheme link, routing continues with the
            // outer URL.
            if (realurl != null && realurl.contains(MappingPath.HTTP_SCHEME_Key)) {
                if (dealLinkSchema(context, realurl, flags)) {
                    return;
                }
            }
            if (realurl != null && realurl.startsWith(MappingPath.Path.H5)) {
                //h5跳转
                String h5Url = realurl.substring(realurl.indexOf(MappingPath.SCHEME), realurl.length());
                Bundle mBundle = initBundle(bundle, h5Url, false);
                String path = MappingPath.getAppRoute(MappingPath.Path.H5);
                Postcard postcard = ARouter.getInstance().build(path);
                if (mBundle != null) {
                    postcard.with(mBundle);
                }
                if (flags != -1) {
                    postcard.withFlags(flags);
                }
                postcard.withString(Constants.library.DotSchema, MappingPath.Path.H5).navigation(context);
            } else if (realurl != null && realurl.contains(MappingPath.SCHEME)) {
                String mainUrl = getUrlPage(realurl);
                if (TextUtils.isEmpty(mainUrl)) {
                    return;
                }
                Bundle mBundle = initBundle(bundle, realurl.substring(realurl.indexOf(mainUrl)), true);
                String path = MappingPath.getAppRoute(mainUrl);
                Postcard postcard = ARouter.getInstance().build(path);
                if (mBundle != null) {
                    postcard.with(mBundle);
                }
                if (flags != -1) {
                    postcard.withFlags(flags);
                }
                postcard.withString(Constants.library.DotSchema, mainUrl).navigation(context);

            } else if (realurl != null && realurl.startsWith(MappingPath.HTTP_SCHEME)) {
                toWebActivity(context, realurl, true, null, flags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 把url中的参数放入bundle，key转为大写
     *
     * @param bundle  已有的参数，可为空
     * @param h5Url   跳转的url
     * @param compile 是否先进行url解码
     * @return 参数bundle
     */
    private static Bundle initBundle(Bundle bundle, String h5Url, boolean compile) {
        // When a bundle is given, params are written into it in place, and a same-named key is
        // overwritten. Without params, the given bundle comes back, possibly null.
        Map<String, String> paramsMap = getUrlBean(h5Url, compile);
        if (paramsMap != null) {
            Bundle mBundle;
            if (bundle != null) {
                mBundle = bundle;
            } else {
                mBundle = new Bundle();
            }
            Set<String> keys = paramsMap.keySet();
            for (String key : keys) {
                mBundle.putString(key.toUpperCase(Locale.ROOT), paramsMap.get(key));
            }
            return mBundle;
        }
        return bundle;
    }

    /**
     * 获取url 中的body中的值
     *
     * @param h5Url 一般来说这个是以taobutingapp://开头的
     * @return body中的键值对
     */
    public static HashMap<String, String> getUrlBean(String h5Url, boolean compile) {
        if (TextUtils.isEmpty(h5Url)) {
            return null;
        }
        HashMap<String, String> beanMap = null;
        try {
            String noChineseUrl = h5Url;
            // With compile set, the URL is decoded before parsing. If no map results, it is
            // decoded once more and retried, so a body encoded twice, such as %257B, still parses.
            if (compile) {
                noChineseUrl = URLDecoder.decode(h5Url,  "utf-8");
            }
            beanMap = getBean(noChineseUrl);
            if (beanMap == null) {
                beanMap = getBean(URLDecoder.decode(noChineseUrl, "utf-8"));
            }
        } catch (Exception e) {
            // Any exception leaves the result null.
            e.printStackTrace();
        }
        return beanMap;
    }

    private static HashMap<String, String> getBean(String noChineseUrl) {
        String parmsStr = noChineseUrl;
        // Only the text between the first body= and any second one is parsed. If nothing follows
        // body=, the index throws and getUrlBean returns null. Without body=, the whole string is
        // tried.
        if (noChineseUrl.contains("body=")) {
            String[] urls = noChineseUrl.split("body=");
            parmsStr = urls[1];
        }
        HashMap<String, String> mapData = null;

        // Both braces must appear somewhere; otherwise no parse is attempted and null is returned.
        if (null != parmsStr && parmsStr.length() > 0&&parmsStr.contains("{")&&parmsStr.contains("}")){
            mapData = GsonUtils.fromJson(parmsStr, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }

        return mapData;
    }

    /**
     * 获取h5 的页面
     *
     * @param h5Url 页面url
     * @return h5 的页面
     */
    public static String getUrlPage(String h5Url) {
        if (TextUtils.isEmpty(h5Url)) {
            return null;
        }
        if (h5Url.contains("?")) {
            h5Url = h5Url.substring(0, h5Url.indexOf("?"));
        }
        return h5Url;
    }


}
