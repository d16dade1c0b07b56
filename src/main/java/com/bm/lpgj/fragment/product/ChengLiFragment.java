/*
 * Shows a grid of established products grouped by product type, each cell giving the type name and
 * its total. The grid is bound the first time the fragment becomes visible, and the summary is
 * fetched again on every later visibility. Tapping a cell opens the established-product list
 * activity for that type, passing the name as the page title and a suffix-stripped form as the
 * type filter.
 */
package com.bm.lpgj.fragment.product;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.ChengLiProductListActivity;
import com.bm.lpgj.bean.product.ChengLiBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ChengLiFragment extends BaseFragmentLuPu {
    private GridView gvList;
    /**
     * The list is raw-typed, so the adapter and the click handler both cast each element to
     * ListPSBean.
     */
    private List list = new ArrayList<ChengLiBean.DataBean.ListPSBean>();
    private CommonBaseAdapter adapter;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_product_chengli);
    }

    private void assignViews() {
        gvList = (GridView) getView().findViewById(R.id.gv_product_chengli_menu);
        adapter = new CommonBaseAdapter(mContext, list, R.layout.item_product_chengli_menu) {
            @Override
            public void convert(CommonViewHolder holder, int position, Object item) {
                TextView tvName = (TextView) holder.getView(R.id.tv_item_product_chengli_menu_name);
                TextView tvNum = (TextView) holder.getView(R.id.tv_item_product_chengli_menu_num);
                ChengLiBean.DataBean.ListPSBean bean = (ChengLiBean.DataBean.ListPSBean) item;
                tvName.setText(bean.getProductTypeName());
                tvNum.setText(bean.getProductTotal());
            }
        };
        gvList.setAdapter(adapter);
        gvList.setOnItemClickListener((parent, view, position, id) -> {
            ChengLiBean.DataBean.ListPSBean bean = (ChengLiBean.DataBean.ListPSBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.pageTitle, bean.getProductTypeName());
            // The title keeps the full name, while the type filter drops "系列", so "B系列" is sent as
            // "B".
            bundle.putString(IntentUtil.IntentKey.ProductType, bean.getProductTypeName().replace("系列", ""));
            startActivity(ChengLiProductListActivity.class, bundle);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is fetched on every visible event, but the grid and adapter are created only while
        // gvList is still null.
        if (isVisibleToUser) {
            if (gvList == null) {
                assignViews();
            }
            getData();
        }
    }

    private void getData() {
        networkRequest.setURL(RequestUrl.GetSummaryByProductType);
        networkRequest.request(1, "成立产品", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ChengLiBean bean = gson.fromJson(t, ChengLiBean.class);
                // On success only the first element of data is used, and its ListPS replaces the
                // whole list. On failure the old cells are kept and the server message is shown.
                if ("true".equals(bean.getState())) {
                    list.clear();
                    list.addAll(bean.getData().get(0).getListPS());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
