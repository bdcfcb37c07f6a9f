/*
 * Wraps Glide so that each call builds a RequestOptions (cache strategy, scaling, placeholder or
 * error image, optional transformation) and loads a path or model into an ImageView.
 * Glide.with(context) ties each request to that context's lifecycle, so loads started from an
 * Activity stop when it is destroyed.
 */
package com.solbefen.taobuting.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片工具类
 */

public class GlideUtils {

    //加载图片-比较常用
    public static void loadImageViewCenterCrop(Context context, String path, DiskCacheStrategy diskCacheStrategy, ImageView imageView){
        // Caches on disk according to the given strategy and center-crops the image to fill the
        // view, cutting off whatever overflows.
        RequestOptions requestOptions=new RequestOptions().diskCacheStrategy(diskCacheStrategy).centerCrop();
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    //加载图片 -比较常用 跟上面的不同多传入一个 RequestListener
    public static void loadImageViewCenterCrop(Context context, String path, DiskCacheStrategy diskCacheStrategy,boolean bol,RequestListener requestListener, ImageView imageView){
        // skipMemoryCache(true) bypasses the memory cache; the listener hears of success or
        // failure before the view is set, and can keep the image out of the view by returning
        // true.
        RequestOptions requestOptions=new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(bol).centerCrop();
        Glide.with(context).load(path)
                .listener(requestListener)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageViewCenterCrop(Context context, String path, DiskCacheStrategy diskCacheStrategy, int imageId, ImageView imageView){
        // imageId is shown only if the load fails; no placeholder is set while loading.
        RequestOptions requestOptions= new RequestOptions().diskCacheStrategy(diskCacheStrategy).error(imageId).centerCrop();
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageViewCenterCrop(Context context, String path, int imageId, BitmapTransformation bitmapTransformation, ImageView imageView){
        // Adds the caller's BitmapTransformation to the options and uses imageId as the
        // placeholder while loading; no disk strategy is given, so Glide's default applies.
        RequestOptions requestOptions= new RequestOptions().placeholder(imageId).centerCrop().transform(bitmapTransformation);
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }
    /**
     * Placeholder-only variant with Glide's default caching.
     */
    public static void loadImageViewCenterCrop(Context context, String path, int imageId , ImageView imageView){
        RequestOptions requestOptions= new RequestOptions().placeholder(imageId).centerCrop();
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Takes any model Glide accepts, such as a Uri, File or resource id, not only a String path.
     */
    public static void loadImageViewCenterCrop(Context context, Object Obj, int imageId, BitmapTransformation bitmapTransformation, ImageView imageView){
        RequestOptions requestOptions= new RequestOptions().placeholder(imageId).centerCrop().transform(bitmapTransformation);
        Glide.with(context).load(Obj)
                .apply(requestOptions)
                .into(imageView);
    }


    public static void loadImageViewFitCenter(Context context, String path, DiskCacheStrategy diskCacheStrategy,ImageView imageView){
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is cropped, unlike the center-crop variants.
        RequestOptions requestOptions= new RequestOptions().diskCacheStrategy(diskCacheStrategy).fitCenter();
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Callers pass fully built options; a String argument resolves to the String overload below,
     * which behaves the same way.
     */
    public static void loadImageView(Context context, Object obj, RequestOptions options,ImageView imageView){
        Glide.with(context).load(obj)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageView(Context context, String path, RequestOptions options,ImageView imageView){
        Glide.with(context).load(path)
                .apply(options)
                .into(imageView);
    }
    /**
     * Returns a new RequestOptions each time, so callers can configure it without affecting other
     * loads.
     */
    public static RequestOptions requestOptions(){
        return new RequestOptions();
    }

}
