/*
 * Product detail screen whose base-info page is always present. The net-value trend page and its
 * tab are added only when the launching intent carries isShowZileiJingZhi set to true; otherwise
 * the tab bar is hidden.
 */
package com.bm.lpgj.activity.product;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.FragmentTabAdapter;
import com.bm.lpgj.fragment.product.subproductdetail.BaseInfoFragment;
import com.bm.lpgj.fragment.product.subproductdetail.JingZhiZouShiFragment;
import com.bm.lpgj.util.IntentUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SubProductDetailActivity extends BaseActivityLuPu {

    private TabLayout tb;
    
    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subproduct_detail);
        setTitleBarTitle("产品详情");
        tb = (TabLayout) findViewById(R.id.tb);
    }

    @Override
    public void initData() {
        super.initData();
        List<Fragment> list = new ArrayList<>();
        list.add(new BaseInfoFragment());
        // A missing extra and a false value both hide the tab bar. The order of fragments in the
        // list follows the order of the tabs.
        if (getIntent().hasExtra(IntentUtil.IntentKey.isShowZileiJingZhi)){
            if (getIntent().getBooleanExtra(IntentUtil.IntentKey.isShowZileiJingZhi,false)){
                tb.addTab(tb.newTab().setText("净值走势"));
                list.add(new JingZhiZouShiFragment());
            }else{
                tb.setVisibility(View.GONE);
            }
        }else{
            tb.setVisibility(View.GONE);
        }
        // The adapter ties the fragment list to the ll_content container and the tab bar; the
        // instance is not kept.
        new FragmentTabAdapter(getSupportFragmentManager(),list,R.id.ll_content,tb);
    }
}
