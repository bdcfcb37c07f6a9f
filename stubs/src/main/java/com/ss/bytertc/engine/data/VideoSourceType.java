// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) video source type enum.
package com.ss.bytertc.engine.data;

public enum VideoSourceType {
    VIDEO_SOURCE_TYPE_EXTERNAL,
    VIDEO_SOURCE_TYPE_INTERNAL
}
