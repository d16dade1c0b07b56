/*
 * Loads one disclosure entry using the InfoId extra and shows its title, HTML body and attachment
 * list. The attachment section is hidden when there are no attachments. The scroll root stays
 * hidden until the server answers with state "true", so a rejected request leaves only the title
 * bar and a toast. Tapping an attachment opens PDFShowActivity with that attachment's path under
 * the urlPath key.
 */
package com.bm.lpgj.activity.homepage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.bean.homepage.InfoDetailBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：信息披露详情页面
 */
public class InformationDetailActivity extends BaseActivityLuPu {
    private List<InfoDetailBean.DataBean.ListAttrsBean> listAttrs = new ArrayList<>();
    /**
     * Read from the intent in initData and added to the detail URL as the InfoId query parameter.
     */
    private String InfoId;
    private TextView tv_title;
    private TextView tv_detail;
    private TextView tv_publisher;
    private TextView tv_date;
    private ListView lv_attachment;
    private CommonBaseAdapter<InfoDetailBean.DataBean.ListAttrsBean> adapter;
    private ScrollView sc_root;
    private LinearLayout llFujian;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_information_detail);
        setTitleBarTitle("信息披露");

        tv_title = findViewById(R.id.tv_title);
        tv_detail = findViewById(R.id.tv_detail);
        tv_publisher = findViewById(R.id.tv_publisher);
        tv_date = findViewById(R.id.tv_date);
        lv_attachment = findViewById(R.id.lv_attachment);
        sc_root = findViewById(R.id.sc_root);

        // The attachment ListView sits inside sc_root and is kept from taking focus.
        lv_attachment.setFocusable(false);
        lv_attachment.setFocusableInTouchMode(false);
        // Stays hidden until a successful response fills the fields.
        sc_root.setVisibility(View.GONE);
        llFujian=findViewById(R.id.ll_information_detail_fujian);
    }

    @Override
    public void initData() {

        if (getIntent().hasExtra(IntentUtil.IntentKey.InfoId)) {
            InfoId = getIntent().getStringExtra(IntentUtil.IntentKey.InfoId);
        }

        setAdapter();
        addListener();
        request();
    }


    private void setAdapter() {

        // Each attachment row shows its title in tv_key and its time in tv_value.
        adapter = new CommonBaseAdapter<InfoDetailBean.DataBean.ListAttrsBean>(mContext, listAttrs,R.layout.item_for_information_attachment) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, int i, InfoDetailBean.DataBean.ListAttrsBean bean) {
                TextView key = commonViewHolder.getView(R.id.tv_key);
                TextView value = commonViewHolder.getView(R.id.tv_value);
                key.setText(bean.getAttTitle());
                value.setText(bean.getAttTime());
            }
        };
        lv_attachment.setAdapter(adapter);
    }

    private void addListener() {

        lv_attachment.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The path is read through the adapter at the tapped position, so it matches the data
            // last passed to refreshData.
            bundle.putString(IntentUtil.IntentKey.urlPath, adapter.getItem(position).getAttPath());
            startActivity(PDFShowActivity.class, bundle);
        });
    }

    private void request() {
        networkRequest.setURL(RequestUrl.GetInfomationDetail + "?InfoId=" + InfoId);
        networkRequest.request(2, "信息纰漏详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                InfoDetailBean bean = gson.fromJson(result, InfoDetailBean.class);
                if ("true".equals(bean.getState())) {
                    sc_root.setVisibility(View.VISIBLE);
                    tv_title.setText(bean.getData().get(0).getDetails().getInfoTitle());
                    // InfoContent holds HTML; Html.fromHtml turns it into styled text for the
                    // TextView.
                    tv_detail.setText(Html.fromHtml(bean.getData().get(0).getDetails().getInfoContent()));
                    // The field is replaced by the server's list and then handed to the adapter,
                    // rather than being filled in place.
                    listAttrs = bean.getData().get(0).getListAttrs();
                    if(listAttrs.size()>0){
                        llFujian.setVisibility(View.VISIBLE);
                    }else{
                        llFujian.setVisibility(View.GONE);
                    }
                    adapter.refreshData(listAttrs);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
