package com.solbefen.taobuting.shortlive.superplayer;

/**
 * What to play: the video URL.
 */
public class SuperPlayerModel {
    public String url;
}
