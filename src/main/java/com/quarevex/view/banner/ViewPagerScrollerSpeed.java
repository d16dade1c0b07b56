/*
 * A Scroller that forces one fixed duration on every scroll and installs itself into a ViewPager
 * by reflection, so the pager's page changes all animate over that time.
 */
package com.quarevex.view.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 说明：viewpager切换速度
 */
public class ViewPagerScrollerSpeed extends Scroller {

    private int mScrollDuration = 1000;             // 滑动速度

    public ViewPagerScrollerSpeed(Context context) {
        super(context);
    }

    public ViewPagerScrollerSpeed(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScrollerSpeed
            (Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is discarded in favor of mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void setScrollSpeed(ViewPager viewPager, int duration){
        this.mScrollDuration = duration;
        try {
            Field mScroller;
            // Replaces the ViewPager's private mScroller field, which must exist under this name
            // in the library.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
