/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity for its video player. Enabled, the activity follows the device (as the
 * user's rotation setting allows); disabled, it keeps the orientation it has. A click (full-screen
 * button) or backToProtVideo forces landscape or portrait until the device is held that way too,
 * then following the device resumes. The player itself goes to and from full screen in the
 * activity's onConfigurationChanged.
 */
public class OrientationUtils {

    private static final int NONE = -1;

    private Activity activity;
    private boolean enable = true;
    /** orientation forced by a click or backToProtVideo, or NONE */
    private int forced = NONE;
    private OrientationEventListener orientationEventListener;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (forced == NONE || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean devicePortrait = degrees < 30 || degrees > 330;
                boolean deviceLandscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                if ((forced == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && devicePortrait)
                        || (forced == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && deviceLandscape)) {
                    forced = NONE;
                    apply();
                }
            }
        };
        orientationEventListener.enable();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
        apply();
    }

    /**
     * The full-screen button: landscape from portrait, portrait from landscape.
     */
    public void resolveByClick() {
        forced = isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        apply();
    }

    /**
     * Back to portrait when the activity is (or was made) landscape.
     */
    public void backToProtVideo() {
        if (isLandscape() || forced == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            forced = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            apply();
        }
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void apply() {
        if (forced != NONE) {
            activity.setRequestedOrientation(forced);
        } else {
            activity.setRequestedOrientation(enable ? ActivityInfo.SCREEN_ORIENTATION_USER
                    : ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }
}
