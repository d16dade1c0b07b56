/*
 * A product-center menu screen with three rows: two open the private-placement and
 * public-placement product activities through onClick, and one opens the message list from a
 * lambda. initView binds the two product rows to this fragment as their listener, and initData
 * attaches the message row's listener on its own.
 */
package com.bm.lpgj.fragment.mainframe;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.message.MessageListActivity;
import com.bm.lpgj.activity.product.PrivatePlacementActivity;
import com.bm.lpgj.activity.publicplace.PublicPlacementActivity;
import com.bm.lpgj.fragment.BaseFragmentLuPu;

public class ProductCenterFragment extends BaseFragmentLuPu implements View.OnClickListener {

    LinearLayout ll_product_simu, ll_product_gongmu;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_product_center);
    }

    @Override
    public void initView() {
        ll_product_simu = getView().findViewById(R.id.ll_product_simu);
        ll_product_gongmu = getView().findViewById(R.id.ll_product_gongmu);
        ll_product_simu.setOnClickListener(this);
        ll_product_gongmu.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 点击消息按钮
        getView().findViewById(R.id.ll_message).setOnClickListener(v -> {
            startActivity(MessageListActivity.class);
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initView call this listener, so any other id matches no
        // case and nothing happens.
        switch (v.getId()) {
            case R.id.ll_product_simu://私募
                startActivity(new Intent(getActivity(), PrivatePlacementActivity.class));
                break;
            case R.id.ll_product_gongmu://公募
                startActivity(new Intent(getActivity(), PublicPlacementActivity.class));
                break;
        }
    }
}
