/*
 * Shows one contract's information as two tabs, base info first and trade records second.
 * initViews sets the layout and title and finds the tab bar. initData then builds the two
 * fragments in tab order and hands them, with the fragment manager, the fl_content container and
 * that tab bar, to FragmentTabAdapter, so tb_top must already be found by then.
 */
package com.bm.lpgj.activity.trade.historycontract;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.FragmentTabAdapter;
import com.bm.lpgj.fragment.trade.contract.BaseInfoFragment;
import com.bm.lpgj.fragment.trade.contract.TradeRecordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同详细信息
 */
public class ContractDetailActivity extends BaseActivityLuPu{

    private TabLayout tb_top;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_contract_detail);
        setTitleBarTitle("合同信息");
        tb_top = findViewById(R.id.tb_top);
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BaseInfoFragment());
        fragments.add(new TradeRecordFragment());
        new FragmentTabAdapter(getSupportFragmentManager(), fragments, R.id.fl_content, tb_top);
    }
}
