package com.solbefen.taobuting.shortlive.superplayer;

/**
 * Constants of the short-video player.
 */
public class SuperPlayerDef {

    public enum PlayerState {
        INIT,       // nothing loaded, or reset
        LOADING,    // source set, waiting for the first frame
        PLAYING,
        PAUSE,
        END         // released
    }
}
