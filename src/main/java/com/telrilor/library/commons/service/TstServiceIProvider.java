/*
 * Declares calls only, with no implementation here. The two shareImg overloads both take a path,
 * paired with either an image URL or a Bitmap. getMinProgramCode returns void, so whatever it
 * yields must reach the caller through the Handler passed in. resourceImgUrl is the only method
 * returning a value.
 */
package com.telrilor.library.commons.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the live module asks of the app (sharing, goods pages, login); found through ARouter at
 * "/share/TstServiceImpl".
 */
public interface TstServiceIProvider extends IProvider {

    void shareMinProgramCode(String roomId, String thumb, String title);

    void getMinProgramCode(String path, Handler handler);

    void shareImg(String path, String imgUrl);

    void shareImg(Bitmap bitmap, String path);

    void toProductDetail(Context context, String liveRoomId, String productId, String anchorId);

    void toGoodsDetail(Context context, String liveRoomId, String productId, String anchorId);

    void toAnchorApply(Context context);

    void toWebView(Context context, String url);

    void jumpToLogin(Class cls);

    String resourceImgUrl(String img);
}
