/*
 * Loads the user's rank change history once on open and switches between the list and an
 * empty-state text. initData attaches the adapter to the shared list, then calls getData. A
 * successful response with records appends them and shows the list. A successful empty response
 * hides the list and shows the empty text. A failed response only shows the server message.
 */
package com.bm.lpgj.activity.my.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.my.personal.ZhiJiHistoryAdapter;
import com.bm.lpgj.bean.user.ZhiJiSistoryBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：职级历史
 */
public class ZhiJiHistoryActivity extends BaseActivityLuPu {

    private ListView lvList;
    private TextView tvEmpty;
    private ZhiJiHistoryAdapter adapter;
    /**
     * Raw list shared by reference with the adapter and filled from the response's data array.
     */
    private List list = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_zhiji_history);
        // The title reads rank change history, while the request tag refers to personal position
        // changes.
        setTitleBarTitle("职级变动历史");
        lvList = findViewById(R.id.lv_zhiji_history_list);
        tvEmpty = findViewById(R.id.tv_zhiji_history_empty);
    }

    @Override
    public void initData() {
        adapter = new ZhiJiHistoryAdapter(mContext, list);
        lvList.setAdapter(adapter);
        getData();
    }

    private void getData() {
        networkRequest.setURL(RequestUrl.QueryUserHistory);
        networkRequest.request(1, "个人职位变动", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ZhiJiSistoryBean bean = gson.fromJson(t, ZhiJiSistoryBean.class);
                if ("true".equals(bean.getState())) {
                    // An empty data array counts as success, and the user sees the empty-state
                    // text instead of a blank list.
                    if (bean.getData().size() > 0) {
                        // Appends without clearing, which is enough because getData runs only
                        // once, from initData.
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        lvList.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        lvList.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure neither view's visibility is changed; only the server message is
                    // shown.
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
