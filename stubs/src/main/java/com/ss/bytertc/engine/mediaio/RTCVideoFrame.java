// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) external video frame: it only carries the values.
package com.ss.bytertc.engine.mediaio;

import android.opengl.EGLContext;

public class RTCVideoFrame {
    public int format;
    public int textureId;
    public int width;
    public int height;
    public int rotation;
    public long timestamp;
    public float[] textureMatrix;
    public EGLContext eglContext14;

    /** The last argument (extra frame data) is not used here. */
    public static RTCVideoFrame createTextureFrame(int format, int textureId, int width, int height, int rotation,
                                                   long timestamp, float[] textureMatrix, Object extra) {
        RTCVideoFrame frame = new RTCVideoFrame();
        frame.format = format;
        frame.textureId = textureId;
        frame.width = width;
        frame.height = height;
        frame.rotation = rotation;
        frame.timestamp = timestamp;
        frame.textureMatrix = textureMatrix;
        return frame;
    }
}
