/*
 * Hosts two client sub-pages in a non-swipeable ViewPager switched by two tab labels, with search
 * and filter buttons shown only on the second tab. Views and child fragments are built lazily the
 * first time setUserVisibleHint reports the page visible. Later visibility changes refresh
 * whichever child pageType points to. pageType records the selected tab and is passed to the
 * search screen, while the filter dialog writes its choices straight into fragment101's public
 * fields and reloads it from page 1.
 */
package com.bm.lpgj.fragment.mainframe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.client.ClientSearchActivity;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.fragment.client.ZhengShiClientTongJiFragment;
import com.bm.lpgj.fragment.client.ZhunClientFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:客户
 */
public class ClientFragment extends BaseFragmentLuPu implements View.OnClickListener {

    private TextView tvTab0, tvTab1;
    /**
     * Public and static, so the pager is reachable from other classes without a reference to this
     * fragment; assignViews assigns it.
     */
    public static NoScrollViewPager viewPager;
    private LinearLayout llSearch, llFiltrate;   //功能

    private MainFrameActivity.MainFrameAdapter adapter;
    private List<Fragment> listFragments = new ArrayList<>();

    /**
     * 102 for the first tab (fragment102) and 101 for the second (fragment101); it starts at 102
     * because tab 0 starts selected.
     */
    private int pageType = 102;

    ZhunClientFragment fragment101;
    ZhengShiClientTongJiFragment fragment102;
    private FiltrateDialog filtrateDialog101;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_client);
    }

    /**
     * Views are not looked up here; assignViews does that on the first visible call.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    private void assignViews() {
        tvTab0 = (TextView) getView().findViewById(R.id.tv_client_tab0);
        tvTab1 = (TextView) getView().findViewById(R.id.tv_client_tab1);

        viewPager = (NoScrollViewPager) getView().findViewById(R.id.vp_client_content);
        viewPager.setOffscreenPageLimit(1);

        llSearch = (LinearLayout) getView().findViewById(R.id.ll_client_search);
        llFiltrate = (LinearLayout) getView().findViewById(R.id.ll_client_filtrate);

        tvTab0.setSelected(true);

        // Search and filter start hidden because the first tab, which is selected initially, has
        // neither.
        llSearch.setVisibility(View.INVISIBLE);
        llFiltrate.setVisibility(View.INVISIBLE);

        tvTab0.setOnClickListener(this);
        tvTab1.setOnClickListener(this);
        llSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The search screen receives pageType, so it knows which of the two client tabs it was
            // opened from.
            bundle.putInt(IntentUtil.IntentKey.pageType, pageType);
            startActivity(ClientSearchActivity.class, bundle);
        });
        llFiltrate.setOnClickListener(v -> {
            // The dialog is created on the first tap and reused afterwards, so it is built and its
            // callback attached only once.
            if (filtrateDialog101 == null) {
                filtrateDialog101 = new FiltrateDialog(mContext, 1);
                filtrateDialog101.setOnCallback(new FiltrateDialog.OnCallback() {
                    @Override
                    public void onResult(Map<String, String> map) {
                        super.onResult(map);
                        fragment101.StartTime = map.get("创建日期-开始");
                        fragment101.EndTime = map.get("创建日期-截止");
                        // The choice "不限" maps to an empty string, so that condition is left empty
                        // on fragment101; the two dates are passed through as given.
                        fragment101.JYStatus = (map.get("交易状态").equals("不限") ? "" : map.get("交易状态"));
                        fragment101.AccountType = map.get("客户类型").equals("不限") ? "" : map.get("客户类型");
                        fragment101.AccountStatus = (!map.get("客户状态").equals("不限") ? map.get("客户状态") : "");
                        // Reset to the first page before reloading with the new filters.
                        fragment101.pageNO = 1;
                        fragment101.getList();
                    }
                });
            }
            filtrateDialog101.show();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // tvTab0 is null only before the first visible call, so it marks whether assignViews
            // and initFragment have run yet.
            if (tvTab0 == null) {
                assignViews();
                initFragment();
            } else {
                // On later visits only the child behind the selected tab is reloaded: fragment101
                // from page 1, or fragment102 through getData.
                if (101 == pageType) {
                    fragment101.pageNO = 1;
                    fragment101.getList();
                } else {
                    fragment102.getData();
                }
            }
        }
    }

    private void initFragment() {
        fragment101 = new ZhunClientFragment();
        fragment102 = new ZhengShiClientTongJiFragment();
        // This order fixes the pager positions: fragment102 at item 0 behind tvTab0 and
        // fragment101 at item 1 behind tvTab1, matching the pageType values set in onClick.
        listFragments.add(fragment102);
        listFragments.add(fragment101);
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        adapter = new MainFrameActivity.MainFrameAdapter(getChildFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_client_tab0:
                tvTab0.setSelected(true);
                tvTab1.setSelected(false);
                // Passing false switches pages without the smooth-scroll animation.
                viewPager.setCurrentItem(0, false);
                pageType = 102;
                llSearch.setVisibility(View.INVISIBLE);
                llFiltrate.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_client_tab1:
                tvTab0.setSelected(false);
                tvTab1.setSelected(true);
                viewPager.setCurrentItem(1, false);
                pageType = 101;
                llSearch.setVisibility(View.VISIBLE);
                llFiltrate.setVisibility(View.VISIBLE);
                break;
        }
    }
}
