package com.solbefen.taobuting.ui.short_live.videoupload;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * Uploads a short video and its cover to the VOD service of the backend (multipart POST
 * /vod/upload on the API base, authorised by the upload signature). The listener gets the file id
 * and the URLs of the video and cover, on the main thread.
 */
public class TXUGCPublish {

    static final String UPLOAD_PATH = "/vod/upload";

    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean publishing;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload. Returns PUBLISH_RESULT_OK when it started (the outcome then arrives in
     * onPublishComplete), or an error code without calling the listener.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (publishing) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        }
        if (param == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(param.videoPath)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        File video = new File(param.videoPath);
        if (!video.isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        if (cover != null && !cover.isFile()) {
            cover = null;
        }
        long total = video.length() + (cover == null ? 0 : cover.length());
        publishing = true;
        if (listener != null) {
            listener.onPublishProgress(0, total);
        }
        var request = RxHttp.postForm(UPLOAD_PATH)
                .add("signature", param.signature)
                .addFile("video", video);
        if (cover != null) {
            request.addFile("cover", cover);
        }
        request.asOkResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                        result.descMsg = "upload failed: HTTP " + response.code();
                    } else {
                        readResult(body, result);
                    }
                    if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK && listener != null) {
                        listener.onPublishProgress(total, total);
                    }
                    complete(result);
                }, throwable -> {
                    TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = throwable.getMessage() == null ? "upload failed" : throwable.getMessage();
                    complete(result);
                });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    /**
     * Answer: { fileId, videoURL, coverURL } either at the top level or inside "data"; a "msg" is
     * used as the error text.
     */
    private static void readResult(String body, TXUGCPublishTypeDef.TXPublishResult result) {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            result.videoId = data.optString("fileId", null);
            result.videoURL = data.optString("videoURL", null);
            result.coverURL = data.optString("coverURL", null);
            if (TextUtils.isEmpty(result.videoId) || TextUtils.isEmpty(result.videoURL)) {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_RESPONSE_ERROR;
                result.descMsg = json.optString("msg", "upload answer without video");
            } else {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
                result.descMsg = "success";
            }
        } catch (Exception e) {
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_RESPONSE_ERROR;
            result.descMsg = "bad upload answer";
        }
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        publishing = false;
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }
}
