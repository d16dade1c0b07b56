/*
 * Shows full-screen guide images in a ViewPager, one prebuilt ImageView per entry of mGuideImage.
 * initViews binds the pager, and initData creates the views, makes only the last one clickable and
 * installs a pager adapter that just adds and removes those same views. Tapping the last image
 * opens the login screen when no user id is stored, otherwise the main screen, then closes this
 * guide. Each time the activity stops, the current app version code is saved.
 */
package com.bm.lpgj.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.util.SharedUtil;
import com.quarevex.util.ImageLoadUtil;
import com.quarevex.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：引导页
 */
public class GuideActivity extends BaseActivityLuPu {

    private ImageView mImageView = null;
    private ViewPager mViewPager = null;
    private List<View> mList = null;
    private GuidePagerAdapter adapter = null;

    /**
     * Page order follows this array; adding an entry adds a page, and the click handler moves to
     * whichever image is last.
     */
    private Integer[] mGuideImage = {  R.mipmap.ic_guide1, R.mipmap.ic_guide2 };

    @Override
    public void initViews() {

        setContentLayout(R.layout.ac_guide);
        setTitleBarGone();

        mViewPager = (ViewPager) findViewById(R.id.guide_viewpager);
    }

    @Override
    public void initData() {

        mList = new ArrayList<View>();

        for (int i = 0; i < mGuideImage.length; i++) {
            // mImageView is overwritten on each pass, so after the loop it refers to the last
            // page's view.
            mImageView = new ImageView(this);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Since i is always below the array length, the modulo leaves i unchanged: with two
            // images, indexes 0 and 1 map to themselves.
            ImageLoadUtil.loadingAnewNoError(mContext, mGuideImage[i % mGuideImage.length], mImageView);
            mList.add(mImageView);

            // 最后一张图片可以点击
            if (i == mGuideImage.length - 1) {
                // Only the last page gets a listener: with two images that is i == 1, so the first
                // page ignores taps.
                mImageView.setOnClickListener((view) -> {
                    if (TextUtils.isEmpty(SharedUtil.getUserId())) {
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(MainFrameActivity.class);
                    }
                    // Closing the guide after starting the next screen keeps it off the back
                    // stack.
                    finishActivity();
                });
            }
        }

        adapter = new GuidePagerAdapter(this, mList);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including the one after finishActivity, so the version code is saved
        // however the guide is left.
        SharedUtil.setLastVersionCode(Tools.getVersionCode(mContext));
    }

    public class GuidePagerAdapter extends PagerAdapter {

        Context mContext = null;
        List<View> mList = null;

        public GuidePagerAdapter(Context mContext, List<View> list) {
            this.mContext = mContext;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * The prebuilt view doubles as the page key, which is why isViewFromObject below can
         * compare by identity and destroyItem can cast the key back to a View.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
