/*
 * Hosts a two-page pager: page 0 is the on-sale product list (ZaiShouFragment) and page 1 is the
 * established product summary (ChengLiFragment), switched by custom tab headers rather than
 * swiping. Views, listeners and child fragments are built only once, the first time the fragment
 * becomes visible, and llTab0 being non-null marks that this has happened. The search button opens
 * a search activity that depends on the current page. The filter dialog writes its choices
 * straight into the on-sale fragment's public fields and reloads that fragment from its first
 * page.
 */
package com.bm.lpgj.fragment.mainframe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.product.ChengLiProductSearchActivity;
import com.bm.lpgj.activity.product.ZaiShouProductSearchActivity;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.fragment.product.ChengLiFragment;
import com.bm.lpgj.fragment.product.ZaiShouFragment;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragmentLuPu implements View.OnClickListener {

    private LinearLayout llTab0, llTab1;
    private TextView tvTab0, tvTab1;
    private View viewTab0, viewTab1;
    /**
     * Static, so the pager is held at class level and each assignViews call overwrites it with the
     * latest instance's view.
     */
    public static NoScrollViewPager viewPager;
    //搜索和筛选按钮
    private LinearLayout llSearch, llFiltrate;
    private FiltrateDialog filtrateDialog;

    private MainFrameActivity.MainFrameAdapter adapter;
    private List<Fragment> listFragments = new ArrayList<>();
    ZaiShouFragment fragmentZaiShou;
    ChengLiFragment fragment1;

    private void assignViews() {
        llTab0 = (LinearLayout) getView().findViewById(R.id.ll_product_tab0);
        tvTab0 = (TextView) getView().findViewById(R.id.tv_product_tab0);
        viewTab0 = (View) getView().findViewById(R.id.view_product_tab0);
        llTab1 = (LinearLayout) getView().findViewById(R.id.ll_product_tab1);
        tvTab1 = (TextView) getView().findViewById(R.id.tv_product_tab1);
        viewTab1 = (View) getView().findViewById(R.id.view_product_tab1);
        viewPager = (NoScrollViewPager) getView().findViewById(R.id.vp_product_content);
        // With only two pages and a limit of one, both child fragments stay alive while either is
        // shown.
        viewPager.setOffscreenPageLimit(1);

        //标题导航按钮点击监听
        llTab0.setOnClickListener(this);
        llTab1.setOnClickListener(this);

        // Starts in the page 0 tab state, because the pager opens on page 0 by default.
        tvTab0.setSelected(true);
        viewTab0.setVisibility(View.VISIBLE);

        //顶部的搜索按钮和筛选按钮
        llSearch = (LinearLayout) getView().findViewById(R.id.ll_product_search);
        llFiltrate = (LinearLayout) getView().findViewById(R.id.ll_product_filtrate);
        //点击搜索按钮
        llSearch.setOnClickListener(v -> {
            // Index 0 is the on-sale fragment because initFragment adds it to the list first.
            if (viewPager.getCurrentItem() == 0) {//在售
                startActivity(ZaiShouProductSearchActivity.class);
            } else {//成立
                startActivity(ChengLiProductSearchActivity.class);
            }
        });
        //点击筛选按钮
        llFiltrate.setOnClickListener(v -> {
            // The dialog is built on the first tap and then reused, so the callback is registered
            // only once.
            if (filtrateDialog == null) {
                filtrateDialog = new FiltrateDialog(mContext, 4);
                filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                    @Override
                    public void onResult(Map<String, String> map) {
                        super.onResult(map);
                        // The option "不限" becomes an empty string, which means no filter for that
                        // field, and a series name loses its "系列" suffix, so "A系列" is sent as "A".
                        // fragmentZaiShou is already set here because initFragment runs right
                        // after assignViews. pageNO is reset to 1 so the reload replaces the list
                        // instead of appending to it.
                        fragmentZaiShou.attribute = map.get("产品大类").equals("不限") ? "" : map.get("产品大类");
                        fragmentZaiShou.ProductSeries = map.get("产品系列").equals("不限") ? ""
                                : map.get("产品系列").replace("系列", "");
                        fragmentZaiShou.SubProductPeriodSearch = map.get("期限").equals("不限") ? ""
                                : map.get("期限");
                        fragmentZaiShou.SubProductRateSearch = map.get("预期收益率").equals("不限") ? ""
                                : map.get("预期收益率");
                        fragmentZaiShou.pageNO = 1;
                        fragmentZaiShou.getList();
                    }
                });
            }
            filtrateDialog.show();
        });
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_product);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs assignViews and initFragment once, the first time the fragment becomes
        // visible. Afterwards llTab0 stays non-null, so later visibility changes skip both calls.
        if (isVisibleToUser && llTab0 == null) {
            assignViews();
            initFragment();
        }
    }

    /**
     * Left empty because view binding waits until the fragment becomes visible in
     * setUserVisibleHint.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    private void initFragment() {
        fragmentZaiShou = new ZaiShouFragment();
        fragment1 = new ChengLiFragment();
        listFragments.add(fragmentZaiShou);
        listFragments.add(fragment1);
        adapter = new MainFrameActivity.MainFrameAdapter(getChildFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_product_tab0://在售

                tvTab0.setSelected(true);
                tvTab1.setSelected(false);
                viewTab0.setVisibility(View.VISIBLE);
                viewTab1.setVisibility(View.INVISIBLE);
                // Passing false switches page without the scroll animation, because the pager is
                // not swiped.
                viewPager.setCurrentItem(0, false);
                llFiltrate.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_product_tab1://成立

                tvTab0.setSelected(false);
                tvTab1.setSelected(true);
                viewTab0.setVisibility(View.INVISIBLE);
                viewTab1.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1, false);
                // Search and filter are hidden on the established tab because the filter only
                // feeds the on-sale fragment.
                llFiltrate.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                break;
        }
    }
}
