/*
 * Wraps Glide so that screens load network, CDN or drawable-resource images with shared decode,
 * cache and placeholder settings. Most entry points funnel into the full load or loadTarget, which
 * check with filterContext that an Activity is still alive, rewrite CDN URLs through getUrl, and
 * apply a RequestOptions set from one of the getters. Those getters cache their options in static
 * fields behind double-checked locking on the class, so the same instance is reused across calls.
 */
package com.telrilor.library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telrilor.library.R;
import com.telrilor.library.commons.router.ServiceProvider;

public class GlideUtil {
    /**
     * options, optionsNoreplace and optionscenterCrop start null and are built on first use by
     * their getters, then shared by every later call.
     */
    private static RequestOptions options, tempOptions, circleOptions, optionsNoreplace, optionscenterCrop;

    /**
     * 获取适应服务器的图片
     *
     * @param imgScale 图片大小
     */
    public static String getUrl(String url, int imgScale) {
        // Only URLs containing the CDN marker are rewritten; null or other URLs come back
        // unchanged. Example: "x/a.jpg" with imgScale 300 becomes
        // "x/a.jpg@base@tag=imgScale&w=300&F=webp".
        if (url != null && url.contains("cdn.oudianyun")) {
            // If the tag is already present, only the width and webp parameters are appended, so
            // the tag is not doubled.
            if (url.contains("@base@tag=imgScale")) {
                if (imgScale > 0) {
                    url = url + "&w=" + imgScale;

                }
                return url + "&F=webp";
            } else {
                url = url + "@base@tag=imgScale";

                // An imgScale of zero or below adds no width, giving
                // "x/a.jpg@base@tag=imgScale&F=webp".
                if (imgScale > 0) {
                    url = url + "&w=" + imgScale;
                }
                return url + "&F=webp";
            }
        }
        return url;
    }

    public static void load(Context context, RequestOptions options, String url, int imageId, int imgScale, ImageView target) {
        if (filterContext(context)) {
            // URLs containing "gif" skip getUrl, so they get no width or webp parameters.
            if (!TextUtils.isEmpty(url) && url.contains("gif")) {
                Glide.with(context).load(url).apply(options).into(target);
            } else {
                // A non-zero imageId takes priority over url. With both url and imageId empty,
                // getUrl returns null and Glide shows the options' fallback drawable.
                Glide.with(context).load(imageId == 0 ? (Object) getUrl(url, imgScale) : (Object) imageId).apply(options).into(target);
            }
        }
    }

    /**
     * Unlike the other loaders, this skips filterContext, ServiceProvider.resourceImgUrl and
     * getUrl.
     */
    public static void loadSimple(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(getRequestOptions())
                .into(target);
    }

    public static void load(Context context, String url, int imgScale, ImageView target) {
        // The url is first passed through ServiceProvider.resourceImgUrl, then resized by getUrl
        // to imgScale.
        load(context, getRequestOptions(), ServiceProvider.resourceImgUrl(url), 0, imgScale, target);
    }

    public static void load(Context context, String url, ImageView target) {
        load(context, getRequestOptions(), ServiceProvider.resourceImgUrl(url), 0, 0, target);
    }

    public static void load(Context context, RequestOptions options, String url, ImageView target) {
        load(context, options, ServiceProvider.resourceImgUrl(url), 0, 0, target);
    }

    public static void load(Context context, int imageId, ImageView target) {
        load(context, getRequestOptions(), null, imageId, 0, target);
    }

    public static void load(Context context, int imageId, int type, ImageView target) {
        // type is a drawable resource id used as the placeholder, error and fallback image, with
        // the image cropped to a circle.
        load(context, getRequestOptions(type), null, imageId, 0, target);
    }

    public static void loadNoreplace(Context context, String url, ImageView target) {
        // Unlike the plain load overloads, this and loadCircle pass url without
        // ServiceProvider.resourceImgUrl.
        load(context, getRequestoptionsNoreplace(), url, 0, 0, target);
    }

