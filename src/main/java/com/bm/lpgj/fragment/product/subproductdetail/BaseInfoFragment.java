/*
 * Shows the base information of an on-sale product period and lets the user start a subscription
 * from it. The layout is set first, then initView binds the views and keeps the root hidden, and
 * initData wires the attachment list and fires the detail request. The detail response fills the
 * title, the HTML body and the attachment list, and it is kept in the bean field. The add button
 * later sends an eligibility request and merges that reply with the stored detail to open the
 * commit screen.
 */
package com.bm.lpgj.fragment.product.subproductdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.client.RenGouPanDuanBean;
import com.bm.lpgj.bean.deal.ProductBean;
import com.bm.lpgj.bean.product.ZaiShouProductDetailsBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 在售产品详情基本信息
 */

public class BaseInfoFragment extends BaseFragmentLuPu {

    /**
     * Shown only when the host activity's intent carries isShowNewButton set to true; otherwise it
     * stays gone.
     */
    private Button btnAddYuYue;
    /**
     * Stays null until the detail request returns with state "true". startRenGou reads it, so a
     * subscription needs a successful detail load first.
     */
    private ZaiShouProductDetailsBean bean;
    private LinearLayout llMain;
    private TextView tvName;
    private WebView webView;
    private ListViewFullHeight lvFuJian;
    /**
     * Holds the detail's recommend entries that back the adapter; the list object is shared with
     * the adapter, so it is changed in place and never replaced.
     */
    private List listFuJian = new ArrayList();
    CommonBaseAdapter adapter;
    private RelativeLayout rl_root;


    @Override
    public void setLayout() {
        setLayoutView(R.layout.ac_zai_shou_product_details);
    }

    @Override
    public void initView() {
        rl_root=getView().findViewById(R.id.rl_root);
        llMain = getView().findViewById(R.id.ll_zai_shou_product_details_main);
        tvName = getView().findViewById(R.id.tv_zai_shou_product_details_name);
        webView = getView().findViewById(R.id.webView_zai_shou_product_details_content);
        lvFuJian = getView().findViewById(R.id.lv_zai_shou_product_details_fuJian);
        btnAddYuYue = getView().findViewById(R.id.btn_zai_shou_product_details_addYuYue);
        // Hidden until the detail request succeeds, so an empty page is not shown while loading or
        // after a failed state.
        rl_root.setVisibility(View.GONE);

        // A missing extra and an explicit false both hide the button, because the lookup defaults
        // to false.
        if (getActivity().getIntent().hasExtra(IntentUtil.IntentKey.isShowNewButton)
                && getActivity().getIntent().getBooleanExtra(IntentUtil.IntentKey.isShowNewButton, false))
            btnAddYuYue.setVisibility(View.VISIBLE);
        else
            btnAddYuYue.setVisibility(View.GONE);

        btnAddYuYue.setOnClickListener(view -> startRenGou());
    }

