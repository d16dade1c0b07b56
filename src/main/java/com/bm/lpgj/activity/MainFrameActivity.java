/*
 * Main screen with a five-item bottom bar, where item i shows fragment i in a non-scrolling
 * ViewPager. initViews binds the bar, records listItem in index order 0 to 4 and requests a
 * warning summary that may open a dialog. initData builds the fragment list in the same order,
 * attaches the adapter and selects item 2 by default. onClick turns the tapped view id into an
 * index, jumps the pager there and marks only that item's icon and label as selected. A second
 * back press within two seconds finishes the activity and ends the process.
 */
package com.bm.lpgj.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.SubscriptionRedemptionBean;
import com.bm.lpgj.fragment.mainframe.ClientFragment;
import com.bm.lpgj.fragment.mainframe.DealFragment;
import com.bm.lpgj.fragment.mainframe.HomePageFragment;
import com.bm.lpgj.fragment.mainframe.MyFragment;
import com.bm.lpgj.fragment.mainframe.ProductCenterFragment;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.SubscriptionRedemptionDialog;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainFrameActivity extends BaseActivityLuPu implements View.OnClickListener {

    /**
     * Static handle to the most recently created instance, set in initViews and never cleared
     * here.
     */
    public static MainFrameActivity instance;

    /**
     * Static so code outside this activity can reach the pager; it is set by assignViews during
     * initViews.
     */
    public static NoScrollViewPager viewPager;
    private MainFrameAdapter adapter;
    private List<Fragment> listFragments = new ArrayList<>();

    private LinearLayout llItem0;
    private ImageView ivItem0;
    private TextView tvItem0;

    private LinearLayout llItem1;
    private ImageView ivItem1;
    private TextView tvItem1;

    private LinearLayout llItem2;
    private ImageView ivItem2;
    private TextView tvItem2;

    private LinearLayout llItem3;
    private ImageView ivItem3;
    private TextView tvItem3;

    private LinearLayout llItem4;
    private ImageView ivItem4;
    private TextView tvItem4;

    /**
     * Its order must match listFragments, because onClick uses one index both as the pager page
     * and as the position in this list.
     */
    private List<MainFrameItemContent> listItem = new ArrayList<>();

    SubscriptionRedemptionDialog dialog = null;

    /**
     * Position in listFragments, and so the pager page, is 0 for product center, 1 for deal, 2 for
     * home, 3 for client and 4 for my page.
     */
    ProductCenterFragment fragment0 = new ProductCenterFragment();
    DealFragment fragment1 = new DealFragment();
    HomePageFragment fragment2 = new HomePageFragment();
    ClientFragment fragment3 = new ClientFragment();
    MyFragment fragment4 = new MyFragment();

    // 选中条目
    int clickIndex = 0;

    /**
     * 点击2次退出
     */
    private long firstTime = 0;

    /**
     * Item 2's views are bound last, but listItem is still filled in 0 to 4 order, and that order
     * is what onClick relies on.
     */
    private void assignViews() {

        viewPager = (NoScrollViewPager) findViewById(R.id.vp_main_frame_content);
        // With five pages, a limit of 4 keeps every page alive once created, because no two pages
        // are more than four apart.
        viewPager.setOffscreenPageLimit(4);

        llItem0 = (LinearLayout) findViewById(R.id.ll_main_frame_item0);
        ivItem0 = (ImageView) findViewById(R.id.iv_main_frame_item0);
        tvItem0 = (TextView) findViewById(R.id.tv_main_frame_item0);

        llItem1 = (LinearLayout) findViewById(R.id.ll_main_frame_item1);
        ivItem1 = (ImageView) findViewById(R.id.iv_main_frame_item1);
        tvItem1 = (TextView) findViewById(R.id.tv_main_frame_item1);

        llItem3 = (LinearLayout) findViewById(R.id.ll_main_frame_item3);
        ivItem3 = (ImageView) findViewById(R.id.iv_main_frame_item3);
        tvItem3 = (TextView) findViewById(R.id.tv_main_frame_item3);

        llItem4 = (LinearLayout) findViewById(R.id.ll_main_frame_item4);
        ivItem4 = (ImageView) findViewById(R.id.iv_main_frame_item4);
        tvItem4 = (TextView) findViewById(R.id.tv_main_frame_item4);

        llItem2 = (LinearLayout) findViewById(R.id.ll_main_frame_item2);
        ivItem2 = (ImageView) findViewById(R.id.iv_main_frame_item2);
        tvItem2 = (TextView) findViewById(R.id.tv_main_frame_item2);

        llItem0.setOnClickListener(this);
        llItem1.setOnClickListener(this);
        llItem2.setOnClickListener(this);
        llItem3.setOnClickListener(this);
        llItem4.setOnClickListener(this);

        MainFrameItemContent content0 = new MainFrameItemContent(ivItem0, tvItem0);
        MainFrameItemContent content1 = new MainFrameItemContent(ivItem1, tvItem1);
        MainFrameItemContent content2 = new MainFrameItemContent(ivItem2, tvItem2);
        MainFrameItemContent content3 = new MainFrameItemContent(ivItem3, tvItem3);
        MainFrameItemContent content4 = new MainFrameItemContent(ivItem4, tvItem4);
        listItem.add(content0);
        listItem.add(content1);
        listItem.add(content2);
        listItem.add(content3);
        listItem.add(content4);
    }

    @Override
    public void initViews() {

        setContentLayout(R.layout.ac_main_frame);
        setTitleBarGone();

        instance = MainFrameActivity.this;

        assignViews();

        // The dialog must exist before getIMSWarn, since the request's success callback uses it.
        dialog = new SubscriptionRedemptionDialog();

        // 获取重要提示
        getIMSWarn();
    }

    @Override
    public void initData() {

        listFragments.add(fragment0);
        listFragments.add(fragment1);
        listFragments.add(fragment2);
        listFragments.add(fragment3);
        listFragments.add(fragment4);

        adapter = new MainFrameAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
        // 默认选中首页
        onClick(llItem2);
    }

    /**
     * 底部点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        // An id not listed leaves clickIndex at its previous value, so the pager stays on the
        // current page.
        switch (view.getId()) {
            case R.id.ll_main_frame_item0:
                clickIndex = 0;
                break;
            case R.id.ll_main_frame_item1:
                clickIndex = 1;
                break;
            case R.id.ll_main_frame_item2:
                clickIndex = 2;
                break;
            case R.id.ll_main_frame_item3:
                clickIndex = 3;
                break;
            case R.id.ll_main_frame_item4:
                clickIndex = 4;
                break;
        }

        // false switches pages without the sliding animation.
        viewPager.setCurrentItem(clickIndex, false);

        // 选中点击的条目，其余取消选中
        for (int i = 0; i < listItem.size(); i++) {

            MainFrameItemContent content = listItem.get(i);

            if (clickIndex == i) {
                content.getImageView().setSelected(true);
                content.getTextView().setSelected(true);
            } else {
                content.getImageView().setSelected(false);
                content.getTextView().setSelected(false);
            }
        }
    }

    /**
     * 返回键退出，需要点两次退出
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        // firstTime starts at 0, so the first back press always shows the hint. Example: a press
        // at 10000 ms stores 10000; a press at 11500 ms is 1500 ms later, within 2000, so the app
        // exits; a press at 12500 ms instead would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                finish();
                System.exit(0);
            }
        }

        // Keys other than back get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 重要提示
     */
    private void getIMSWarn() {

        // The dialog opens only when the response state is "true" and at least one of the four
        // counts is not "0".
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetIMSWarn);
        networkRequest.request(1, "获取登录提示", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                SubscriptionRedemptionBean bean = gson.fromJson(response, SubscriptionRedemptionBean.class);

                if ("true".equals(bean.getState())) {
                    String todayRedeemCount = bean.getData().getTodayRedeemCount();
                    String todaySubScriptionCount = bean.getData().getTodaySubScriptionCount();
                    String tomorrowRedeemCount = bean.getData().getTomorrowRedeemCount();
                    String tomorrowSubScriptionCount = bean.getData().getTomorrowSubScriptionCount();

                    // Example: counts "0", "0", "0", "1" fail the all-zero test and open the
                    // dialog. A null count also fails "0".equals, so it opens the dialog too.
                    if (!("0".equals(todayRedeemCount) && "0".equals(todaySubScriptionCount)
                            && "0".equals(tomorrowRedeemCount) && "0".equals(tomorrowSubScriptionCount))) {
                        dialog.showOneDialog(MainFrameActivity.this, bean);
                    }
                }
            }
        });
    }

    /**
     * Pairs a bar item's icon and label so onClick can set their selected state together.
     */
    public class MainFrameItemContent {

        private ImageView imageView;
        private TextView textView;

        public MainFrameItemContent(ImageView imageView, TextView textView) {
            this.imageView = imageView;
            this.textView = textView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * 类描述：适配器
     */
    public static class MainFrameAdapter extends FragmentPagerAdapter implements Serializable {

        private List<Fragment> listFragments;

        public MainFrameAdapter(FragmentManager fm, List<Fragment> listFragments) {
            super(fm);
            this.listFragments = listFragments;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the prebuilt fragment for the position, the same instance on every call.
            return listFragments.get(position);
        }

        @Override
        public int getCount() {

            return listFragments.size();
        }
    }
}
