/*
 * Lists the announcements of one fund within a time range. The fund name, id, start and end come
 * from intent string extras. initViews reads them, uses the name as the title and wires the
 * adapter. initData posts the id and range, and the callback appends the results or shows the
 * empty hint. Tapping a row opens PDFShowActivity with that announcement's name and path.
 */
package com.bm.lpgj.activity.publicplace;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.adapter.publicplace.AnnounceListAdapter;
import com.bm.lpgj.bean.publicplace.AnnounceListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

public class AnnounceListActivity extends BaseActivityLuPu {
    ListViewFullHeight lv_info;
    LinearLayout ll_common_empty_hint;


    private List<AnnounceListBean.FundAnnouncementList> list = new ArrayList<>();
    AnnounceListAdapter adapter;

    /**
     * The empty defaults are replaced in initViews by getStringExtra, which gives null when an
     * extra is missing.
     */
    String FundName = "";
    String FundId = "";
    String StartTime = "";
    String EndTime = "";

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_announce_list);
        FundName = getIntent().getStringExtra("FundName");
        FundId = getIntent().getStringExtra("FundId");
        StartTime = getIntent().getStringExtra("StartTime");
        EndTime = getIntent().getStringExtra("EndTime");
        this.setTitleBarTitle(FundName);
        lv_info = (ListViewFullHeight) this.findViewById(R.id.lv_info);
        ll_common_empty_hint = (LinearLayout) this.findViewById(R.id.ll_common_empty_hint);
        adapter = new AnnounceListAdapter(mContext, list);
        lv_info.setAdapter(adapter);
        lv_info.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is used directly as an index into list.
            String path = list.get(position).getPath();
            Bundle bun = new Bundle();
            bun.putString(IntentUtil.IntentKey.pageTitle, list.get(position).getName());
            // Only the exact two-character pair apostrophe plus backslash becomes a slash, so
            // "a'\b" turns into "a/b", while a lone backslash is kept.
            bun.putString(IntentUtil.IntentKey.urlPath, path.replace("'\\", "/"));
            startActivity(PDFShowActivity.class, bun);
        });
    }


    @Override
    public void initData() {

        super.initData();
        GetFundAnnouncementList();

    }

    private void GetFundAnnouncementList() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetFundAnnouncementList);
        networkRequest.putParams("FundId", FundId);
        networkRequest.putParams("StartTime", StartTime);
        networkRequest.putParams("EndTime", EndTime);
        networkRequest.request(2, "获取公告列表", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                AnnounceListBean bean = gson.fromJson(result, AnnounceListBean.class);
                // When the state is not "true", nothing is shown: no toast, and the empty hint
                // keeps its layout default.
                if ("true".equals(bean.getState())) {
                    // The empty hint is shown only for a successful reply with no announcements;
                    // otherwise it is hidden and the rows are appended.
                    if (bean.getData().get(0).getFundAnnouncementList().size() > 0) {
                        ll_common_empty_hint.setVisibility(View.GONE);
                        list.addAll(bean.getData().get(0).getFundAnnouncementList());
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_common_empty_hint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
