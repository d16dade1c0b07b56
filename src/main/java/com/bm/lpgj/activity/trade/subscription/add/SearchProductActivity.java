/*
 * Product picker for AddActivity. It loads the product list on open, filtered by the search text
 * when there is any, and lets the user check one row. Its id and name are returned as the activity
 * result. Each successful response replaces the data and clears selectIndex, and the confirm
 * button reads the row at selectIndex from the adapter.
 */
package com.bm.lpgj.activity.trade.subscription.add;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SelectProductBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易>认购订单>追加认购>添加>选择产品
 */
public class SearchProductActivity extends BaseActivityLuPu {

    private EditText et_search;
    private TextView tv_search;
    private ListView lv_list;

    private List<SelectProductBean.DataBean.ListSPBean> dataList = new ArrayList<>();
    private CommonBaseAdapter<SelectProductBean.DataBean.ListSPBean> adapter;
    private Button bt_ok;
    /**
     * Position of the checked row, or -1 for none. It is reset on each new list so it never points
     * into an earlier result.
     */
    private int selectIndex = -1;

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
            public void convert(CommonViewHolder holder, final int position, SelectProductBean.DataBean.ListSPBean bean) {

                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.getProductName());

                TextView tv_open_date = holder.getView(R.id.tv_open_date);
                tv_open_date.setText(bean.getOpenDate());

                RadioButton rb = holder.getView(R.id.rb_check);
                // Recomputed from selectIndex on every bind so that recycled rows never keep a
                // stale check.
                rb.setChecked(position == selectIndex);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });

                holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        lv_list.setAdapter(adapter);
    }

    private void addListener() {
        // 清空
        findViewById(R.id.ll_pub_search_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field; the list keeps its current results until search is
                // tapped.
                et_search.setText("");
            }
        });

        // 确定
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectIndex == -1){
                    showToast("请选择产品");
                    return;
                }
                String productId = adapter.getItem(selectIndex).getProductId();
                String productName = adapter.getItem(selectIndex).getProductName();
                Intent intent = new Intent();
                // productId and productName are the keys AddActivity.onActivityResult reads.
                intent.putExtra("productId", productId);
                intent.putExtra("productName", productName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 查询
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    private void request(){
        String name = et_search.getText().toString().trim();

        StringBuilder builder = new StringBuilder(RequestUrl.GetSubscriptionAppendProduct);
        // An empty box asks for the unfiltered list. Otherwise the name is percent-encoded with
        // Uri.encode so spaces and Chinese characters survive in the query string; a space, for
        // example, is sent as %20.
        if (!TextUtils.isEmpty(name)) {
            builder.append("?ProductName=" + Uri.encode(name));
        }
        networkRequest.setURL(builder.toString());
        networkRequest.request(1, "交易>追加认购>产品筛选", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                SelectProductBean base = gson.fromJson(message, SelectProductBean.class);
                if ("true".equals(base.getState())) {
                    dataList = base.getData().get(0).getListSP();
                    // The selection is reset together with the data, since positions in the old
                    // list would mean different products in the new one.
                    selectIndex = -1;

                    adapter.refreshData(dataList);
                } else {
                    showToast(base.getMsg());
                }
            }
        });
    }
}
