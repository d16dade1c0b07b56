/*
 * Lets the user pick one customer from a server search and returns that customer to the caller.
 * initData builds the adapter, wires the listeners, then runs a first search with the current
 * keyword. Each successful search replaces the list and resets the selection. A radio button in
 * each row records the chosen position in selectIndex. OK returns that row's account id and name
 * under "customerId" and "customerName" with RESULT_OK.
 */
package com.bm.lpgj.activity.trade.sms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SmsSearchCustomerBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 净值短信频率定制-选择客户
 */
public class SearchCustomerActivity extends BaseActivityLuPu {

    private RadioGroup rg;
    private EditText et_search;
    private TextView tv_search;
    private ListView lv_list;
    private Button bt_ok;

    private List<SmsSearchCustomerBean.DataBean> dataList = new ArrayList<>();
    private CommonBaseAdapter<SmsSearchCustomerBean.DataBean> adapter;
    /**
     * Position of the chosen row in the adapter, or -1 when none is chosen; OK refuses to return
     * while it is -1.
     */
    private int selectIndex = -1;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_search_customer);
        setTitleBarTitle("选择客户");

        assignViews();
    }

    private void assignViews() {
        rg = (RadioGroup) findViewById(R.id.rg);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lv_list = (ListView) findViewById(R.id.lv_list);
        bt_ok = (Button) findViewById(R.id.bt_ok);

        // This picker does not use the shared layout's radio group.
        rg.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The adapter must exist before request() runs, because the reply handler calls
        // refreshData on it.
        setAdapter();
        addListener();
        request();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<SmsSearchCustomerBean.DataBean>(mContext, dataList, R.layout.item_for_search_customer) {
            @Override
            public void convert(CommonViewHolder holder, final int position, SmsSearchCustomerBean.DataBean bean) {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.getAccountName());

                TextView tv_code = holder.getView(R.id.tv_code);
                tv_code.setText(bean.getAccountCode());

                TextView tv_type = holder.getView(R.id.tv_type);
                tv_type.setText(bean.getAccountType());

                RadioButton rb_check = holder.getView(R.id.rb_check);
                // The checked state is set on every bind, so a recycled row view drops a stale
                // check.
                rb_check.setChecked(position == selectIndex);
                // A tap stores this row's position and redraws all rows, leaving only the tapped
                // row checked.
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
                showToast("请选择客户");
                return;
            }

            // Whatever type getAccountId returns is turned into text for the extra, which the
            // caller reads with getStringExtra.
            String customerId = String.valueOf(adapter.getItem(selectIndex).getAccountId());
            String customerName = adapter.getItem(selectIndex).getAccountName();
            Intent intent = new Intent();
            intent.putExtra("customerId", customerId);
            intent.putExtra("customerName", customerName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        tv_search.setOnClickListener((View v) -> request());
    }

    private void request() {
        networkRequest.setURL(RequestUrl.SMSAccountChoose);
        String keyword = et_search.getText().toString().trim();
        // The search always targets the customer name, and an empty keyword is still sent as
        // SearchValue.
        networkRequest.putParams("SearchName", "AccountName");//按客户名称搜索
        networkRequest.putParams("SearchValue", keyword);//搜索关键字
        networkRequest.putParams("UserId", SharedUtil.getUserId());//用户id
        networkRequest.request(2, "交易>净值频率短信定制>客户筛选", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SmsSearchCustomerBean bean = gson.fromJson(result, SmsSearchCustomerBean.class);
                // State "true" replaces the list; otherwise the server msg is shown and the
                // current list and selection stay.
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
