/*
 * Lists a fund's historical net values for a time range. initViews reads the fund name, id, start
 * time and end time from the intent and uses the name as the page title. initData then sends one
 * request with the id and the two times. A successful reply with rows gets a new
 * NetValueListAdapter, an empty list shows the empty hint, and a reply whose state is not "true"
 * changes nothing on screen.
 */
package com.bm.lpgj.activity.publicplace;

import android.view.View;
import android.widget.LinearLayout;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.publicplace.NetValueListAdapter;
import com.bm.lpgj.bean.publicplace.NetValueBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

public class NetValueActivity extends BaseActivityLuPu {

    ListViewFullHeight lv_info;
    NetValueListAdapter adapter;
    LinearLayout ll_common_empty_hint;

    String FundName = "";
    String FundId = "";
    String StartTime = "";
    String EndTime = "";

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_netvalue_list);

        // getStringExtra returns null for an extra missing from the intent, and that null replaces
        // the empty-string default and is sent as a request parameter.
        FundName = getIntent().getStringExtra("FundName");
        FundId = getIntent().getStringExtra("FundId");
        StartTime = getIntent().getStringExtra("StartTime");
        EndTime = getIntent().getStringExtra("EndTime");

        setTitleBarTitle(FundName);
        lv_info = (ListViewFullHeight) findViewById(R.id.lv_info);
        ll_common_empty_hint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
    }

    @Override
    public void initData() {
        super.initData();
        GetHistoryNetList();
    }

    private void GetHistoryNetList() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetHistoryNetList);
        networkRequest.putParams("FundId", FundId);
        networkRequest.putParams("StartTime", StartTime);
        networkRequest.putParams("EndTime", EndTime);
        networkRequest.request(2, "获取净值列表", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                NetValueBean bean = gson.fromJson(response, NetValueBean.class);
                if ("true".equals(bean.getState())) {
                    if (bean.getData().get(0).getFundsHistoryNavsList().size() > 0) {
                        ll_common_empty_hint.setVisibility(View.GONE);
                        // The adapter is created here rather than in initViews because its rows
                        // exist only once this reply arrives.
                        adapter = new NetValueListAdapter(NetValueActivity.this, bean.getData().get(0).getFundsHistoryNavsList());
                        lv_info.setAdapter(adapter);
                    } else {
                        ll_common_empty_hint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
