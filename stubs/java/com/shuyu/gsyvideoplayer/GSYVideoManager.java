/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /**
     * Takes a player that is in full screen in this activity back to its place.
     *
     * @return true when one was in full screen (the back press is then used up)
     */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer
                    && ((StandardGSYVideoPlayer) child).quitWindowFullscreen()) {
                return true;
            }
        }
        return false;
    }
}
