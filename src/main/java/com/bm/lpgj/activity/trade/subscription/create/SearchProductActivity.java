/*
 * Shows a product list that can be filtered by name, with single-choice selection, and returns the
 * whole selected product object to the caller. initData creates the adapter, wires the listeners
 * and loads the full list once. The search button reloads the list, and each reload clears the
 * selection. Rows set selectIndex and redraw, and the OK button sends the item at that index back.
 */
package com.bm.lpgj.activity.trade.subscription.create;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SelectProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能描述：选择产品
 */

public class SearchProductActivity extends BaseActivityLuPu {

    private EditText et_search;
    private TextView tv_search;
    private ListView lv_list;
    private Button bt_ok;
    private List<SelectProductBean.DataBean.ListSPBean> dataList = new ArrayList<>();
    private CommonBaseAdapter<SelectProductBean.DataBean.ListSPBean> adapter;
    /**
     * -1 means no product is chosen; any other value is a position in the current list.
     */
    private int selectIndex = -1;//选择的索引

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_search_product);
        setTitleBarTitle("选择产品");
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
        adapter = new CommonBaseAdapter<SelectProductBean.DataBean.ListSPBean>(mContext, dataList, R.layout.item_for_search_product) {
            @Override
            public void convert(CommonViewHolder holder, int position, SelectProductBean.DataBean.ListSPBean item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getProductName());//产品名称
                ((TextView) holder.getView(R.id.tv_open_date)).setText(item.getOpenDate());//产品开放日
                RadioButton rb_check = (RadioButton) holder.getView(R.id.rb_check);
                // The checked state is reset on every bind because list rows are reused for other
                // positions.
                rb_check.setChecked(position == selectIndex);
                // Tapping the radio or the row selects that position, and the full redraw unchecks
                // the previous choice.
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
        findViewById(R.id.ll_pub_search_clear).setOnClickListener(v -> et_search.setText(""));
        bt_ok.setOnClickListener(v -> {
            if (selectIndex == -1) {
                showToast("请选择产品");
                return;
            }
            Intent intent = new Intent();
            // The selected bean is sent back under the ProductBean key, which CreateActivity reads
            // and casts to the same type.
            SelectProductBean.DataBean.ListSPBean serializable = adapter.getItem(selectIndex);
            intent.putExtra(IntentUtil.IntentKey.ProductBean, serializable);
            setResult(RESULT_OK, intent);
            finish();
        });
        tv_search.setOnClickListener(v -> request());

    }

    private void request() {
        String value = et_search.getText().toString().trim();
        StringBuilder url = new StringBuilder(RequestUrl.GetSubscriptionProduct);
        if (!TextUtils.isEmpty(value)) {
            // Only a non-empty name adds a query; otherwise the base URL is requested with no
            // parameters.
            url.append("?ProductName=" + Uri.encode(value));
        }
        networkRequest.setURL(url.toString());
        networkRequest.request(1, "交易>我要认购>产品筛选", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SelectProductBean bean = gson.fromJson(result, SelectProductBean.class);
                if ("true".equals(bean.getState())) {
                    // The list is replaced and handed to the adapter, so indexes from the earlier
                    // results no longer apply.
                    dataList = bean.getData().get(0).getListSP();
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
