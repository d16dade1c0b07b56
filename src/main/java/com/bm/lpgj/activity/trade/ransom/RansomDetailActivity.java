/*
 * Shows redemption details as two tabs, base information and records, hosted in ll_content and
 * switched through tb_top.
 */
package com.bm.lpgj.activity.trade.ransom;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.FragmentTabAdapter;
import com.bm.lpgj.fragment.trade.ransom.RansomBaseInfoFragment;
import com.bm.lpgj.fragment.trade.ransom.RansomRecordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//赎回信息
public class RansomDetailActivity extends BaseActivityLuPu {
public TabLayout tb_top;
    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_ransom_detail);
        setTitleBarTitle("赎回信息");
        tb_top = findViewById(R.id.tb_top);
    }

    @Override
    public void initData() {
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(new RansomBaseInfoFragment());
        fragments.add(new RansomRecordFragment());
        // Fragment order sets tab order, with base info first and records second; the adapter
        // instance is not kept in a field.
        new FragmentTabAdapter(getSupportFragmentManager(),fragments,R.id.ll_content,tb_top);
    }
}
