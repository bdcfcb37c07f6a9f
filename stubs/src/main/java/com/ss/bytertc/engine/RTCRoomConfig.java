// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) room configuration: it only keeps the values.
package com.ss.bytertc.engine;

public class RTCRoomConfig {
    public RTCEngine.ChannelProfile profile;
    public boolean isAutoPublish;
    public boolean isAutoSubscribeAudio;
    public boolean isAutoSubscribeVideo;

    public RTCRoomConfig(RTCEngine.ChannelProfile profile, boolean isAutoPublish,
                         boolean isAutoSubscribeAudio, boolean isAutoSubscribeVideo) {
        this.profile = profile;
        this.isAutoPublish = isAutoPublish;
        this.isAutoSubscribeAudio = isAutoSubscribeAudio;
        this.isAutoSubscribeVideo = isAutoSubscribeVideo;
    }
}
