/*
 * A button that, once started, disables itself and counts down from 60 in one-second steps on the
 * view's message queue, then restores its earlier label and enables itself again. One Runnable
 * both updates the label and reschedules itself, so removing it from the queue stops the
 * countdown.
 */
package com.quarevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Description:倒计时按钮（获取验证码），倒计时期间不能点击
 */
public class CountdownButton extends Button {

    /**
     * 倒计时总秒数
     */
    private static final int TOTAL_SECOND = 60;

    /**
     * 剩余秒数
     */
    private int second = 0;

    /**
     * 倒计时开始前的文字，结束后恢复
     */
    private CharSequence normalText = null;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before updating, so the label reads 59 one second after start and the
            // button is enabled again on the 60th tick.
            second--;
            if (second <= 0) {
                stop();
            } else {
                setText(second + "秒后重新获取");
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // A second start while counting keeps the original text and restarts from 60.
        if (second <= 0) {
            normalText = getText();
        }
        // Drops any pending tick so a restart does not leave two chains running and counting down
        // twice as fast.
        removeCallbacks(tick);
        second = TOTAL_SECOND;
        setEnabled(false);
        setText(second + "秒后重新获取");
        postDelayed(tick, 1000);
    }

    private void stop() {
        removeCallbacks(tick);
        second = 0;
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so it does not keep running after the view leaves the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
