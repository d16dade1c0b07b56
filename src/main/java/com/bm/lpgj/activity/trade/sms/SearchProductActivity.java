/*
 * Lets the user pick one product for the customer chosen on the calling screen and returns it.
 * initData builds the adapter, wires the listeners, then runs a first search. Each successful
 * search replaces the list and resets selectIndex. A row's radio button stores its position there,
 * and OK returns that row's sub-product id and name under "productId" and "productName" with
 * RESULT_OK.
 */
package com.bm.lpgj.activity.trade.sms;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SmsSearchProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 净值短信频率定制-选择产品
 */
public class SearchProductActivity extends BaseActivityLuPu {
    private EditText et_search;
    private TextView tv_search;
    private ListView lv_list;
    private Button bt_ok;

    private List<SmsSearchProductBean.DataBean> dataList = new ArrayList<>();
    private CommonBaseAdapter<SmsSearchProductBean.DataBean> adapter;
    /**
     * Position of the chosen row, or -1 when none is chosen; OK shows a prompt instead of
     * returning while it is -1.
     */
    private int selectIndex = -1;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_search_product);
        setTitleBarTitle("选择产品");

        assignViews();
    }

    private void assignViews() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lv_list = (ListView) findViewById(R.id.lv_list);
        bt_ok = (Button) findViewById(R.id.bt_ok);
    }

    @Override
    public void initData() {
        // The adapter must exist before request() runs, since the reply handler refreshes it.
        setAdapter();
        addListener();
        request();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<SmsSearchProductBean.DataBean>(mContext, dataList, R.layout.item_for_search_product) {
            @Override
            public void convert(CommonViewHolder holder, final int position, SmsSearchProductBean.DataBean bean) {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.getSubProductName());

                TextView tv_open_date = holder.getView(R.id.tv_open_date);
                tv_open_date.setText(bean.getPurchaseOpenDay());

                RadioButton rb_check = holder.getView(R.id.rb_check);
                // Binding sets the checked state each time, so recycled views never keep an old
                // check; a tap stores the position and redraws every row.
                rb_check.setChecked(position == selectIndex);
                rb_check.setOnClickListener((View v) -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
            }
        };
        lv_list.setAdapter(adapter);
    }

    private void addListener() {
        findViewById(R.id.ll_pub_search_clear).setOnClickListener((View v) -> et_search.setText(""));

        bt_ok.setOnClickListener((View v) -> {
            if (selectIndex == -1) {
                showToast("请选择产品");
                return;
            }

            // The sub-product id is turned into text because the caller reads it with
            // getStringExtra.
            String productId = String.valueOf(adapter.getItem(selectIndex).getSubProductID());
            String productName = adapter.getItem(selectIndex).getSubProductName();
            Intent intent = new Intent();
            intent.putExtra("productId", productId);
            intent.putExtra("productName", productName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        tv_search.setOnClickListener((View v) -> request());
    }

    private void request() {
        networkRequest.setURL(RequestUrl.SMSProductChoose);
        String keyword = et_search.getText().toString().trim();
        // An empty keyword leaves out ProductName entirely instead of sending it blank.
        if (!TextUtils.isEmpty(keyword))
            networkRequest.putParams("ProductName", keyword);//搜索关键字
        networkRequest.putParams("UserId", SharedUtil.getUserId());//用户id
        // Sends the customer id that the calling screen put into the Intent.
        networkRequest.putParams("AccountId", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(2, "交易>净值频率短信定制>产品筛选", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SmsSearchProductBean bean = gson.fromJson(result, SmsSearchProductBean.class);
                // State "true" replaces the list; any other state shows the server msg and leaves
                // the list as it was.
                if ("true".equals(bean.getState()))
                {
                    // the previous selection no longer refers to the new list
                    selectIndex = -1;
                    dataList = bean.getData();
                    adapter.refreshData(dataList);
                } else
                    showToast(bean.getMsg());
            }
        });
    }
}
