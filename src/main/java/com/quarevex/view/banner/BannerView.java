/*
 * An auto-scrolling image carousel that stacks a ViewPager and a row of dot indicators inside a
 * RelativeLayout. setData rebuilds the image and dot views from ADInfo items, asks the callback to
 * load each picture, then installs an adapter with a huge virtual page count and starts a handler
 * loop that advances one page every 3000 ms. Page changes move the checked dot and report a
 * 1-based position through onRoll, while the pager's touch listener pauses the loop on down or
 * move and restarts it on up. Virtual page indices map onto the few real views by modulo, so the
 * same views are reused across the whole range.
 */
package com.quarevex.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarevex.R;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private Context mContext;
    private ViewPager viewPager;
    public LinearLayout ll_pointer;
    /**
     * Real page views; with exactly two items this holds four views, two per item.
     */
    private List<View> listImageView;
    /**
     * One dot per item, so its size is the item count even when listImageView is doubled.
     */
    private List<View> listPointerView;
    private List<ADInfo> list_adInfo;
    /**
     * Virtual page index in the range 0 to maxNum - 1.
     */
    private int currentPosition = 0;
    /**
     * Previously selected virtual page, kept so its dot can be unchecked on the next change.
     */
    private int lastPosition = 0;
    ViewPagerScrollerSpeed scroller;
    private static final int BANNER_AUTO_CYCLE_START = 100;
    /**
     * Each message advances one page and re-posts itself, forming a chain that runs until
     * removeCallbacksAndMessages clears the queue.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BANNER_AUTO_CYCLE_START: {
                    viewPager.setCurrentItem(currentPosition + 1);
                    mHandler.sendEmptyMessageDelayed(BANNER_AUTO_CYCLE_START, 3000);
                    break;
                }
            }
        }
    };
    /**
     * Virtual page count; starting near the middle leaves about 500000 pages of room in each
     * direction.
     */
    private int maxNum = 1000000;
    OnCallback onCallback;

    public BannerView(Context context) {
        super(context, null);
        mContext = context;
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    /**
     * 启动轮播
     */
    public void startBanner() {
        // Clearing first keeps repeated calls from stacking several chains, which would advance
        // the pager more than once per interval.
        stopBanner();
        if (list_adInfo.size() != 1) {
            mHandler.sendEmptyMessageDelayed(BANNER_AUTO_CYCLE_START, 3000);
        }
    }

    /**
     * 停止轮播
     */
    public void stopBanner() {
        // Always clear the queue, since a chain started with several items may outlive a switch to one.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a full-size pager, with the dot row in the bottom-right corner at 13dp margins.
     */
    private void init() {
        viewPager = new ViewPager(mContext);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(params);
        // Every page change, automatic or programmatic, animates over 1000 ms.
        scroller = new ViewPagerScrollerSpeed(mContext);
        scroller.setScrollSpeed(viewPager, 1000);
        addView(viewPager);
        ll_pointer = new LinearLayout(mContext);
        ll_pointer.setOrientation(LinearLayout.HORIZONTAL);
        ll_pointer.setGravity(Gravity.CENTER);
        LayoutParams params_pointer = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params_pointer.addRule(ALIGN_PARENT_RIGHT);
        params_pointer.addRule(ALIGN_PARENT_BOTTOM);
        params_pointer.bottomMargin = dip2px(13);
        params_pointer.rightMargin = dip2px(13);
        ll_pointer.setLayoutParams(params_pointer);
        addView(ll_pointer);
        listImageView = new ArrayList<>();
        listPointerView = new ArrayList<>();
        list_adInfo = new ArrayList<>();
    }

    /**
     * 刷新广告数据
     */
    public void setData(List<ADInfo> list) {
        // A null or empty list leaves the current views and loop untouched.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        listImageView.clear();
        listPointerView.clear();
        ll_pointer.removeAllViews();
        list_adInfo.clear();
        list_adInfo.addAll(list);
        int len = list_adInfo.size();
        //添加轮播图和指示器
        for (int i = 0; i < len; i++) {
            // With exactly two items the images are built in the later loop instead, but dots are
            // still built here, giving two dots and four views.
            if (len != 2) {
                final ADInfo adInfo = list_adInfo.get(i);
                ImageView iv_ad = new ImageView(mContext);
                iv_ad.setScaleType(ImageView.ScaleType.FIT_XY);
                final int finalI = i;
                // Fires on ACTION_UP with the item's index in the list; returning true makes this
                // view keep the rest of the gesture.
                iv_ad.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (onCallback != null) {
                                onCallback.onItemClick(adInfo, finalI);
                            }
                        }
                        return true;
                    }
                });
                // Pictures load only here, so a callback set after setData never receives
                // onPicShow for these views.
                if (onCallback != null) {
                    onCallback.onPicShow(adInfo.getPicResource(), adInfo.getPicPath(), iv_ad);
                }
                listImageView.add(iv_ad);
            }
            View v_pointer = new View(mContext);
            LinearLayout.LayoutParams params_pointer = new LinearLayout.LayoutParams(
                    dip2px(5),
                    dip2px(5)
            );
            //设置指示器右边距
            if (i != len - 1) {
                params_pointer.rightMargin = dip2px(5);
            }
            v_pointer.setLayoutParams(params_pointer);
            // Dot 0 starts checked because the start page computed below always shows item 0.
            if (i == 0) {
                //默认选中第一张
                v_pointer.setBackgroundResource(R.mipmap.ic_ad_pointer_checked);
            } else {
                v_pointer.setBackgroundResource(R.mipmap.ic_ad_pointer_unchecked);
            }
            ll_pointer.addView(v_pointer);
            listPointerView.add(v_pointer);
        }
        // Two views would make the pages on both sides of the current page map to the same
        // instance, and instantiateItem would pull it away from one of them; four distinct views
        // avoid that.
        if (len == 2) {
            //如果只有两张图片，两份显示
            for (int i = 0; i < len * 2; i++) {
                // i % len maps i = 0..3 to items 0, 1, 0, 1, so clicks report 0 or 1.
                final ADInfo adInfo_copy = list_adInfo.get(i % len);
                ImageView iv_ad_copy = new ImageView(mContext);
                iv_ad_copy.setScaleType(ImageView.ScaleType.FIT_XY);
                final int finalI = i % len;
                iv_ad_copy.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (onCallback != null) {
                                onCallback.onItemClick(adInfo_copy, finalI);
                            }
                        }
                        return true;
                    }
                });
                if (onCallback != null) {
                    onCallback.onPicShow(adInfo_copy.getPicResource(), adInfo_copy.getPicPath(), iv_ad_copy);
                }
                listImageView.add(iv_ad_copy);
            }
        }
        // Starts at 500000 rounded down to a multiple of len; for len 3, 500000 % 3 = 2 gives
        // 499998, which maps to item 0.
        currentPosition = maxNum / 2;
        if (currentPosition % len != 0) {
            currentPosition = currentPosition - currentPosition % len;
        }
        viewPager.setAdapter(new MyAdapter());
        viewPager.setCurrentItem(currentPosition);
        // Seeding lastPosition means the first page change unchecks dot 0.
        lastPosition = currentPosition;
        initListener();
        startBanner();
    }

    /**
     * Uses the dot count as the modulus, so with two items page 5 maps to dot 1 even though it
     * shows view 1 of four.
     */
    private void onPointerSelect() {
        /** 重置指示器的样式 */
        listPointerView.get(lastPosition % listPointerView.size()).setBackgroundResource(R.mipmap.ic_ad_pointer_unchecked);
        listPointerView.get(currentPosition % listPointerView.size()).setBackgroundResource(R.mipmap.ic_ad_pointer_checked);
        if (onCallback != null) {
            // Reports a 1-based index; with three dots, page 499999 gives 499999 % 3 + 1 = 2 of 3.
            onCallback.onRoll(currentPosition % listPointerView.size() + 1, listPointerView.size());
        }
    }

    /** 初始化该ViewPager的监听 */
    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Current is updated, dots redrawn, then current saved as last, so the next change
                // unchecks this page's dot.
                currentPosition = arg0;
                onPointerSelect();
                lastPosition = currentPosition;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }


            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        viewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        stopBanner();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        stopBanner();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        startBanner();
                        break;
                    }
                }
                // Returning false lets the pager still handle the swipe itself.
                return false;
            }
        });
    }

    /**
     * Must be called before setData for onPicShow to reach the views it builds.
     */
    public void setOnCallback(OnCallback _onCallback) {
        onCallback = _onCallback;
    }

    /**
     * 根据分辨率将dip转化成px
     */
    public int dip2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest; 13dp at density 2.0 gives 26.5, truncated to 26.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Empty default bodies let a subclass override only the events it needs.
     */
    public static abstract class OnCallback {
        /**
         * @param picResource 本地图片资源
         * @param picPath     图片路径
         * @param imageView   将要显示图片的View
         *                    调用时机：界面显示之前
         */
        public void onPicShow(int picResource, String picPath, ImageView imageView) {
        }

        /**
         * @param adInfo   点击对象
         * @param position 点击的位置
         *                 调用时机：界面点击位置
         */
        public void onItemClick(ADInfo adInfo, int position) {
        }

        /**
         * @param position 当前显示位置，从1开始
         * @param total    总数量
         */
        public void onRoll(int position, int total) {
        }
    }

    /** ViewPager适配器 */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single view gives a count of 1, so the lone image cannot be swiped or cycled.
            return listImageView.size() > 1 ? maxNum : 1;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual page onto a real view; the view is detached first because a view
            // can have only one parent.
            position = position % listImageView.size();
            ImageView view = (ImageView) listImageView.get(position);
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
            container.addView(view);
            return view;
        }

        /**
         * Pages leaving the window are not removed here; their views stay attached until
         * instantiateItem moves them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Carries a local resource id and a path; both go to onPicShow, which decides how to load the
     * image.
     */
    public static class ADInfo {
        private String picPath;
        private int picResource;

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public int getPicResource() {
            return picResource;
        }

        public void setPicResource(int picResource) {
            this.picResource = picResource;
        }
    }
}
