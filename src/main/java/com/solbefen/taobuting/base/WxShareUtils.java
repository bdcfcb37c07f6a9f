/*
 * Shares links, text, images, videos and mini-program cards through the WeChat open SDK, and opens
 * mini programs or WeChat's own share screens by explicit intent. Entry points that fetch a
 * thumbnail or image by URL, such as the link, video, image and mini-program shares, load it on a
 * new background thread. They then pass the bitmap through a Handler to a private builder, which
 * fills a WXMediaMessage, picks the scene and calls sendReq. Each Handler is built with no Looper
 * argument, so these methods must be called on a thread that has a Looper, usually the main
 * thread. Image shares first write the bitmap as a JPEG under external storage so the request can
 * carry a file path, and the link, video and image builders recycle the bitmap they are given.
 */
package com.solbefen.taobuting.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbefen.taobuting.R;
import com.solbefen.taobuting.application.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 微信
 */
public class WxShareUtils {

    /**
     * WeChat's package name; the explicit share intents further down spell the same value out as a
     * literal.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    /**
     * 2.小程序码 图片url的接口
     */
    public static final String minProgCodeImgUrl = "https://api.share.example/wxa/getwxacodeunlimit";

    public static void openMinProgram(Context context, String originId, String path, int miniprogramType) {
        // A fresh IWXAPI is created on every call from the given context and the app id in
        // ConfigUtil.WECHATI; nothing is returned and no result callback is registered here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ConfigUtil.WECHATI);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves req.path unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = miniprogramType; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 分享链接给微信好友
     *
     * @param url
     * @param title
     * @param des
     * @param icon
     */
    public static void shareLink(String type, String url, String title, String des, String icon) {
        Log.i("share=", "分享链接区分-------->" + type + ",  " + url + ",  " + title + ",  " + des + ",  " + icon + ",  ");
        // A null or empty icon skips the download entirely: the link is shared at once on the
        // calling thread, with no thumbnail.
        if (TextUtils.isEmpty(icon)) {
            shareWeChatLink(type, url, title, des, null);
        } else {
            // This Handler binds to the calling thread's Looper, so the SDK request is built and
            // sent back on that thread, not on the loader thread started below.
            Handler handlerShareWeb = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Bitmap bmpShare = (Bitmap) msg.obj;
                    shareWeChatLink(type, url, title, des, bmpShare);
                }
            };
            // The icon is fetched off the calling thread because getBitmap may open a network
            // connection; the result comes back only through the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If loading throws or decoding yields null, the link is still shared
                        // with no thumbnail.
                        Bitmap bmptemp = getBitmap(icon);
                        Message msg = new Message();
                        msg.obj = bmptemp;
                        handlerShareWeb.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // sendEmptyMessage leaves msg.obj null, so the handler's cast yields null
                        // and shareWeChatLink takes its branch without a thumbnail.
                        handlerShareWeb.sendEmptyMessage(0);
                    }
                }
            }).start();
        }
    }

    /**
     * 网络图片分享转本本地 保存
     *
     * @param url
     */
    public static void shareImg(String type, String url) {
        LogUtils.i("share=", "shareImg: " + url);
        // Unlike shareLink, a null bitmap here means nothing is shared at all, because the handler
        // acts only on a decoded image. Saving has to come before the share call, since the
        // private shareImg recycles the bitmap.
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bmpShare = (Bitmap) msg.obj;
                if (bmpShare != null) {
                    String shareImgPath = saveImageToGallery(bmpShare);
                    LogUtils.i("share=", "shareImgPath: " + shareImgPath);
                    shareImg(type, bmpShare, shareImgPath);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bmptemp = getBitmap(url);
                    Message msg = new Message();
                    msg.obj = bmptemp;
                    handlerShareWeb.sendMessage(msg);
                } catch (Exception e) {
                    // On a load exception no message is posted, so the share does not happen and
                    // the stack trace is the only record of it.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 本地图片分享
     *
     * @param type
     * @param localBmp
     */
    public static void shareImg(String type, Bitmap localBmp) {
        LogUtils.i("share=", "shareImg: " + type);
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bmpShare = (Bitmap) msg.obj;
                if (bmpShare != null) {
                    String shareImgPath = saveImageToGallery(bmpShare);
                    LogUtils.i("share=", "shareImgPath: " + shareImgPath);
                    shareImg(type, bmpShare, shareImgPath);
                }
            }
        };
        // The caller's bitmap is queued through a Handler on the same thread instead of being
        // shared directly, so the save and share run on a later turn of the Looper, after this
        // method has returned. The bitmap is recycled by the private shareImg, so the caller must
        // not draw or reuse it afterwards.
        Message msg = new Message();
        msg.obj = localBmp;
        handlerShareWeb.sendMessage(msg);
    }

    /**
     * Shares a mini-program code image. The url argument is sent as the "scene" field of a JSON
     * POST to minProgCodeImgUrl, and if the response is 200 and decodes, the image is saved and
     * shared like any other picture. Any other outcome shares nothing.
     */
    public static void shareMpImg(String type, String url) {
        LogUtils.i("share=", "shareImg: " + url);
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bmpShare = (Bitmap) msg.obj;
                if (bmpShare != null) {
                    String shareImgPath = saveImageToGallery(bmpShare);
                    LogUtils.i("share=", "shareImgPath: " + shareImgPath);
                    shareImg(type, bmpShare, shareImgPath);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // For url "id=7" the body sent is {"scene":"id=7"}.
                    jsonObject.put("scene", url);
                    Bitmap bmptemp = getBitmap(minProgCodeImgUrl, "post", jsonObject.toString());
                    Message msg = new Message();
                    msg.obj = bmptemp;
                    handlerShareWeb.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 图片分享到微信回话
     *
     * @param originId
     * @param localPath 本地图片
     */
    public static void shareNativeImg(Context mContext, String originId, String[] localPath, DownloadManager.CallBack imgCallBack) {
        LogUtils.i("share=", "shareNativeImg: " + localPath.toString());
        // The callback can fire on two threads: onFailure runs on the loader thread when an image
        // fails to load, while onSuccess, or onFailure from this handler, runs on the calling
        // thread's Looper.
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    super.handleMessage(msg);
                    List<Bitmap> bmpShareList = (List<Bitmap>) msg.obj;
                    if (bmpShareList != null) {
                        List<String> shareImgPathList = new ArrayList<>();
                        for (Bitmap bmp : bmpShareList) {
                            // A path that loaded but did not decode leaves null in the list.
                            // Saving null throws here, and the catch below turns that into
                            // onFailure without starting the share.
                            shareImgPathList.add(saveImageToGallery(bmp));
                        }
                        LogUtils.i("share=", "shareImgPath: ");
                        toNativeImg(mContext, originId, shareImgPathList);
                    }
                    // onSuccess is passed null; it signals only that the share intent was started
                    // without an exception.
                    if (imgCallBack != null) {
                        imgCallBack.onSuccess(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (imgCallBack != null) {
                        imgCallBack.onFailure();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Bitmap> bmptempList = new ArrayList<>();
                    // Images load one after another and the first exception aborts the batch, so
                    // the handler either gets one entry per path, in order, or gets nothing.
                    for (String url : localPath) {
                        Bitmap bmptemp = getBitmap(url);
                        bmptempList.add(bmptemp);
                    }
                    Message msg = new Message();
                    msg.obj = bmptempList;
                    handlerShareWeb.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (imgCallBack != null) {
                        imgCallBack.onFailure();
                    }
                }
            }
        }).start();
    }

    /**
     * Opens WeChat's image-share screen for conversations with every image that could be turned
     * into a Uri. A path that fails is logged and left out, and the intent is still started even
     * if the list ends up empty.
     */
    private static void toNativeImg(Context mContext, String originId, List<String> localPath) {
        ArrayList<Uri> imageUris = new ArrayList<Uri>();//图片
        for (String path : localPath) {
            try {
                File file = new File(path);
                // Before Android 7.0 a file Uri can be handed to another app directly. From 7.0
                // on, the image is inserted into MediaStore and its content Uri is shared instead,
                // which adds a gallery entry on every call. If insertImage returns null, Uri.parse
                // throws and that image is skipped by the catch.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUris.add(Uri.fromFile(file));
                } else {
                    //android7.0权限问题
                    Uri shareUri = Uri.parse(MediaStore.Images.Media.insertImage(
                            mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                    imageUris.add(shareUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(cop);
        // setAction replaces the ACTION_SEND given to the constructor, so the intent goes out as
        // ACTION_SEND_MULTIPLE, which matches EXTRA_STREAM being a list of Uris.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        mContext.startActivity(intent);
    }


    /**
     * 文字分享到微信回话
     *
     * @param text
     */
    public static void shareText(String shareType, String text) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // Only the exact string "wechat" selects a chat conversation; any other value, null
        // included, posts to the timeline. The other builders below choose their scene by the same
        // rule.
        if ("wechat".equals(shareType)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The handle is built from the application context returned by Utils.getApp(), so no
        // Context parameter is needed; every private builder below creates its handle the same
        // way.
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), ConfigUtil.WECHATI);
        api.sendReq(req);
    }

    /**
     * 分享微信小程序
     *
     * @param miniProPath     小程序的单独ID
     * @param shareImgUrl     分享图片URL
     * @param title
     * @param description
     * @param miniprogramType
     */
    public static void shareMiniProg(String miniProPath, String shareImgUrl, String title, String description, int miniprogramType) {
        // Passes a fixed page address as url and an empty imgPath, then defers to the
        // seven-argument overload.
        shareMiniProg("http://www.share.example", miniProPath, shareImgUrl, "", title, description, miniprogramType);
    }

    public static void shareMiniProg(String url, String miniProPath, String shareImgUrl, String title, String description) {
        // Same as the seven-argument form, with the release build type and an empty imgPath.
        shareMiniProg(url, miniProPath, shareImgUrl, "", title, description, WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE);
    }

    public static void shareMiniProg(String url, String miniProPath, String shareImgUrl, String title, String description, int miniprogramType) {
        // Fills imgPath with an empty string; the seven-argument overload does the work.
        shareMiniProg(url, miniProPath, shareImgUrl, "", title, description, miniprogramType);
    }

    public static void shareMiniProg(String url, String miniProPath, String shareImgUrl, String imgPath, String title, String description, int miniprogramType) {
        // The share kind is stored in a static field of MainApplication before anything is sent;
        // this happens at once, even if the thumbnail load later fails.
        MainApplication.WECHATTYPE = "shareMiniProgram";
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bmpShare = (Bitmap) msg.obj;
                shareMiniProgram(url, miniProPath, title, description, bmpShare, miniprogramType);
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // shareImgUrl may be a URL or a local file path. A null or empty value makes
                    // getBitmap throw, and the catch then still shares the card without a
                    // thumbnail.
                    Bitmap bmptemp = getBitmap(shareImgUrl);
                    Message msg = new Message();
                    msg.obj = bmptemp;
                    handlerShareWeb.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    handlerShareWeb.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    private static void shareMiniProgram(String url, String path, String title, String description, Bitmap bmpShare, int miniprogramType) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = ConfigUtil.WECHAT_MINIPRID;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        if (bmpShare == null) {
            msg.thumbData = null;
        } else {
            try {
                // The thumbnail is first cropped to a 5:4 region by squareScaleBitmap, then
                // encoded to roughly 128 KB or less by bmpToByteArray128, which recycles the
                // cropped bitmap. When the source is already 5:4, that crop is the source itself.
                // A null crop or any encoding error leaves thumbData null, and the card is still
                // sent.
                Bitmap bmp128 = squareScaleBitmap(bmpShare);
                msg.thumbData = bmpToByteArray128(bmp128, true);  // 小程序消息封面图片，小于128k
            } catch (Exception e) {
                msg.thumbData = null;
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), ConfigUtil.WECHATI);
        api.sendReq(req);
    }

    /**
     * 分享视频,
     * videoUrl : 视频链接url 必须
     * title :    链接标题       必须
     * desc  :    链接简介
     * sendMusicThumb: 链接图标
     */
    public static void shareVideo(String shareType, String videoUrl, String title, String desc, String sendMusicThumb) {
        Log.i("share=", "分享视频区分-------->" + shareType + ",  " + videoUrl + ",  " + title + ",  " + desc + ",  " + sendMusicThumb + ",  ");
        // Mirrors shareLink: without a thumbnail source the video is shared at once. Otherwise the
        // thumbnail is loaded on a background thread, and a failed load still shares the video
        // without one.
        if (TextUtils.isEmpty(sendMusicThumb)) {
            shareVideoType(shareType, videoUrl, title, desc, null);
        } else {
            Handler handlerShareWeb = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Bitmap bmpShare = (Bitmap) msg.obj;
                    shareVideoType(shareType, videoUrl, title, desc, bmpShare);
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bmptemp = getBitmap(sendMusicThumb);
                        Message msg = new Message();
                        msg.obj = bmptemp;
                        handlerShareWeb.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handlerShareWeb.sendEmptyMessage(0);
                    }
                }
            }).start();
        }
    }

    private static void shareVideoType(String sendRequestType, String videoUrl, String title, String desc, Bitmap sendMusicThumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = desc;
        Bitmap thumbBmp = null;
        if (sendMusicThumb == null) {
            msg.thumbData = null;
        } else {
            try {
                // The thumbnail is forced to 120x120 whatever the aspect ratio, and the full-size
                // source is recycled right after scaling, so the bitmap passed in must not be used
                // again. bmpToByteArray then PNG-encodes the scaled copy and recycles it too.
                thumbBmp = Bitmap.createScaledBitmap(sendMusicThumb, 120, 120, true);
                sendMusicThumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);
            } catch (Exception e) {
                msg.thumbData = null;
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        if ("wechat".equals(sendRequestType)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), ConfigUtil.WECHATI);
        api.sendReq(req);
    }

    public static String saveImageToGallery(Bitmap bmp) {
        // Files go into a shareImg folder at the root of primary external storage. mkdir creates
        // only that last level; if the folder is missing, the FileOutputStream below throws and
        // null is returned.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareImg";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current millisecond count plus ".jpg", such as 1234567890123.jpg, and
        // the returned path is the folder path joined to it with "/".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Stored as JPEG at quality 60 to keep files small. Null is returned if writing
            // failed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return storePath + "/" + fileName;
    }

    /**
     * 分享图片
     *
     * @param bmp
     */
    private static void shareImg(String shareType, Bitmap bmp, String shareImgPath) {
        WXImageObject imgObj = null;
        // Every caller shown passes the result of saveImageToGallery, which is null only when
        // writing failed, so the file-path branch is normally taken.
        if (!TextUtils.isEmpty(shareImgPath)) {
            //文件图片
            imgObj = new WXImageObject();
            // The request carries only the saved file's path, and the image is read from that
            // file.
            imgObj.setImagePath(shareImgPath);
        } else {
            //Bitmap图片
            imgObj = new WXImageObject(bmp);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The 90x90 thumbnail has to be scaled before bmp is recycled, and bmpToByteArray recycles
        // the thumbnail after encoding it, so neither bitmap survives this method.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 90, 90, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if ("wechat".equals(shareType)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), ConfigUtil.WECHATI);
        api.sendReq(req);
    }


    private static Bitmap getBitmap(String url) throws Exception {
        Bitmap bmp = null;
        // Any string starting with "http", https addresses included, is fetched with
        // HttpURLConnection; everything else is opened as a local file path. BitmapFactory returns
        // null for data it cannot decode, so a null result means the bytes were read but were not
        // an image, while I/O failures are thrown to the caller.
        if (url.startsWith("http")) {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } else {
            FileInputStream is = new FileInputStream(url);
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        }
        return bmp;
    }

    private static Bitmap getBitmap(String url, String getType, String paramJson) throws Exception {
        Bitmap bmp = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            //获取小程序码用post方式 --单独区分
            if ("post".equals(getType)) {
                if (url.startsWith("http")) {
                    URL myFileUrl = null;
                    try {
                        myFileUrl = new URL(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // Content-Length is the byte length of the body as getBytes encodes it, so for
                    // non-ASCII text it can exceed paramJson.length().
                    conn.setRequestProperty("Content-Length", String.valueOf(paramJson.getBytes().length));
                    out = conn.getOutputStream();
                    out.write(paramJson.getBytes());
                    out.flush();
                    int responseCode = conn.getResponseCode();
                    // Only a 200 response is read. Any other status leaves bmp null without
                    // throwing, so callers see the same null as for undecodable data.
                    if (responseCode == 200) {
                        is = conn.getInputStream();
                        bmp = BitmapFactory.decodeStream(is);
                    }
                } else {
                    is = new FileInputStream(url);
                    bmp = BitmapFactory.decodeStream(is);
                }
            } else {
                bmp = getBitmap(url);//其它方式调用的getBitmap
            }
        } catch (Exception e) {
            // Exceptions are rethrown unchanged, after the finally block has closed the streams
            // and disconnected.
            throw e;
        } finally {
            // Failures while closing are only logged, so they never replace the result or an
            // exception already on its way out.
            try {
                if (is != null) {
                    is.close();
                }
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * 分享链接
     *
     * @param shareType   分享类型（wechat为微信好友，其它为朋友圈）
     * @param url
     * @param title
     * @param description
     * @param bmp
     */
    private static void shareWeChatLink(String shareType, String url, String title, String description, Bitmap bmp) {
        Log.i("share=", "分享链接区分icon-------->" + shareType + ",  " + url + ",  " + title + ",  " + description + ",  " + bmp + ",  ");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // A null or empty title is replaced by the literal "标题", so the card always has a title;
        // description is passed as given, null included.
        if (TextUtils.isEmpty(title)) {
            msg.title = "标题";
        } else {
            msg.title = title;
        }
        msg.description = description;
        Bitmap thumbBmp = null;
        if (bmp == null) {
            msg.thumbData = null;
        } else {
            try {
                // As in shareVideoType, the thumbnail is stretched to 120x120 and the caller's
                // bitmap is recycled. Any failure while scaling or encoding drops the thumbnail,
                // not the share.
                thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                bmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);
            } catch (Exception e) {
                msg.thumbData = null;
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if ("wechat".equals(shareType)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;

        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp().getApplicationContext(), ConfigUtil.WECHATI);
        api.sendReq(req);
    }

    /**
     * bitmap转为数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 100 and the output size is not
        // bounded here; bmpToByteArray128 is the size-limited variant. Recycling before
        // toByteArray is harmless, because compress has already written every byte to the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private static String buildTransaction(final String type) {
        // For type "img" and a millisecond count of 1234567890123 this returns "img1234567890123";
        // a null type yields the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 调用微信,分享多张图片至微信朋友圈功能
     *
     * @param mContext
     * @param localPaths
     */
    public static void shareMultiImgToTimeLine(final Context mContext, final String[] localPaths) {
        Handler handlerShareWeb = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ArrayList<Uri> imageUris = (ArrayList<Uri>) msg.obj;
                if (imageUris != null && !imageUris.isEmpty()) {
                    if (SystemUtils.isAppInstalled(mContext, "com.tencent.mm")) { // 判断用户是否安装了微信，如果安装，调用该方法。
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取Uri的权限
                        }
                        intent.putExtra("Kdescription", "shareMultiplePictureToTimeLine");
                        mContext.startActivity(intent);
                    }
                }
            }
        };
        // Loading, saving and the startActivity call all run on this new thread. Any exception
        // ends the whole share, leaving only a logged stack trace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<Uri> imageUris = new ArrayList<>();//图片
                    // Each entry in localPaths is loaded and adds one saved copy of that image.
                    for (String localPath : localPaths) {
                        // If getBitmap returns null, saving throws and the catch below abandons
                        // every image, not just this one; a null path from a failed write fails at
                        // new File.
                        String shareImgPath = saveImageToGallery(getBitmap(localPath));
                        File file = new File(shareImgPath);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            imageUris.add(Uri.fromFile(file));
                        } else {
                            //android7.0权限问题
                            String authority = mContext.getPackageName() + ".fileprovider";
                            Uri shareUri = FileProvider.getUriForFile(mContext, authority, file);
                            imageUris.add(shareUri);
                        }
                    }
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Without this flag the receiving app could not open the FileProvider
                        // content Uris built above.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取Uri的权限
                    }
                    intent.putExtra("Kdescription", "shareMultiplePictureToTimeLine");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * 获取小程序码
     *
     * @param url
     */
    public static void getMinProgramCode(String url, final Handler handler) {
        LogUtils.i("share=", "shareImg: " + url);
        // One Message is created up front and sent exactly once. It carries the decoded code image
        // on success, or a null obj when the request throws, returns a status other than 200 or
        // yields undecodable data. The caller's handler decides which thread receives it.
        final Message msg = new Message();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("scene", url);
                    Bitmap bmptemp = getBitmap(minProgCodeImgUrl, "post", jsonObject.toString());
                    msg.obj = bmptemp;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = null;
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    /**
     * 转化为bitmap大小为 128KB
     *
     * @param bitmap      图片
     * @param needRecycle 是否回收原图
     * @return
     */
    private static byte[] bmpToByteArray128(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The size test divides by 1024 in integer arithmetic, so the output passes while it is
        // under 129 * 1024 = 132096 bytes. Each retry switches to JPEG and lowers quality by 10: a
        // 300 KB PNG is re-encoded at 90, then at 80, and lower while the check still fails.
        int size = 100;
        while (output.toByteArray().length / 1024 > 128) {  //判断如果图片大于128k,进行压缩避免在微信上分享失败
            size -= 10;
            output.reset();//重置output即清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, size, output);
        }
        // Recycling waits until after the loop, because each retry compresses the same bitmap
        // again.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 裁剪出宽高比为5：4的图片
     *
     * @param src
     * @return
     */
    public static Bitmap squareScaleBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }

        int w = src.getWidth(); // 得到图片的宽，高
        int h = src.getHeight();
        // The ratio test is exact in integers: 500x400 gives 400*5 == 500*4 and returns src
        // itself, not a copy, so a caller that recycles the result recycles the source.
        if (h * 5 == w * 4) { //已是5：4则直接返回
            return src;
        }
        int retX = 0;
        int retY = 0;
        // The crop is nw wide and nw*4/5 high, with nw the shorter side. For 1000x600, nw = 600
        // and nh = 480; the 4/5 uses integer division, so nw = 601 also gives 480.
        int nw = Math.min(w, h);
        int nh = nw * 4 / 5;  //图片宽高比例是5：4
        // The offsets centre an nw square, then shift it up and left by a tenth of nw, clamped at
        // 0. For 1000x600, retX = 200 - 60 = 140 and retY = 0 - 60, clamped to 0, so the 600x480
        // crop starts at (140, 0).
        retX = (w - nw) / 2;
        retX -= nw / 10;
        if (retX < 0) {
            retX = 0;
        }
        retY = (h - nw) / 2;
        retY -= nw / 10;
        if (retY < 0) {
            retY = 0;
        }

        try {
            // createBitmap throws if the region falls outside src. Any such failure returns null,
            // which shareMiniProgram treats as no thumbnail.
            return Bitmap.createBitmap(src, retX, retY, nw, nh);
        } catch (Exception e) {
            return null;
        }
    }

}
