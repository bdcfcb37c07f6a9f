package com.solbefen.taobuting.ui.short_live.videoupload;

/**
 * Types of the short-video upload (TXUGCPublish): what to upload, the result and the listener.
 */
public class TXUGCPublishTypeDef {

    public static final int PUBLISH_RESULT_OK = 0;
    /** publishVideo was called while an upload is still running. */
    public static final int PUBLISH_RESULT_BUSY = 1;
    /** No signature, or the video file does not exist. */
    public static final int PUBLISH_RESULT_PARAM_ERROR = 2;
    /** The upload request failed (network or HTTP error). */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 3;
    /** The server answered without a file id or video URL. */
    public static final int PUBLISH_RESULT_RESPONSE_ERROR = 4;

    public static class TXPublishParam {
        /** Upload signature from GET /api/tbt-mall-common/vod/signature. */
        public String signature;
        public String videoPath;
        /** Cover image; may be null. */
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        /** VOD file id of the video. */
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
