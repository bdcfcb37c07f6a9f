// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) video encoder description.
package com.ss.bytertc.engine;

import android.util.Pair;

public class VideoStreamDescription {
    public Pair<Integer, Integer> videoSize;
    public int frameRate;
    public int maxKbps;
}
