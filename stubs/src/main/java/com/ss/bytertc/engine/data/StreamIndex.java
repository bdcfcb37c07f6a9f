// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) stream index enum.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN,
    STREAM_INDEX_SCREEN
}
