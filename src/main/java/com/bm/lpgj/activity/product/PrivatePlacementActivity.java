/*
 * Shows private-placement products on two pages of a non-swipeable pager: on sale at index 0 and
 * established at index 1, switched by two tab headers. A tab click updates the header selection,
 * the indicator views and the pager, and search and filter are hidden on the established page.
 * Search opens a different search screen depending on the current page. The filter dialog's result
 * is written into the on-sale fragment's query fields, and that fragment then reloads from page
 * one. The pager is held in a static field that onResume re-points and onDestroy clears.
 */
package com.bm.lpgj.activity.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.fragment.product.ChengLiFragment;
import com.bm.lpgj.fragment.product.ZaiShouFragment;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 私募产品
 */

public class PrivatePlacementActivity extends BaseActivityLuPu implements View.OnClickListener {

    /**
     * Static, so it holds the pager of the most recently resumed instance of this activity.
     */
    public static NoScrollViewPager viewPager;
    private LinearLayout llTab0, llTab1, llSearch, llFiltrate,ll_back;
    private TextView tvTab0, tvTab1;
    private View viewTab0, viewTab1;
    private MainFrameActivity.MainFrameAdapter adapter;
    private List<Fragment> listFragments = new ArrayList<>();
    private FiltrateDialog filtrateDialog;
    /**
     * Kept as fields so the filter callback can write straight into the on-sale fragment.
     */
    ZaiShouFragment fragmentZaiShou;
    ChengLiFragment fragmentChengLi;

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.fg_product);
        setTitleBarGone();
        llTab0 = (LinearLayout) findViewById(R.id.ll_product_tab0);
        tvTab0 =  (TextView) findViewById(R.id.tv_product_tab0);
        viewTab0 = findViewById(R.id.view_product_tab0);
        llTab1 =  (LinearLayout) findViewById(R.id.ll_product_tab1);
        tvTab1 =  (TextView) findViewById(R.id.tv_product_tab1);
        viewTab1 = findViewById(R.id.view_product_tab1);

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_product_content);
        // With two pages and a limit of one, both fragments stay created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(1);
        llTab0.setOnClickListener(this);
        llTab1.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        // The starting header state matches page 0, which the pager shows first.
        tvTab0.setSelected(true);
        viewTab0.setVisibility(View.VISIBLE);

        //筛选
        llSearch =  (LinearLayout) findViewById(R.id.ll_product_search);
        llFiltrate =  (LinearLayout) findViewById(R.id.ll_product_filtrate);
        llSearch.setOnClickListener(view ->{
            //搜索
            if (viewPager.getCurrentItem() == 0){
                startActivity(ZaiShouProductSearchActivity.class);
            }else{
                startActivity(ChengLiProductSearchActivity.class);
            }

        });
        llFiltrate.setOnClickListener(view ->{
            // The dialog is built on the first click and then reused, so its callback is
            // registered only once.
            if (filtrateDialog == null) {
                filtrateDialog = new FiltrateDialog(mContext, 4);
                filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                    @Override
                    public void onResult(Map<String, String> map) {
                        super.onResult(map);
                        // Each of the four keys must be in the map, since equals is called on the
                        // value from get(). "不限" becomes an empty filter, and the series value
                        // loses "系列", e.g. "A系列" becomes "A".
                        fragmentZaiShou.attribute = map.get("产品大类").equals("不限") ? "" : map.get("产品大类");
                        fragmentZaiShou.ProductSeries = map.get("产品系列").equals("不限") ? "" : map.get("产品系列").replace("系列", "");
                        fragmentZaiShou.SubProductPeriodSearch = map.get("期限").equals("不限") ? "" : map.get("期限");
                        fragmentZaiShou.SubProductRateSearch = !map.get("预期收益率").equals("不限") ? map.get("预期收益率") : "";
                        // The page number is reset to 1 so the filtered list is fetched from the
                        // start.
                        fragmentZaiShou.pageNO = 1;
                        fragmentZaiShou.getList();
                    }
                });
            }
            filtrateDialog.show();
        });
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
    }

    private void initFragment() {
        fragmentZaiShou = new ZaiShouFragment();
        fragmentChengLi = new ChengLiFragment();
        listFragments.add(fragmentZaiShou);
        listFragments.add(fragmentChengLi);
        adapter = new MainFrameActivity.MainFrameAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            //在售产品
            case R.id.ll_product_tab0:
                tvTab0.setSelected(true);
                tvTab1.setSelected(false);
                viewTab0.setVisibility(View.VISIBLE);
                viewTab1.setVisibility(View.INVISIBLE);
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(0, false);
                llFiltrate.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            //成立产品
            case R.id.ll_product_tab1:
                tvTab0.setSelected(false);
                tvTab1.setSelected(true);
                viewTab0.setVisibility(View.INVISIBLE);
                viewTab1.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1, false);
                // Filter and search are hidden on the established page; the filter callback only
                // writes to the on-sale fragment.
                llFiltrate.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-points the static field at this instance's pager each time it comes back to the
        // foreground.
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_product_content);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points at this instance's pager, so destroying
        // an older instance leaves a newer one's reference in place.
        if (viewPager == findViewById(R.id.vp_product_content)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
