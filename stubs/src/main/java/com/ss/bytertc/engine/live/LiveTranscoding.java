// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) live transcoding (server-side mix) settings:
// it only keeps the values. The misspelled names getDefualtLiveTranscode and addRegoin are the SDK's own.
package com.ss.bytertc.engine.live;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    private final Audio audio = new Audio();
    private final Video video = new Video();
    private Layout layout;
    private String url;

    public static LiveTranscoding getDefualtLiveTranscode() {
        return new LiveTranscoding();
    }

    public Audio getAudio() {
        return audio;
    }

    public Video getVideo() {
        return video;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The stream address the mix is pushed to (read by the engine stand-in's test API). */
    public String getUrl() {
        return url;
    }

    public static class Audio {
        private int sampleRate = 48000;
        private int channels = 2;
        private int kBitRate = 64;

        public Audio setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Audio setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public Audio setKBitRate(int kBitRate) {
            this.kBitRate = kBitRate;
            return this;
        }
    }

    public static class Video {
        private int width = 360;
        private int height = 640;
        private int kBitRate = 500;
        private int fps = 15;
        private int gop = 30;

        public Video setWidth(int width) {
            this.width = width;
            return this;
        }

        public Video setHeight(int height) {
            this.height = height;
            return this;
        }

        public Video setKBitRate(int kBitRate) {
            this.kBitRate = kBitRate;
            return this;
        }

        public Video setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Video setGop(int gop) {
            this.gop = gop;
            return this;
        }
    }

    public static class Layout {
        private final List<Region> regions = new ArrayList<>();
        private String backgroundColor = "#000000";

        public Layout setBackgroundColor(String color) {
            backgroundColor = color;
            return this;
        }

        /** builder() hands out one Layout per Builder, holding the regions added so far. */
        public static class Builder {
            private final Layout layout = new Layout();

            public Builder addRegoin(Region region) {
                layout.regions.add(region);
                return this;
            }

            public Layout builder() {
                return layout;
            }
        }

        public static class Region {
            private String uid;
            private double x;
            private double y;
            private double width;
            private double height;
            private int zorder;
            private double alpha = 1;
            private int renderMode;

            public Region uid(String uid) {
                this.uid = uid;
                return this;
            }

            public Region position(double x, double y) {
                this.x = x;
                this.y = y;
                return this;
            }

            public Region size(double width, double height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public Region zorder(int zorder) {
                this.zorder = zorder;
                return this;
            }

            public Region alpha(double alpha) {
                this.alpha = alpha;
                return this;
            }

            public Region renderMode(int renderMode) {
                this.renderMode = renderMode;
                return this;
            }
        }
    }
}
