// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) render target description.
package com.ss.bytertc.engine;

import android.view.View;

public class VideoCanvas {
    public View renderView;
    public int renderMode;
    public String uid;
}
