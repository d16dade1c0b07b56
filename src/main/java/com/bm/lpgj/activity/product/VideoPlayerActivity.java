/*
 * Plays the video at the "NetworkPath" extra in a VideoView with a MediaController. It pauses when
 * the activity pauses and stops playback on destroy.
 */
package com.bm.lpgj.activity.product;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;

/**
 * 播放网络视频（extra "NetworkPath"），带系统的播放控制条。
 */
public class VideoPlayerActivity extends BaseActivityLuPu {

    private VideoView videoView;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_video_player);
        setTitleBarTitle("视频");
        videoView = (VideoView) findViewById(R.id.videoView_video_player);
        videoView.setMediaController(new MediaController(mContext));
    }

    @Override
    public void initData() {
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("NetworkPath")));
        videoView.setOnErrorListener((mp, what, extra) -> {
            showToast("视频加载失败");
            // Returning true marks the error as handled, so VideoView shows no default error
            // dialog and only the toast appears.
            return true;
        });
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps playback from running on behind another screen.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
