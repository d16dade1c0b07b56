/*
 * Plugs established-product search into the shared PubSearchActivity through its hooks.
 * getFilterCondition returns an empty list and uses the call to attach the row click, set the
 * keyword hint and read isChengLiProductXiLie. That flag then picks the request URL in
 * getRequestUrl and decides whether setParams adds ProductType. getAdapter builds the same adapter
 * the list screen uses, and getListBean turns a response into its product rows.
 */
package com.bm.lpgj.activity.product;

import android.os.Bundle;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.product.ChengliProductListAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.product.ChegnLiListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成立产品搜索列表-页面
 */
public class ChengLiProductSearchActivity extends PubSearchActivity {


    private ChengliProductListAdapter chengliProductListAdapter;
    /**
     * False until getFilterCondition reads the intent, so getRequestUrl and setParams see false if
     * they are called before it.
     */
    boolean isChengLiProductXiLie = false;

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        // The listener reads chengliProductListAdapter, which getAdapter sets, and passes the same
        // extras as the list screen's row click.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            ChegnLiListBean.DataBean.ProductListBean bean = (ChegnLiListBean.DataBean.ProductListBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.ProductId, bean.getProductId());
            bundle.putString(IntentUtil.IntentKey.NetControl, bean.getNetControl());
            bundle.putBoolean(IntentUtil.IntentKey.isShowJingZhi, chengliProductListAdapter.isShowJingZhi(bean.getProductBigType(), bean.getNetControl()));
            bundle.putBoolean(IntentUtil.IntentKey.isShowZileiJingZhi, chengliProductListAdapter.isShowZileiJingZhi(bean.getProductBigType(), bean.getNetControl()));
            startActivity(ChengLiProductDetailsActivity.class, bundle);
        });

        et_keyword.setHint("请输入产品名称");

        //判断是否是从成立产品-产品系列跳转
        isChengLiProductXiLie = getIntent().getBooleanExtra(IntentUtil.IntentKey.isChengLiProductXiLie, false);
        return list;
    }

    @Override
    protected void setParams(NetworkRequestUtilLuPu networkRequest) {
        super.setParams(networkRequest);
        // ProductType is sent only when the search was opened from the list screen; otherwise only
        // the keyword is added to what super.setParams puts in.
        if (isChengLiProductXiLie) {
            networkRequest.putParams("ProductType", getIntent().getStringExtra(IntentUtil.IntentKey.ProductType));
        }
        // Trimmed, so leading or trailing spaces never reach the server; an empty field sends an
        // empty name.
        networkRequest.putParams("ProductName", et_keyword.getText().toString().trim());
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        // Binds to the inherited list, and the instance is kept for the flag checks in the click
        // listener.
        chengliProductListAdapter = new ChengliProductListAdapter(mContext, list);
        return chengliProductListAdapter;
    }

    @Override
    protected List getListBean(String result) {
        ChegnLiListBean chegnLiListBean = gson.fromJson(result, ChegnLiListBean.class);
        // Reads only the first element of data, as the list screen does.
        List<ChegnLiListBean.DataBean.ProductListBean> productList = chegnLiListBean.getData().get(0).getProductList();
        return productList;
    }

    @Override
    protected String getRequestUrl() {
        // When opened from the list screen, the search reuses the paged product list endpoint with
        // the ProductType filter; otherwise it uses the name-search endpoint.
        if (isChengLiProductXiLie) {
            return RequestUrl.GetProductList;
        } else {
            return RequestUrl.GetProductByProductNameList;
        }
    }

}