    public static void loadCircle(Context context, String url, ImageView target) {
        load(context, getCircleRequestOptions(), url, 0, 0, target);
    }

    public static void loadTarget(Context context, RequestOptions options, String url, int imageId, int imgScale, SimpleTarget simpleTarget) {
        if (filterContext(context)) {
            // Unlike load, there is no gif branch here, so every URL goes through getUrl.
            Glide.with(context).load(imageId == 0 ? (Object) getUrl(url, imgScale) : (Object) imageId).apply(options).into(simpleTarget);
        }
    }

    public static void loadTarget(Context context, int imageId, int imgScale, SimpleTarget simpleTarget) {
        loadTarget(context, getRequestOptions(), null, imageId, imgScale, simpleTarget);
    }

    public static void loadTarget(Context context, int imageId, SimpleTarget simpleTarget) {
        loadTarget(context, getRequestOptions(), null, imageId, 0, simpleTarget);
    }

    public static void loadTarget(Context context, String url, SimpleTarget simpleTarget) {
        loadTarget(context, getRequestOptions(), url, 0, 0, simpleTarget);
    }

    /**
     * 判断context是否还存活
     */
    public static boolean filterContext(Context context) {
        // Returns false for a null context and for an Activity that is finishing or destroyed, so
        // no request is started against it. Any other Context counts as alive.
        if (context == null)
            return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing())
                return false;
            // Activity.isDestroyed exists only from API 17, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static RequestOptions getRequestOptions() {
        if (options == null) {
            synchronized (GlideUtil.class) {
                if (options == null) {
                    // RGB_565 uses two bytes per pixel, half of ARGB_8888, at the cost of alpha.
                    // DiskCacheStrategy.ALL caches both the source and the transformed result. One
                    // replacement drawable covers loading, error and null-model states.
                    options = new RequestOptions()
                            .disallowHardwareConfig()
                            .placeholder(R.drawable.lib_replactimage)
                            .error(R.drawable.lib_replactimage)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .fallback(R.drawable.lib_replactimage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                }
            }
        }

        return options;
    }

    public static RequestOptions getRequestoptionsNoreplace() {
        if (optionsNoreplace == null) {
            synchronized (GlideUtil.class) {
                if (optionsNoreplace == null) {
                    // Has no placeholder, error or fallback drawable, so the view gets no
                    // replacement image while loading or on failure.
                    optionsNoreplace = new RequestOptions()
                            .disallowHardwareConfig()
                            .format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL);
                }
            }
        }

        return optionsNoreplace;
    }

    public static RequestOptions getRequestOptionsCenterCrop() {
        if (optionscenterCrop == null) {
            synchronized (GlideUtil.class) {
                if (optionscenterCrop == null) {
                    // Sets only center-crop, leaving Glide's defaults for format and caching.
                    optionscenterCrop = new RequestOptions()
                            .centerCrop();
                }
            }
        }
        return optionscenterCrop;
    }

    // Built anew on each call, since the placeholder drawable varies per call
    private static RequestOptions getRequestOptions(int type) {
        if (tempOptions == null) {
            synchronized (GlideUtil.class) {
                if (tempOptions == null) {
                    return RequestOptions.circleCropTransform()
                            .disallowHardwareConfig()
                            .placeholder(type)
                            .error(type)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .fallback(type)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                }
            }
        }

        return tempOptions;
    }

    public static RequestOptions getCircleRequestOptions() {
        if (circleOptions == null) {
            synchronized (GlideUtil.class) {
                if (circleOptions == null) {
                    // Same decode and cache settings as getRequestOptions, with a circle-crop
                    // transform on top.
                    return RequestOptions.circleCropTransform()
                            .disallowHardwareConfig()
                            .placeholder(R.drawable.lib_replactimage)
                            .error(R.drawable.lib_replactimage)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .fallback(R.drawable.lib_replactimage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                }
            }
        }

        return circleOptions;
    }
}
