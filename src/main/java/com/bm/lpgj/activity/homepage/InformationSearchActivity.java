/*
 * Sets up the shared search screen for disclosure entries. It offers publish time and title as
 * filter fields and styles the list like the disclosure list page. It parses rows from the same
 * response shape and queries the same endpoint. The information type comes from the tab index that
 * the list page passes in.
 */
package com.bm.lpgj.activity.homepage;

import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.bm.lpgj.R;
import com.bm.lpgj.adapter.homepage.InformationAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.homepage.InformationBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationSearchActivity extends PubSearchActivity {
    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("InfoDate","发布时间"));
        list.add(new KeyValueBean("InfoTitle","标题"));
        return list;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        // Applies the same rounded background, 20dp margins, divider and padding as the list page
        // before the adapter is returned.
        lvList.setBackgroundResource(R.drawable.shape_white_bg_corners8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20));
        lvList.setLayoutParams(params);
        lvList.setDivider(ActivityCompat.getDrawable(mContext, R.drawable.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
        lvList.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);

        // list is the inherited list, so this adapter shows whatever rows are collected into it.
        return new InformationAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String result) {
        InformationBean bean = gson.fromJson(result, InformationBean.class);
        // Same parsing as the list page: rows come from the first data element's ListInfos.
        return bean.getData().get(0).getListInfos();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetInfomations;
    }

    @Override
    protected void setParams(NetworkRequestUtilLuPu networkRequestUtilLuPu) {
        super.setParams(networkRequestUtilLuPu);
        // Without the extra, index defaults to 1, which sends "Information2"; with tab position 0
        // it sends "Information1".
        networkRequestUtilLuPu.putParams("InfoType", "Information" + String.valueOf(getIntent().getIntExtra(IntentUtil.IntentKey.index,1)+1));
    }
}
