/*
 * Adapts the shared PubSearchActivity search screen to products on sale. The overrides supply the
 * adapter, the request URL, the keyword parameter and the parsing of each response, while the base
 * class runs the search and holds list, lvList and et_keyword.
 */
package com.bm.lpgj.activity.product;

import android.os.Bundle;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.product.ZaiShouProductAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.product.ZaiShouProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZaiShouProductSearchActivity extends PubSearchActivity {
    @Override
    protected CommonBaseAdapter getAdapter() {
        return new ZaiShouProductAdapter(mContext, list);
    }

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        // Besides returning an empty filter list, this hook sets the row click handler and the
        // keyword hint.
        List<KeyValueBean> listCanShu = new ArrayList<>();

        lvList.setOnItemClickListener((parent, view, position, id) -> {
            ZaiShouProductBean.DataBean.PSMListBean bean = (ZaiShouProductBean.DataBean.PSMListBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.ProductId, bean.getSubProductId());
            bundle.putBoolean(IntentUtil.IntentKey.isShowNewButton, true);
            // Opens SubProductDetailActivity with the row's sub-product id under ProductId and
            // isShowNewButton set to true.
            startActivity(SubProductDetailActivity.class, bundle);
        });
        et_keyword.setHint("请输入产品名称");
        return listCanShu;
    }

    @Override
    protected void setParams(NetworkRequestUtilLuPu networkRequestUtil) {
        // Keeps the base parameters and adds the trimmed keyword as ProductName; a blank field
        // sends an empty string.
        super.setParams(networkRequestUtil);
        networkRequestUtil.putParams("ProductName", et_keyword.getText().toString().trim());
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.QueryProductSales;
    }

    @Override
    protected List getListBean(String result) {
        ZaiShouProductBean bean = gson.fromJson(result, ZaiShouProductBean.class);
        // Rows come from the PSMList of the first element of the response's data.
        return bean.getData().get(0).getPSMList();
    }

}
