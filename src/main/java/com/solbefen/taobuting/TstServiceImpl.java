/*
 * Implements the cross-module share and navigation service, registered for ARouter at
 * "/share/TstServiceImpl". The share calls read the current uid from MMKV and pass paths, images
 * or bitmaps to WxShareUtils. The navigation calls build an H5 page address on Const.hostH5 and
 * open it in MallH5Activity through the "load_url" extra, or open login through a deep link. No
 * state is kept between calls.
 */
package com.solbefen.taobuting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrilor.library.commons.router.JumpUtils;
import com.telrilor.library.commons.service.TstServiceIProvider;
import com.tencent.mmkv.MMKV;
import com.solbefen.taobuting.base.WxShareUtils;
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity;
import com.jalronex.library.constants.Const;

/**
 * @Description 在这里实现跨组启动
 */
@Route(path = "/share/TstServiceImpl")
public class TstServiceImpl implements TstServiceIProvider {

    @Override
    public void init(Context context) {

    }
    /**
     * 调取小程序分享
     */
    @Override
    public void shareMinProgramCode(String roomId,String thumb,String title) {
        // A missing uid is appended as the text "null", because StringBuffer.append writes that
        // for a null String.
        String uid = MMKV.defaultMMKV().decodeString("uid");
// 将字符串转换成url

        StringBuffer sb = new StringBuffer();
        // With roomId "42" and uid "u7", this builds
        // "packageLive/pages/live/live?liveRoomId=42&liveShareUid=u7".
        sb.append("packageLive/pages/live/live");
        sb.append("?liveRoomId=").append(roomId);
        sb.append("&liveShareUid=").append(uid);
        String url = sb.toString();
        // title is passed twice, filling both of the last two arguments.
        WxShareUtils.shareMiniProg("http://www.store.example", url,thumb,title,title);
    }

    @Override
    public void getMinProgramCode(String path, Handler handler) {
        String uid = MMKV.defaultMMKV().decodeString("uid");
        // With path "pages/a" and uid "u7", params becomes "pages/a/u7". A missing uid gives
        // "pages/a/null".
        String params=String.format("%s/%s",path,uid);
        WxShareUtils.getMinProgramCode(params, handler);
    }

    @Override
    public void shareImg(String path, String imgUrl) {
        WxShareUtils.shareImg(imgUrl,path);
    }

    @Override
    public void shareImg(Bitmap bitmap, String path) {
        WxShareUtils.shareImg(path,bitmap);
    }

    @Override
    public void toProductDetail(android.content.Context context, String liveRoomId,String productId,String anchorId) {
        Intent intent;
        StringBuffer sb = new StringBuffer();
        // Yields hostH5 + "/h5/product-detail.html?rn=1&id=P&anchorId=A&liveRoomId=R" for product
        // P, anchor A and room R.
        sb.append(Const.hostH5)
                .append("/h5/product-detail.html")
                .append("?rn=1&id=")
                .append(productId)
                .append("&anchorId=")
                .append(anchorId)
                .append("&liveRoomId=")
                .append(liveRoomId);
        intent = new Intent(context, MallH5Activity.class);
        intent.putExtra("load_url", sb.toString());
        context.startActivity(intent);
    }

    @Override
    public void toGoodsDetail(android.content.Context context, String liveRoomId, String productId, String anchorId) {
        StringBuffer sb = new StringBuffer();
        // Opens the same page as toProductDetail with the same query, but without the leading rn=1
        // parameter.
        sb.append(Const.hostH5)
                .append("/h5/product-detail.html")
                .append("?id=")
                .append(productId)
                .append("&anchorId=")
                .append(anchorId)
                .append("&liveRoomId=")
                .append(liveRoomId);
        Intent intent = new Intent(context, MallH5Activity.class);
        intent.putExtra("load_url", sb.toString());
        context.startActivity(intent);
    }

    @Override
    public void toAnchorApply(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append(Const.hostH5)
                .append("/h5/add-anchor.html");
        Intent intent = new Intent(context, MallH5Activity.class);
        intent.putExtra("load_url", sb.toString());
        context.startActivity(intent);
    }

    @Override
    public void toWebView(android.content.Context context, String url) {
        // The caller's url is loaded unchanged, with no host prefix added.
        Intent intent = new Intent(context, MallH5Activity.class);
        intent.putExtra("load_url", url);
        context.startActivity(intent);
    }

    @Override
    public void jumpToLogin(Class cls) {
        JumpUtils.toActivity("taobutingapp://tstlogin");
    }

    @Override
    public String resourceImgUrl(String img) {
        return Const.resourceUrl(img);
    }


}
