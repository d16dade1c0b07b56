/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events, each an empty base to override. objects are the video title and the player.
 */
public class GSYSampleCallBack {

    /**
     * The video is ready and starts playing.
     */
    public void onPrepared(String url, Object... objects) {
    }

    /**
     * The player has left full screen.
     */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
