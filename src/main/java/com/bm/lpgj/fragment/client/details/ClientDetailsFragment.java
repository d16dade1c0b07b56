/*
 * Hosts two child fragments declared in its own layout, a base-info part and a rests-info part,
 * and exposes them plus the main LinearLayout as public fields once initView has run; it loads no
 * data itself.
 */
package com.bm.lpgj.fragment.client.details;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.bm.lpgj.R;
import com.bm.lpgj.fragment.BaseFragmentLuPu;

public class ClientDetailsFragment extends BaseFragmentLuPu {


    private void assignViews() {
        // The child fragment manager is used because both fragments sit inside this fragment's
        // layout; the casts fail if those ids hold other fragment types.
        FragmentManager manager = getChildFragmentManager();
        baseInfoFragment = (CDBaseInfoFragment) manager.findFragmentById(R.id.fragment_base_info);
        restsInfoFragment = (CDRestsInfoFragment) manager.findFragmentById(R.id.fragment_rests_info);

        llMain = (LinearLayout) getView().findViewById(R.id.ll_client_details_main);
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_client_details);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {

    }

    public CDBaseInfoFragment baseInfoFragment;
    public CDRestsInfoFragment restsInfoFragment;

    public LinearLayout llMain;
}
