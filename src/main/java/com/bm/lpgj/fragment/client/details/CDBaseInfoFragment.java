/*
 * Shows a client's basic information as key/value rows in two full-height lists, where the first
 * list can switch between two data sets with two tabs. Callers push rows in through the setData
 * methods, which refill list1 or list2 in place and notify adapter1 or adapter2. Those adapters
 * are created in initData, so the setters must only be called after initData has run. The tab
 * clicks copy listTab0 or listTab1 into list1, which needs the two-argument setData to have
 * supplied those lists first.
 */
package com.bm.lpgj.fragment.client.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.adapter.client.ClientDetailsKeyValueAdapter;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

// 客户详情基本信息
public class CDBaseInfoFragment extends BaseFragmentLuPu {
    public ListViewFullHeight lvList1;
    public LinearLayout llMoneyType;// 货币类型
    private ListViewFullHeight lvList2;
    private TextView tvTab0, tvTab1;
    private ClientDetailsKeyValueAdapter adapter1;
    private ClientDetailsKeyValueAdapter adapter2;
    private List list1 = new ArrayList();
    private List list2 = new ArrayList();
    private List listTab0, listTab1;

    private void assignViews() {
        llMoneyType = (LinearLayout) getView().findViewById(R.id.ll_client_details_base_info_moneyType);
        tvTab0 = (TextView) getView().findViewById(R.id.tv_client_tab0);
        // Tab 0 starts out selected, which matches the two-argument setData showing listTab0
        // first.
        tvTab0.setSelected(true);
        tvTab1 = (TextView) getView().findViewById(R.id.tv_client_tab1);
        tvTab0.setOnClickListener(v -> {
            tvTab0.setSelected(true);
            tvTab1.setSelected(false);
            list1.clear();
            list1.addAll(listTab0);
            adapter1.notifyDataSetChanged();
        });
        tvTab1.setOnClickListener(v -> {
            tvTab0.setSelected(false);
            tvTab1.setSelected(true);
            list1.clear();
            list1.addAll(listTab1);
            adapter1.notifyDataSetChanged();
        });
        lvList1 = (ListViewFullHeight) getView().findViewById(R.id.lv_client_details_base_info_list1);
        lvList2 = (ListViewFullHeight) getView().findViewById(R.id.lv_client_details_base_info_list2);
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_client_details_base_info);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {
        adapter1 = new ClientDetailsKeyValueAdapter(mContext, list1);
        lvList1.setAdapter(adapter1);
        adapter2 = new ClientDetailsKeyValueAdapter(mContext, list2);
        lvList2.setAdapter(adapter2);

    }

    /**
     * Replaces the rows of the first list but leaves listTab0 and listTab1 unchanged, so a later
     * tab tap shows the tab data again.
     */
    public void setData(List list) {
        list1.clear();
        list1.addAll(list);
        adapter1.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's lists as references rather than copies, and every tab click reads them
     * again. The tab selection is not reset here.
     */
    public void setData(List list1, List list2) {
        listTab0 = list1;
        listTab1 = list2;
        this.list1.clear();
        this.list1.addAll(listTab0);
        adapter1.notifyDataSetChanged();
    }

    /**
     * Fills the second list, which is not affected by the tabs.
     */
    public void setData2(List list) {
        list2.clear();
        list2.addAll(list);
        adapter2.notifyDataSetChanged();
    }

}
