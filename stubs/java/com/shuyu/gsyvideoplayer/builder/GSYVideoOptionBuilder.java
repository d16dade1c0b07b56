/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Collects what a player shows and calls, then hands it to the player in build.
 */
public class GSYVideoOptionBuilder {

    private View thumbImageView;
    private boolean isTouchWiget = true;
    private boolean needLockFull;
    private String url;
    private String videoTitle = "";
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    /**
     * Cover shown until the video starts; tapping it starts the video.
     */
    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    /**
     * Touch controls on the video (the platform MediaController: play, pause, seek).
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    /**
     * Turning with the device is left to OrientationUtils and the activity's onConfigurationChanged;
     * the player has nothing of its own to apply.
     */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    /**
     * Full screen follows the activity's orientation; the player has nothing of its own to apply.
     */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    /**
     * Full screen always fills the window whatever the video's size; nothing to apply.
     */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        return this;
    }

    /**
     * The player goes full screen without animation; nothing to apply.
     */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    /**
     * Shows a lock button in full screen.
     */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The platform VideoView streams and keeps no cache; nothing to apply.
     */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, videoTitle, thumbImageView, isTouchWiget, needLockFull, videoAllCallBack,
                lockClickListener);
    }
}
