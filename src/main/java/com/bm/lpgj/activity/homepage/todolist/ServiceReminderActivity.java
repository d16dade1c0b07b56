/*
 * Hosts the service reminder categories as tabs over a shared content container. A search icon
 * opens the search screen for whichever tab is current. The tab selected at start comes from the
 * index extra and defaults to 0.
 */
package com.bm.lpgj.activity.homepage.todolist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.FragmentTabAdapter;
import com.bm.lpgj.fragment.homepage.servicereminder.CallProcessingFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.CustomerBirthdayFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.ProductDistributionFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.QuestionnaireFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.VisitFragment;
import com.bm.lpgj.util.IntentUtil;
import com.google.android.material.tabs.TabLayout;
import com.quarevex.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类提醒
 */

public class ServiceReminderActivity extends BaseActivityLuPu {

    private TabLayout tb_top;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_service_reminder);
        setTitleBarTitle("服务类提醒");
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        tb_top = findViewById(R.id.tb_top);
    }

    @Override
    public void initData() {

        // Fragment order fixes tab positions 0 to 4, and ServiceReminderSearchActivity maps the
        // same positions to its filters, adapters and endpoints, so both orders must change
        // together.
        List<Fragment> list = new ArrayList<>();
        list.add(new CustomerBirthdayFragment());
        list.add(new ProductDistributionFragment());
        list.add(new VisitFragment());
        list.add(new CallProcessingFragment());
        list.add(new QuestionnaireFragment());
        // The index extra is read twice with the same default, so the selected tab and the
        // adapter's starting position agree.
        tb_top.getTabAt(getIntent().getIntExtra(IntentUtil.IntentKey.index, 0)).select();
        // The adapter is not stored in a field; it is given the fragments, the fl_content
        // container and the tab layout.
        new FragmentTabAdapter(getSupportFragmentManager(),
                list, R.id.fl_content, tb_top, getIntent().getIntExtra(IntentUtil.IntentKey.index, 0));

        addListener();
    }

    private void addListener() {

        ivCommonTitleBarRight.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ServiceReminderSearchActivity.class);
            // Passes the current tab position so the search screen opens the matching category.
            intent.putExtra(IntentUtil.IntentKey.index, tb_top.getSelectedTabPosition());
            startActivity(intent);
        });
    }
}
