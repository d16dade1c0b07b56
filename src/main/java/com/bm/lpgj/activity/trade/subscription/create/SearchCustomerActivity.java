/*
 * Shows a searchable, single-choice list of customers and returns the chosen customer's id and
 * name to the caller. initData builds the adapter over dataList, wires the listeners and loads an
 * unfiltered list. Each search tap then replaces the list and clears the selection. selectIndex is
 * shared between the rows and the OK button: a row tap sets it and redraws all rows, so only one
 * radio stays checked, and OK reads the item at that index.
 */
package com.bm.lpgj.activity.trade.subscription.create;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SelectCustomerBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能描述：选择客户
 */

public class SearchCustomerActivity extends BaseActivityLuPu {

    private EditText et_search;
    private TextView tv_search;
    private ListView lv_list;
    private Button bt_ok;
    private RadioGroup rg;
    private List<SelectCustomerBean.DataBean.ListSCBean> dataList = new ArrayList<>();
    private CommonBaseAdapter<SelectCustomerBean.DataBean.ListSCBean> adapter;
    /**
     * -1 means nothing is chosen; any other value is a position in the adapter's current list.
     */
    private int selectIndex = -1;//选择的索引

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_search_customer);
        setTitleBarTitle("选择客户");
        rg = (RadioGroup) findViewById(R.id.rg);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lv_list = (ListView) findViewById(R.id.lv_list);
        bt_ok = (Button) findViewById(R.id.bt_ok);

    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        request();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<SelectCustomerBean.DataBean.ListSCBean>(mContext, dataList, R.layout.item_for_search_customer) {
            @Override
            public void convert(CommonViewHolder holder, int position, SelectCustomerBean.DataBean.ListSCBean item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName());
                ((TextView) holder.getView(R.id.tv_code)).setText(item.getCustomerCode());
                ((TextView) holder.getView(R.id.tv_type)).setText(item.getCustomerType());
                RadioButton rb_check = (RadioButton) holder.getView(R.id.rb_check);
                // The checked state is set on every bind because ListView reuses row views;
                // without this, a reused row could keep an old check.
                rb_check.setChecked(position == selectIndex);
                // Tapping the radio or anywhere on the row selects that row, and
                // notifyDataSetChanged rebinds every row so the earlier choice clears.
                rb_check.setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();

                });
                holder.getView(R.id.ll_root).setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
            }
        };
        lv_list.setAdapter(adapter);
    }

    private void addListener() {
        // Clearing the text does not reload; the list stays as it is until search is tapped.
        findViewById(R.id.ll_pub_search_clear).setOnClickListener(v -> et_search.setText(""));
        bt_ok.setOnClickListener(v -> {
            if (selectIndex == -1) {
                showToast("请选择客户");
                return;
            }
            // The index is valid for the current list because every refresh resets it to -1.
            String customerId = adapter.getItem(selectIndex).getCustomerId();
            String customerName = adapter.getItem(selectIndex).getCustomerName();
            Intent intent = new Intent();
            intent.putExtra("customerId", customerId);
            intent.putExtra("customerName", customerName);
            // The caller reads these two extras in its onActivityResult.
            setResult(RESULT_OK, intent);
            finish();
        });
        tv_search.setOnClickListener(v -> request());

    }

    private void request() {
        String value = et_search.getText().toString().trim();
        StringBuilder url = new StringBuilder(RequestUrl.GetSubscriptionCustomer);
        if (!TextUtils.isEmpty(value)) {
            // The filter parameter depends on which of the RadioGroup's first three children is
            // checked: name, type or ID number. If none of them is checked, no filter is added
            // even when text was entered.
            if (rg.getCheckedRadioButtonId() == rg.getChildAt(0).getId()) {
                url.append("?CustomerName=" + Uri.encode(value));
            } else if (rg.getCheckedRadioButtonId() == rg.getChildAt(1).getId()) {
                url.append("?CustomerType=" + Uri.encode(value));
            } else if (rg.getCheckedRadioButtonId() == rg.getChildAt(2).getId()) {
                url.append("?IDNumber=" + Uri.encode(value));
            }
        }
        // The top parameter is always added, joined with & if a filter already added ?; for
        // example, "Li" by name gives ?CustomerName=Li&top=2147483647, and empty text gives
        // ?top=2147483647.
        url.append(url.indexOf("?") != -1 ? "&" : "?").append("top=" + String.valueOf(Integer.MAX_VALUE));
        networkRequest.setURL(url.toString());
        networkRequest.request(1, "交易>我要认购>客户筛选", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SelectCustomerBean bean = gson.fromJson(result, SelectCustomerBean.class);
                if ("true".equals(bean.getState())) {
                    // The field is pointed at the server's list, and refreshData then gives that
                    // list to the adapter so getItem indexes the new rows.
                    dataList = bean.getData().get(0).getListSC();
                    // the old selection refers to the previous result list
                    selectIndex = -1;
                    adapter.refreshData(dataList);
                } else {
                    showToast(bean.getMsg());
                }

            }
        });
    }


}
