/*
 * Shows one established product's details as five tabs, each a header row (layout, label and
 * underline view) paired with one fragment in a pager. initViews inflates the layout and binds the
 * tabs through assignViews. initData then builds the fragments and the adapter, so it needs
 * viewPager to have already been set by initViews. A tab click picks an index, switches the pager
 * without animation and marks only that tab's label and underline as selected. The pager is held
 * in a static field that onDestroy clears.
 */
package com.bm.lpgj.activity.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.bean.ItemViewContent;
import com.bm.lpgj.fragment.product.details.BaoGaoFragment;
import com.bm.lpgj.fragment.product.details.InfoFragment;
import com.bm.lpgj.fragment.product.details.ProductBaoGaoFragment;
import com.bm.lpgj.fragment.product.details.QiShuFragment;
import com.bm.lpgj.fragment.product.subproductdetail.JingZhiZouShiFragment;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 成立产品详情-页面
 */
public class ChengLiProductDetailsActivity extends BaseActivityLuPu implements View.OnClickListener {

    private LinearLayout llTab0;
    private TextView tvTab0;
    private View viewTab0;

    private LinearLayout llTab1;
    private TextView tvTab1;
    private View viewTab1;

    private LinearLayout llTab2;
    private TextView tvTab2;
    private View viewTab2;

    private LinearLayout llTab3;
    private TextView tvTab3;
    private View viewTab3;

    private LinearLayout llTab4;
    private TextView tvTab4;
    private View viewTab4;

    /**
     * Static and public, so one value is shared by all instances of this activity, and each later
     * instance overwrites it in assignViews.
     */
    public static NoScrollViewPager viewPager;
    private MainFrameActivity.MainFrameAdapter adapter;

    private List<Fragment> listFragments = new ArrayList<>();
    private List<ItemViewContent> listItem = new ArrayList<>();
    /**
     * Position of the last clicked tab; it stays unchanged when onClick gets an id it does not
     * match, so the pager and highlight then repeat the previous choice.
     */
    private int index = 0;

    private void assignViews() {
        llTab0 = (LinearLayout) findViewById(R.id.ll_cheng_li_product_details_tab0);
        tvTab0 = (TextView) findViewById(R.id.tv_cheng_li_product_details_tab0);
        viewTab0 = (View) findViewById(R.id.view_cheng_li_product_details_tab0);

        llTab1 = (LinearLayout) findViewById(R.id.ll_cheng_li_product_details_tab1);
        tvTab1 = (TextView) findViewById(R.id.tv_cheng_li_product_details_tab1);
        viewTab1 = (View) findViewById(R.id.view_cheng_li_product_details_tab1);

        llTab2 = (LinearLayout) findViewById(R.id.ll_cheng_li_product_details_tab2);
        tvTab2 = (TextView) findViewById(R.id.tv_cheng_li_product_details_tab2);
        viewTab2 = (View) findViewById(R.id.view_cheng_li_product_details_tab2);

        llTab3 = (LinearLayout) findViewById(R.id.ll_cheng_li_product_details_tab3);
        tvTab3 = (TextView) findViewById(R.id.tv_cheng_li_product_details_tab3);
        viewTab3 = (View) findViewById(R.id.view_cheng_li_product_details_tab3);

        llTab4 = (LinearLayout) findViewById(R.id.ll_cheng_li_product_details_tab4);
        tvTab4 = (TextView) findViewById(R.id.tv_cheng_li_product_details_tab4);
        viewTab4 = (View) findViewById(R.id.view_cheng_li_product_details_tab4);

        viewPager = (NoScrollViewPager) findViewById(R.id.vp_cheng_li_product_details_content);
        // A limit of 4 keeps up to four pages on each side of the current one, so with five pages
        // every fragment stays created while tabs are switched.
        viewPager.setOffscreenPageLimit(4);

        llTab0.setOnClickListener(this);
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);

        // Tab 0 starts highlighted to match index 0 and the pager's first page before any click.
        tvTab0.setSelected(true);
        viewTab0.setSelected(true);

        // listItem is built in the same order as listFragments in initData, so position i in the
        // loop in onClick is both tab i and pager page i.
        ItemViewContent item0 = new ItemViewContent(tvTab0, viewTab0);
        ItemViewContent item1 = new ItemViewContent(tvTab1, viewTab1);
        ItemViewContent item2 = new ItemViewContent(tvTab2, viewTab2);
        ItemViewContent item3 = new ItemViewContent(tvTab3, viewTab3);
        ItemViewContent item4 = new ItemViewContent(tvTab4, viewTab4);
        listItem.add(item0);
        listItem.add(item1);
        listItem.add(item2);
        listItem.add(item3);
        listItem.add(item4);

        //按传入参数决定是否显示净值走势tab
        boolean isShowJingZhi = getIntent().getBooleanExtra(IntentUtil.IntentKey.isShowJingZhi, false);
        // Only the tab row is hidden; initData still adds the fifth fragment, so the pager has
        // five pages and tab 4 simply cannot be clicked when the extra is false or missing.
        if (isShowJingZhi) {
            llTab4.setVisibility(View.VISIBLE);
        } else {
            llTab4.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews() {
        // assignViews must run after setContentLayout, since every findViewById lookup needs the
        // inflated layout.
        setContentLayout(R.layout.ac_cheng_li_product_details);
        setTitleBarTitle("产品详情");
        assignViews();
    }

    @Override
    public void initData() {
        InfoFragment infoFragment = new InfoFragment();
        QiShuFragment qiShuFragment = new QiShuFragment();
        BaoGaoFragment baoGaoFragment = new BaoGaoFragment();
        ProductBaoGaoFragment productBaoGaoFragment = new ProductBaoGaoFragment();
        JingZhiZouShiFragment jingZhiZouShiFragment = new JingZhiZouShiFragment();

        // Add order defines page order and must stay aligned with the tab order in assignViews and
        // the ids handled in onClick.
        listFragments.add(infoFragment);
        listFragments.add(qiShuFragment);
        listFragments.add(baoGaoFragment);
        listFragments.add(productBaoGaoFragment);
        listFragments.add(jingZhiZouShiFragment);

        adapter = new MainFrameActivity.MainFrameAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cheng_li_product_details_tab0:
                index = 0;
                break;
            case R.id.ll_cheng_li_product_details_tab1:
                index = 1;
                break;
            case R.id.ll_cheng_li_product_details_tab2:
                index = 2;
                break;
            case R.id.ll_cheng_li_product_details_tab3:
                index = 3;
                break;
            case R.id.ll_cheng_li_product_details_tab4:
                index = 4;
                break;
        }
        // Passing false switches pages without the smooth scroll animation.
        viewPager.setCurrentItem(index, false);
        // Every tab is reset, not only the previous one, so exactly one label and underline end up
        // selected; e.g. clicking tab 2 selects item 2 and clears items 0, 1, 3 and 4.
        for (int i = 0; i < listItem.size(); i++) {
            ItemViewContent item = listItem.get(i);
            if (index == i) {
                item.getTv().setSelected(true);
                item.getView().setSelected(true);
            } else {
                item.getTv().setSelected(false);
                item.getView().setSelected(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clear the static pager only when it still belongs to this screen.
        if (viewPager == findViewById(R.id.vp_cheng_li_product_details_content)) {
            // After this the static field is null until another instance runs assignViews, so any
            // code reading it must handle null.
            viewPager = null;
        }
        super.onDestroy();
    }

}
