/*
 * Lets a reviewer watch a booking's dual-recording video and submit an approve or reject decision
 * with a comment. initData reads the booking id, and QueryVideoURL fetches the video address. On
 * success, startPlayer configures the GSY player with a cover frame and an OrientationUtils that
 * stays disabled until the video is prepared. The lifecycle overrides pause, resume and release
 * the player, and route back presses and rotations through the orientation helper. The approve or
 * reject button sets Status, a confirm dialog guards the submit, and saveComment posts id, status
 * and comment, closing the screen on success.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.publicplace.QueryVideoURLBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarevex.util.network.NetworkRequestUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RecordExamineActivity extends BaseActivityLuPu implements View.OnClickListener {

    StandardGSYVideoPlayer detailPlayer;
    ImageView iv_shiping_img, iv_bofang;
    Button btn_tongyi, btn_jujue;
    EditText et_comment;

    String BookingId = "", DoubleRecordURL = "", Status = "";

    /**
     * isPause follows onPause/onResume, and isPlay turns true once the player reports onPrepared.
     * Together they gate rotation-driven fullscreen in onConfigurationChanged, and isPlay also
     * gates the release in onDestroy.
     */
    private boolean isPause;
    private boolean isPlay;

    /**
     * It is created only in startPlayer, so it stays null until the video URL request succeeds.
     * The button, lock, back and destroy paths check for null, and onPrepared can only fire after
     * it exists.
     */
    private OrientationUtils orientationUtils;

    @Override
    public void initViews() {
        super.initViews();

        isVerticalScreen = false;

        setContentLayout(R.layout.ac_shenhe_shiping);
        setTitleBarTitle("双录审核");

        iv_shiping_img = (ImageView) findViewById(R.id.iv_shiping_img);
        iv_bofang = (ImageView) findViewById(R.id.iv_bofang);

        btn_tongyi = (Button) findViewById(R.id.btn_tongyi);
        btn_jujue = (Button) findViewById(R.id.btn_jujue);
        et_comment = findViewById(R.id.et_comment);

        detailPlayer = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);

        iv_bofang.setOnClickListener(this);
        btn_tongyi.setOnClickListener(this);
        btn_jujue.setOnClickListener(this);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until startPlayer has run there is no orientation helper, so the fullscreen
                // button does nothing before the video URL is known.
                if (orientationUtils == null) {
                    return;
                }
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(RecordExamineActivity.this, true,
                        true);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // A missing extra gives null here, and that null is what QueryVideoURL and saveComment
        // send as BookingId.
        BookingId = getIntent().getStringExtra("BookingId");
        QueryVideoURL();
    }

    private void QueryVideoURL() {
        networkRequest.setURL(RequestUrl.DoubleRecord_QueryVideoURL);
        networkRequest.putParams("BookingId", BookingId);
        networkRequest.request(1, "获取视频播放地址", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                QueryVideoURLBean bean = gson.fromJson(response, QueryVideoURLBean.class);
                // On any other state nothing happens: the player stays unconfigured and no message
                // is shown.
                if ("true".equals(bean.getState())) {
                    DoubleRecordURL = bean.getData().getDoubleRecordURL();

                    startPlayer(DoubleRecordURL);
                }
            }
        });
    }

    /**
     * Hides the player's own title and back button and uses a frame of the video itself as the
     * thumbnail. Orientation tracking stays off until onPrepared turns it on.
     */
    private void startPlayer(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadCover(imageView, url);

        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Kept disabled so rotating the device cannot push an unloaded player into fullscreen;
        // onPrepared enables it.
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder videoOptionBuilder =
                new GSYVideoOptionBuilder();
        // setNeedLockFull(true) gives the fullscreen view a lock button. The lock listener below
        // turns orientation tracking off while locked, so rotation is ignored until it is
        // unlocked.
        videoOptionBuilder.setThumbImageView(imageView).setIsTouchWiget(true)
                .setRotateViewAuto(false).setLockLand(false).setAutoFullWithSize(false).
                setShowFullAnimation(false).setNeedLockFull(true).setUrl(url).setCacheWithPlay(false).setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
    }


    /**
     * Glide's frame option takes microseconds, so 3000000 asks for the frame 3 seconds into the
     * video as the cover. The placeholder shows until that frame is decoded.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .placeholder(R.mipmap.ic_player)
                )
                .load(url)
                .into(imageView);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Returns true when the player was in window fullscreen and has now left it. The back
        // press is then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so the pause reaches the fullscreen player when that one is
        // showing.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // Clearing the flag lets rotation trigger fullscreen again once the screen is back in the
        // foreground.
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isVerticalScreen = false;

        // The player is released only when a video was prepared; a screen closed before the URL
        // arrived skips the release.
        if (isPlay)
            detailPlayer.getCurrentPlayer().release();

        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Status is kept in a field so that saveComment, called later from the dialog callback,
        // sends the choice that opened the dialog.
        switch (v.getId()) {
            case R.id.btn_tongyi:
                //通过
                Status = "1";
                showDialogTips();
                break;
            case R.id.btn_jujue:
                //驳回
                Status = "0";
                showDialogTips();
                break;

        }
    }

    private void showDialogTips() {
        // 审核提示
        HintDialog dialog = new HintDialog(mContext);
        dialog.tvContent.setText("确认提交审核结果吗？");
        dialog.setOnCallback(new HintDialog.OnCallback() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the request starts, so a confirm tap cannot leave
                // it open behind the loading indicator.
                dialog.dismiss();
                saveComment();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void saveComment() {
        // The text is trimmed, so input of only spaces is sent as an empty comment.
        String Comment = et_comment.getText().toString().trim();
        networkRequest.setURL(RequestUrl.DoubleRecord_SaveComment);
        networkRequest.putParams("BookingId", BookingId);
        networkRequest.putParams("Status", Status);
        networkRequest.putParams("Comment", Comment);
        networkRequest.request(2, "提交审核记录", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The response is parsed with QueryVideoURLBean only to read its state. Any other
                // state shows a fixed failure toast, not the server message.
                QueryVideoURLBean bean = gson.fromJson(response, QueryVideoURLBean.class);
                if ("true".equals(bean.getState())) {
                    showToast("提交成功");
                    // When this screen was opened from RecordExamineListActivity, that list
                    // reloads from page 1 in its onResume once it is visible again.
                    finishActivity();
                } else {
                    showToast("提交失败");
                }
            }
        });
    }
}
