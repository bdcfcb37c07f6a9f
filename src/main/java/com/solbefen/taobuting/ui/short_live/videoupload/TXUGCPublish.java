/*
 * Uploads one video file as a multipart form, plus a cover image when its path names an existing
 * file. The request is first built by RxHttp so it carries the base URL and headers RxHttp adds,
 * then it runs on RxHttp's OkHttp client. A publishing flag allows one upload at a time. It is set
 * just before the call is queued and cleared on the main thread right before the listener gets the
 * result. Progress flows through a body wrapper that counts written bytes and posts each new whole
 * percent to the listener.
 */
package com.solbefen.taobuting.ui.short_live.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.RxHttp;
import rxhttp.RxHttpPlugins;

/**
 * Uploads a short video and its cover to the backend's VOD service: multipart POST /vod/upload on
 * the API base (fields "signature", "video", "cover"), sent like every other API call (same
 * client, host and login token). The listener gets the upload progress and then the file id and
 * the URLs of the video and cover, on the main thread.
 */
public class TXUGCPublish {

    static final String UPLOAD_PATH = "/vod/upload";

    /**
     * Progress and completion are both posted through this handler, so the listener runs on the
     * main thread while OkHttp calls back on its own threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    /**
     * Set on the caller's thread just before the call is queued, and cleared on the main thread in
     * complete.
     */
    private boolean publishing;

    public TXUGCPublish(Context context) {
    }

    /**
     * The listener can be swapped at any time. Posted progress and results read the current one
     * when they run, and a null listener drops them.
     */
    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload. Returns PUBLISH_RESULT_OK when it started (the outcome then arrives in
     * onPublishComplete), or an error code without calling the listener.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // A second call during an upload returns BUSY and leaves the running upload untouched.
        if (publishing) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        }
        if (param == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(param.videoPath)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        File video = new File(param.videoPath);
        // isFile is false both for a missing path and for a directory.
        if (!video.isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("video", video.getName(), RequestBody.create(video, MediaType.parse("video/mp4")));
        // A cover path that is empty or not an existing file is skipped. The upload still goes
        // ahead without a cover.
        File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        if (cover != null && cover.isFile()) {
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(cover, MediaType.parse("image/jpeg")));
        }
        Request request;
        try {
            // Built only to borrow the URL and headers. Its form body is replaced on the next line
            // by the counting multipart body.
            Request base = RxHttp.postForm(UPLOAD_PATH).buildRequest();
            request = base.newBuilder().post(new CountingBody(body.build())).build();
        } catch (Exception e) {
            // Returns before publishing is set, so the listener is never called for this attempt.
            return TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
        }
        // Set only after every early return, so none of the error codes can leave the flag stuck.
        publishing = true;
        RxHttpPlugins.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                // Uses fixed text when the exception has no message, so descMsg is never null.
                result.descMsg = e.getMessage() == null ? "upload failed" : e.getMessage();
                complete(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                String text;
                try {
                    // The read sits inside a try so a connection dropped mid-body becomes
                    // UPLOAD_FAILED. string() also closes the response.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = e.getMessage() == null ? "upload failed" : e.getMessage();
                    complete(result);
                    return;
                }
                // Checked after the body is read, so the body is consumed either way. For example,
                // a 500 status gives UPLOAD_FAILED with "upload failed: HTTP 500".
                if (!response.isSuccessful()) {
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = "upload failed: HTTP " + response.code();
                } else {
                    readResult(text, result);
                }
                complete(result);
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    /**
     * Answer: { fileId, videoURL, coverURL } at the top level or inside "data"; "msg" is the error
     * text.
     */
    private static void readResult(String body, TXUGCPublishTypeDef.TXPublishResult result) {
        try {
            JSONObject json = new JSONObject(body);
            // For example, {"data":{"fileId":"f1","videoURL":"u"}} is read from data.
            // {"fileId":"f1","videoURL":"u"} has no data object, so it is read from the top level.
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            // optString with a null fallback returns null for a missing key, which the emptiness
            // check below treats as absent.
            result.videoId = data.optString("fileId", null);
            result.videoURL = data.optString("videoURL", null);
            result.coverURL = data.optString("coverURL", null);
            // The cover URL is optional. Only the file id and the video URL decide success.
            if (TextUtils.isEmpty(result.videoId) || TextUtils.isEmpty(result.videoURL)) {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_RESPONSE_ERROR;
                // msg is read from the top level even when the fields came from data.
                result.descMsg = json.optString("msg", "upload answer without video");
            } else {
                result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
                result.descMsg = "success";
            }
        } catch (Exception e) {
            // A body that is not a JSON object, such as an HTML error page, lands here.
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_RESPONSE_ERROR;
            result.descMsg = "bad upload answer";
        }
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(() -> {
            // Cleared before notifying, so the listener can start the next upload from inside
            // onPublishComplete.
            publishing = false;
            if (listener != null) {
                listener.onPublishComplete(result);
            }
        });
    }

    /** Reports the bytes written so far to the listener (main thread, once per percent). */
    private final class CountingBody extends RequestBody {
        private final RequestBody body;

        CountingBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Both parts are files, so the total is known. If it were -1 or 0, percent would stay
            // 0 and only one progress report would be sent.
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Forwards first, so progress counts only bytes already handed to the real
                    // sink.
                    super.write(source, byteCount);
                    written += byteCount;
                    long percent = total > 0 ? written * 100 / total : 0;
                    // Reports each whole percent once. For a total of 2,000,000 bytes, the first
                    // write reports 0, then 1 at 20,000 bytes, then 2 at 40,000, and so on, so at
                    // most 101 posts are made.
                    if (percent == lastPercent) {
                        return;
                    }
                    lastPercent = percent;
                    // Copies the count into a local for the lambda, since written keeps growing
                    // before the post runs.
                    long done = written;
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onPublishProgress(done, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            // The buffer holds the last partial segment. Flushing pushes it through the counter so
            // the final bytes, and with them 100 percent, are reported.
            counting.flush();
        }
    }
}
