/*
 * Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): only the members
 * this app calls, over platform widgets.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * The lock button of the full-screen player was clicked; lock tells the new state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
