// Stand-in for the LiteAV SDK (com.tencent.rtmp) pusher configuration: it only keeps the values.
package com.tencent.rtmp;

public class TXLivePushConfig {
    private int videoResolution;
    private int videoBitrate;
    private int maxVideoBitrate;
    private int minVideoBitrate;
    private boolean autoAdjustBitrate;
    private int audioSampleRate = 48000;
    private int audioChannels = 1;
    private int pauseFlag;
    private int localVideoMirrorType;

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setVideoBitrate(int kbps) {
        videoBitrate = kbps;
    }

    public void setMaxVideoBitrate(int kbps) {
        maxVideoBitrate = kbps;
    }

    public void setMinVideoBitrate(int kbps) {
        minVideoBitrate = kbps;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setAudioChannels(int channels) {
        audioChannels = channels;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public int getLocalVideoMirrorType() {
        return localVideoMirrorType;
    }

    public void setLocalVideoMirrorType(int type) {
        localVideoMirrorType = type;
    }
}
