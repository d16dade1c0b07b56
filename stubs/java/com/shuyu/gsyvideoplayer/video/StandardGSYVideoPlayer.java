/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A video player view (declared in a layout): a platform VideoView under a cover with a start
 * button, a top bar (back button, title) and a full-screen button. Full screen moves the player
 * over the activity's content; there a lock button shows when asked for.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private VideoView videoView;
    private FrameLayout flThumb;
    private ImageView ivStart;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivFullscreen;
    private ImageView ivLock;

    private String url;
    private String title = "";
    private boolean needLockFull;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;

    /** the url has been handed to the VideoView */
    private boolean opened;
    private boolean locked;
    /** kept by onVideoPause: the VideoView forgets both when its surface goes */
    private int pausePosition;
    private boolean pausePlaying;

    private boolean ifCurrentIsFullscreen;
    private Activity fullActivity;
    private boolean fullHideActionBar;
    private boolean fullHideStatusBar;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) {
                callBack.onPrepared(url, title, this);
            }
        });
        videoView.setOnCompletionListener(mp -> ivStart.setVisibility(VISIBLE));
        // While locked, touches on the video neither show nor use the controls.
        videoView.setOnTouchListener((View v, MotionEvent event) -> locked);

        flThumb = new FrameLayout(context);
        flThumb.setOnClickListener(v -> startPlay());
        addView(flThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivStart = new ImageView(context);
        ivStart.setImageResource(android.R.drawable.ic_media_play);
        ivStart.setOnClickListener(v -> startPlay());
        addView(ivStart, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout llTop = new LinearLayout(context);
        llTop.setOrientation(LinearLayout.HORIZONTAL);
        llTop.setGravity(Gravity.CENTER_VERTICAL);
        ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        llTop.addView(ivBack, new LinearLayout.LayoutParams(dp(40), dp(40)));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(16);
        tvTitle.setSingleLine(true);
        llTop.addView(tvTitle);
        addView(llTop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ivFullscreen = new ImageView(context);
        ivFullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(ivFullscreen, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        ivLock = new ImageView(context);
        ivLock.setImageResource(android.R.drawable.ic_lock_lock);
        ivLock.setAlpha(0.5f);
        ivLock.setVisibility(GONE);
        ivLock.setOnClickListener(v -> setLocked(!locked));
        addView(ivLock, new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.START));
    }

    /**
     * Takes what GSYVideoOptionBuilder collected. The video is opened only when the user starts it.
     */
    public void setUp(String url, String title, View thumbImageView, boolean isTouchWiget,
                      boolean needLockFull, GSYSampleCallBack callBack, LockClickListener lockClickListener) {
        this.url = url;
        this.title = title == null ? "" : title;
        this.needLockFull = needLockFull;
        this.callBack = callBack;
        this.lockClickListener = lockClickListener;
        tvTitle.setText(this.title);
        flThumb.removeAllViews();
        if (thumbImageView != null) {
            flThumb.addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        flThumb.setVisibility(VISIBLE);
        ivStart.setVisibility(VISIBLE);
        videoView.setMediaController(isTouchWiget ? new MediaController(getContext()) : null);
    }

    private void startPlay() {
        if (url == null) {
            return;
        }
        flThumb.setVisibility(GONE);
        ivStart.setVisibility(GONE);
        if (!opened) {
            opened = true;
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
    }

    public ImageView getFullscreenButton() {
        return ivFullscreen;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public ImageView getBackButton() {
        return ivBack;
    }

    /**
     * The player that plays now: this one, which also plays in full screen.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
        if (!opened) {
            return;
        }
        pausePosition = videoView.getCurrentPosition();
        pausePlaying = videoView.isPlaying();
        videoView.pause();
    }

    /**
     * Goes on from where onVideoPause left, playing again if it played then. The VideoView loses
     * its position whenever its surface goes, so the position is always restored and seek has
     * nothing to add.
     */
    public void onVideoResume(boolean seek) {
        if (!opened) {
            return;
        }
        videoView.seekTo(pausePosition);
        if (pausePlaying) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        opened = false;
    }

    /**
     * Moves the player over the activity's content, hiding the status bar and the action bar as
     * asked. Nothing happens when it is already in full screen.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (ifCurrentIsFullscreen || !(context instanceof Activity) || !(getParent() instanceof ViewGroup)) {
            return;
        }
        fullActivity = (Activity) context;
        fullHideActionBar = actionBar;
        fullHideStatusBar = statusBar;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        ifCurrentIsFullscreen = true;

        if (statusBar) {
            fullActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar bar = fullActivity.getActionBar();
        if (actionBar && bar != null) {
            bar.hide();
        }
        ViewGroup content = fullActivity.findViewById(android.R.id.content);
        moveTo(content, content.getChildCount(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivFullscreen.setVisibility(GONE);
        ivLock.setVisibility(needLockFull ? VISIBLE : GONE);
    }

    /**
     * Puts a full-screen player back in its place (unlocked) and tells onQuitFullscreen.
     *
     * @return false when it was not in full screen
     */
    public boolean quitWindowFullscreen() {
        if (!ifCurrentIsFullscreen) {
            return false;
        }
        ifCurrentIsFullscreen = false;
        if (locked) {
            setLocked(false);
        }
        ivLock.setVisibility(GONE);
        ivFullscreen.setVisibility(VISIBLE);
        if (fullHideStatusBar) {
            fullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar bar = fullActivity.getActionBar();
        if (fullHideActionBar && bar != null) {
            bar.show();
        }
        moveTo(normalParent, normalIndex, normalLayoutParams);
        fullActivity = null;
        normalParent = null;
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
        return true;
    }

    /**
     * From the activity's onConfigurationChanged: landscape goes to full screen, portrait leaves
     * it. The turning itself is done by orientationUtils.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitWindowFullscreen();
        }
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
        ivLock.setAlpha(locked ? 1f : 0.5f);
        if (lockClickListener != null) {
            lockClickListener.onClick(ivLock, locked);
        }
    }

    /**
     * Re-parents the player. The VideoView's surface goes with it, so position and playing state
     * are carried over.
     */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        if (opened) {
            videoView.seekTo(position);
            if (playing) {
                videoView.start();
            }
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