    @Override
    public void initData() {
        // Each row casts its item to RecommendListBean, so only entries from getRecommendList may
        // be put into listFuJian.
        adapter = new CommonBaseAdapter(mContext, listFuJian, R.layout.item_zai_shou_product_details_fujian) {
            @Override
            public void convert(CommonViewHolder holder, int position, Object item) {
                TextView tvName = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_name);
                TextView tvDate = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_date);
                ZaiShouProductDetailsBean.DataBean.RecommendListBean entity = (ZaiShouProductDetailsBean.DataBean.RecommendListBean) item;
                tvName.setText(entity.getRecommendTile());
                tvDate.setText(entity.getRecommendDate());
            }
        };
        lvFuJian.setAdapter(adapter);

        // Tapping an attachment passes its recommend path to the PDF viewer under the urlPath key.
        lvFuJian.setOnItemClickListener((adapterView, view, i, l) -> {
            ZaiShouProductDetailsBean.DataBean.RecommendListBean entity =
                    (ZaiShouProductDetailsBean.DataBean.RecommendListBean) adapterView.getItemAtPosition(i);
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.urlPath, entity.getRecommendPath());
            startActivity(PDFShowActivity.class, bundle);
        });

        // Runs after the adapter is attached, so the notifyDataSetChanged in the callback updates
        // a bound list.
        getData();
    }

    private void getData() {
        // The ProductId extra of the host activity is sent as ProductPeriodId here, and
        // startRenGou sends the same value as SubProductId.
        networkRequest.setURL(RequestUrl.QueryProductPeriodDetail + "?ProductPeriodId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.request(1, "在售产品详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                bean = gson.fromJson(result, ZaiShouProductDetailsBean.class);
                // Only the first element of data is used; a "true" state with an empty data list
                // would fail on get(0).
                if ("true".equals(bean.getState())) {
                    rl_root.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getData().get(0).getPeriodTitle());
                    ToolsLuPu.loadData(mContext, webView, bean.getData().get(0).getPeriodContent());
                    // Appends rather than replaces, so a second successful call would show each
                    // attachment twice.
                    listFuJian.addAll(bean.getData().get(0).getRecommendList());
                    adapter.notifyDataSetChanged();
                    llMain.setVisibility(View.VISIBLE);
                } else showToast(bean.getMsg());
            }
        });
    }

    private void startRenGou() {
        //先进行认购判断
        networkRequest.setURL(RequestUrl.ProductBookingAddVis + "?SubProductId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.request(2, "产品列表-认购判断", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This local bean shadows the field. Inside this callback, a bare bean means the
                // eligibility reply and BaseInfoFragment.this.bean means the stored detail.
                RenGouPanDuanBean bean = gson.fromJson(result, RenGouPanDuanBean.class);
                if ("true".equals(bean.getState())) {
                    RenGouPanDuanBean.DataBean renGouData = bean.getData().get(0);
                    ProductBean.DataBean entity = new ProductBean.DataBean();
                    // The product id from the detail and the ProductId extra must be numeric
                    // strings, because Integer.parseInt throws on anything else.
                    entity.setProductId(Integer.parseInt(BaseInfoFragment.this.bean.getData().get(0).getProductId()));
                    entity.setSubProductName(renGouData.getSubProductName());
                    entity.setSubProductId(Integer.parseInt(mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId)));
                    entity.setCurrencyType(renGouData.getCurrencyType());
                    // An empty or null booking fee becomes 0, and a value like "1.5" becomes 1.5.
                    // The close period is handled the same way, so "" gives 0 and "12" gives 12.
                    entity.setBookingFee(TextUtils.isEmpty(BaseInfoFragment.this.bean.getData().get(0).getBookingFee()) ?
                            0 : Double.parseDouble(BaseInfoFragment.this.bean.getData().get(0).getBookingFee()));
                    entity.setProductClosePeriod(TextUtils.isEmpty(BaseInfoFragment.this.bean.getData().get(0).getProductClosePeriod()) ?
                            0 : Integer.parseInt(BaseInfoFragment.this.bean.getData().get(0).getProductClosePeriod()));
                    entity.setProductCloseUnit(BaseInfoFragment.this.bean.getData().get(0).getProductCloseUnit());
                    entity.setDeductionmethod(BaseInfoFragment.this.bean.getData().get(0).getDeductionmethod());
                    // Contract, investor and product flags come from the eligibility reply, as do
                    // the contact name and phone, because bare bean is the local reply. The fee,
                    // close period, unit and deduction method come from the stored detail.
                    BaseInfoFragment.this.startActivity(new Intent(mContext, CommitActivity.class)
                            .putExtra(IntentUtil.IntentKey.ProductBean, entity)
                            .putExtra(IntentUtil.IntentKey.IsShowContract, renGouData.getIsContract())
                            .putExtra(IntentUtil.IntentKey.IsShowInvestors, renGouData.getIsInvestors())
                            .putExtra(IntentUtil.IntentKey.IsShowProduct, renGouData.getIsProduct())
                            .putExtra(IntentUtil.IntentKey.userName, bean.getData().get(0).getCompanyContract())
                            .putExtra(IntentUtil.IntentKey.userPhone, bean.getData().get(0).getContacMobilephone()));
                } else showToast(bean.getMsg());
            }
        });
    }

}
