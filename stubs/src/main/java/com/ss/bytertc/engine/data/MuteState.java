// Stand-in for the ByteRTC SDK (com.ss.bytertc.engine) mute state enum.
package com.ss.bytertc.engine.data;

public enum MuteState {
    MUTE_STATE_OFF,
    MUTE_STATE_ON
}
