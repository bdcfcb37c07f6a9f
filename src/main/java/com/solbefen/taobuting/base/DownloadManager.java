/*
 * Downloads remote media into local image or video folders and saves base64 images, reporting
 * results through the CallBack class. download(url, dir, name) is a blocking OkHttp fetch that
 * skips the network when the target file already exists; the media-type overload only picks the
 * folder and the file name. batchDownload and saveBase64Img run on the shared download thread
 * pool. The batch loop calls the blocking download for each URL, then posts progress and the final
 * list of failed URLs to a BridgeWebView page on the main thread. All callers share one lazily
 * created instance and its OkHttpClient.
 */
package com.solbefen.taobuting.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.solbefen.taobuting.chat.sdk.factory.ThreadPoolFactory;
import com.solbefen.taobuting.chat.sdk.utils.Base64Img;
import com.jalronex.library.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    public static final String IMAGE_TYPE = "IMAGE_TYPE";//图片类型
    public static final String VEDIO_TYPE = "VEDIO_TYPE";//视频类型
    public static final String DEFAULT_PROGRESS_METHOD = "downloadProgress";
    public static final String DEFAULT_RESULT_METHOD = "downloadResult";

    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求
    private OkHttpClient mClient; //OKHttpClient;
    public static DownloadManager getInstance() {
        // Compare-and-set loop: if two threads race, both may build an instance, but only the
        // first compareAndSet wins and the loser loops back to return the winner's, so callers
        // always share one instance.
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }
    private DownloadManager() {
        downCalls = new HashMap<>();
        // One client serves all downloads, so OkHttp pools connections and threads across calls.
        mClient = new OkHttpClient.Builder().build();
    }
    /**
     * 下载文件，文件已存在时直接回调成功
     * @param url 下载地址
     * @param dirPath 文件夹
     * @param fileName 文件名
     * @param callBack 结果回调
     */
    public void download(String url,String dirPath,String fileName, final CallBack callBack) {
        // Runs synchronously on the calling thread because execute() blocks, so it must be called
        // off the main thread; callBack may be null.
        InputStream is = null;
        byte[] buf = new byte[2048];
        // The catch block reads len: it only becomes -1 once the body has been read to the end.
        int len = 0;
        FileOutputStream fos = null;
        Response response = null;
        // 储存下载文件的目录
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // Any existing file with this name is reported as success, with no request and no size
            // check.
            if (file.exists()){
                if(callBack!=null) {
                    callBack.onSuccess(file);
                }
                return;
            }
            Request request = new Request.Builder().url(url).build();
            response = mClient.newCall(request).execute();
            // A non-2xx status is turned into an exception so it takes the same failure path as a
            // network error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // 下载完成
            if (callBack != null) {
                callBack.onSuccess(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure after fos was opened but before the read loop reached end of stream leaves
            // a partial file, so the file is closed and deleted; if len is already -1 the file is
            // complete and is kept.
            if (fos != null && len != -1) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                new File(dirPath, fileName).delete();
            }
            if (callBack != null){
                callBack.onFailure();
            }
        } finally {
            try {
                // Closing the body releases the connection even when the copy failed part-way; fos
                // is closed in its own try so a failure closing the input side cannot skip it.
                if (response != null)response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }

    }
    public void download(Context mContext,String mediaType,String url,final CallBack callBack) {

        // An unknown or null media type falls back to the image folder.
        String path = FileUtils.getImageDirPath();
        if(IMAGE_TYPE.equals(mediaType)){
            path = FileUtils.getImageDirPath();
        }else if(VEDIO_TYPE.equals(mediaType)){
            path = FileUtils.getVideoDirPath();
        }
        // The file name is derived from the URL, so the same URL maps to the same file and a
        // repeat call returns the earlier download.
        download(url, path, FileUtils.suffixUrl(url), callBack);
    }
    /**
     * 批量下载，进度和失败列表通过h5回调函数返回
     *
     * @param mContext context
     * @param mediaType 媒体类型-图片/视频
     * @param items 地址数组
     * @param h5ProgressMethod 进度回调函数名针对h5的
     * @param h5ResultMethod 结果回调函数名针对h5的
     */
    public void batchDownload(Context mContext,String mediaType,String[] items, String h5ProgressMethod, String h5ResultMethod, BridgeWebView mBridgeWebView) {

        ThreadPoolFactory.getDownLoadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each URL downloads one at a time on this pool thread and calls back before the
                // next URL starts, so noSuccessDown is only touched from this thread; each URL
                // counts the latch down from its success or failure callback.
                final int sum = items.length;
                // With an empty array the latch starts at zero, so await returns at once, no
                // progress is posted and the result is "[]".
                CountDownLatch countDownLatch = new CountDownLatch(sum);
                final List<String> noSuccessDown = new ArrayList<>();//下载失败
                int num=0;
                for (int i = 0; i < items.length; i++) {
                    String url = items[i];
                    getInstance().download(mContext,mediaType, url, new DownloadManager.CallBack(){
                        @Override
                        protected void onSuccess(File file) {
                            try {
                                Log.i("downloadImg=","发送广播到到系统相册");
                                if(VEDIO_TYPE.equals(mediaType)){//如果是视频就走保存到相册
                                    FileUtils.saveFileToAlbum(mContext,VEDIO_TYPE,file.getPath());

                                }else{
                                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Counted down after the try/catch, so an exception from the album or
                            // scanner step does not hold up the batch result.
                            countDownLatch.countDown();
                        }
                        @Override
                        protected void onFailure() {
                            noSuccessDown.add(url);
                            countDownLatch.countDown();
                        }
                    });
                    // Progress counts attempted URLs, failures included: with 4 URLs the page
                    // receives "0.25", "0.5", "0.75" and "1.0".
                    num++;
                    long finalNum = num;
                    // callHandler is posted to the main looper so the WebView is used from the UI
                    // thread; the page's reply is ignored.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            float progress = finalNum * 1.0f / sum;
                            mBridgeWebView.callHandler(h5ProgressMethod, String.valueOf(progress), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    });
                }
                try {
                    // Waits for all callbacks; if the wait is interrupted, it carries on and
                    // reports whatever failures were collected so far.
                    countDownLatch.await();//阻塞直到CountDownLatch内部数值为0才继续往下执行
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The page receives the failed URLs as a JSON array of strings, or [] when
                        // every download succeeded.
                        mBridgeWebView.callHandler(h5ResultMethod, new Gson().toJson(noSuccessDown), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * 保存base64图片到本地并通知图库
     */
    public void saveBase64Img(Context mContext,String base64,CallBack callBack) {
            // Decodes on the download pool, so callBack runs on that worker thread, not the main
            // thread.
            ThreadPoolFactory.getDownLoadPool().execute(new Runnable() {
                @Override
                public void run() {
                    boolean flag=false;
                    File file=null;
                      try {
                        // The file name is the current time in milliseconds plus .png, placed in
                        // the image folder.
                        String filename = FileUtils.getImageDirPath() + System.currentTimeMillis() + ".png";
                        String base64Str = base64;
                        // Strips a data-URI prefix, so "data:image/png;base64,AAAA" becomes
                        // "AAAA"; text without a comma is decoded as it is. A null base64 throws
                        // here and ends in onFailure.
                        if (base64Str.indexOf(",")>-1) {
                            base64Str = base64.substring(base64.indexOf(",")+1);//截取逗号后面的数据
                        }
                          flag = Base64Img.base64ToFileDefaultFlag(base64Str, filename);
                        // A false result from the decoder, or a file missing after decoding, each
                        // ends in onFailure and returns early.
                        if(!flag){
                            if(callBack != null){
                                callBack.onFailure();
                            }
                            return;
                        }
                         file = new File(filename);
                                if(!file.exists()) {
                                    if(callBack != null){
                                        callBack.onFailure();
                                    }
                                    return;
                                }
                        // 通知图库更新，失败时仍视为保存成功
                        try {
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the steps above clears flag, which sends control to
                        // onFailure below.
                        flag=false;
                    }
                    if(flag){
                        if(callBack != null) {
                            callBack.onSuccess(file);
                        }

                    }else{
                        if(callBack != null) {
                            callBack.onFailure();
                        }
                    }
                }
            });


    }

  /**
   * Result callback for the download and save methods. It runs on whichever thread did the work: a
   * download-pool thread for batchDownload and saveBase64Img, and the caller's own thread for a
   * direct download call.
   */
  public static abstract class CallBack {
        protected abstract void onSuccess(File file);
        protected abstract void onFailure();
    }

}
