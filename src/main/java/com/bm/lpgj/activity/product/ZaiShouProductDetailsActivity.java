/*
 * Shows the details of one product period and lets the user start a subscription for it, using the
 * id passed in the starting intent's ProductId extra. initData builds the attachment list and
 * sends the detail request. Its callback keeps the parsed response in bean, fills the title, web
 * content and attachment list, and then reveals the main layout. The button sends an eligibility
 * check to a second endpoint with the same id. On success it merges fields from that reply and
 * from bean into a ProductBean.DataBean and opens CommitActivity, so it expects the detail reply
 * to have arrived before the button is pressed.
 */
package com.bm.lpgj.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.client.RenGouPanDuanBean;
import com.bm.lpgj.bean.deal.ProductBean;
import com.bm.lpgj.bean.product.ZaiShouProductDetailsBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

public class ZaiShouProductDetailsActivity extends BaseActivityLuPu {

    private LinearLayout llMain;
    private TextView tvName;
    private WebView webView;
    private ListViewFullHeight lvFuJian;
    private Button btnAddYuYue;

    private TextView tvContent;

    /**
     * Backing list for the attachment adapter; the adapter is built on this same instance, so
     * appending here and notifying the adapter updates the rows.
     */
    private List listFuJian = new ArrayList<>();
    CommonBaseAdapter adapter;
    /**
     * Parsed detail response, written by getData's callback and read again by startRenGou when it
     * builds the subscription bean.
     */
    private ZaiShouProductDetailsBean bean;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_zai_shou_product_details);
        setTitleBarTitle("产品详情");
        assignViews();
    }

    private void assignViews() {
        llMain = (LinearLayout) findViewById(R.id.ll_zai_shou_product_details_main);
        tvName = (TextView) findViewById(R.id.tv_zai_shou_product_details_name);
        webView = (WebView) findViewById(R.id.webView_zai_shou_product_details_content);
        lvFuJian = (ListViewFullHeight) findViewById(R.id.lv_zai_shou_product_details_fuJian);
        btnAddYuYue = (Button) findViewById(R.id.btn_zai_shou_product_details_addYuYue);

        btnAddYuYue.setOnClickListener(v -> {
            startRenGou();
        });
    }

    //先判断有没有资格认购
    private void startRenGou() {
        // The intent's ProductId is sent here as SubProductId, while getData sends the same value
        // as ProductPeriodId.
        networkRequest.setURL(RequestUrl.ProductBookingAddVis + "?SubProductId=" + getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.request(2, "产品列表-认购判断",null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RenGouPanDuanBean resultBean = gson.fromJson(result, RenGouPanDuanBean.class);
                // Comparing from the literal side means a null state falls to the toast branch
                // instead of throwing.
                if ("true".equals(resultBean.getState())) {
                    RenGouPanDuanBean.DataBean dataBean = resultBean.getData().get(0);

                    // The subscription bean mixes two sources: name and currency come from the
                    // eligibility reply, while product id, fee, close period, close unit and
                    // deduction method come from the stored detail bean. The string fields are
                    // parsed to int or double, so a non-numeric value makes parseInt or
                    // parseDouble throw.
                    ProductBean.DataBean subBean = new ProductBean.DataBean();
                    subBean.setProductId(Integer.parseInt(bean.getData().get(0).getProductId()));
                    subBean.setSubProductName(dataBean.getSubProductName());
                    // The sub-product id is the intent's ProductId string parsed to an int.
                    subBean.setSubProductId(Integer.parseInt(getIntent().getStringExtra(IntentUtil.IntentKey.ProductId)));
                    subBean.setCurrencyType(dataBean.getCurrencyType());
                    subBean.setBookingFee(Double.parseDouble(bean.getData().get(0).getBookingFee()));
                    subBean.setProductClosePeriod(Integer.parseInt(bean.getData().get(0).getProductClosePeriod()));
                    subBean.setProductCloseUnit(bean.getData().get(0).getProductCloseUnit());
                    subBean.setDeductionmethod(bean.getData().get(0).getDeductionmethod());
                    // The three display flags from the eligibility reply are passed through
                    // unchanged, next to the built bean.
                    startActivity(new Intent(mContext, CommitActivity.class)
                            .putExtra(IntentUtil.IntentKey.ProductBean, subBean)
                            .putExtra(IntentUtil.IntentKey.IsShowContract,dataBean.getIsContract())
                            .putExtra(IntentUtil.IntentKey.IsShowInvestors, dataBean.getIsInvestors())
                            .putExtra(IntentUtil.IntentKey.IsShowProduct, dataBean.getIsProduct()));
                } else {
                    showToast(resultBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Each attachment row shows the recommendation's title and date.
        adapter = new CommonBaseAdapter<ZaiShouProductDetailsBean.DataBean.RecommendListBean>(mContext, listFuJian, R.layout.item_zai_shou_product_details_fujian) {
            @Override
            public void convert(CommonViewHolder helper, final int position, ZaiShouProductDetailsBean.DataBean.RecommendListBean item) {
                TextView name = (TextView) helper.getView(R.id.tv_item_zai_shou_product_details_fujian_name);
                TextView value = (TextView) helper.getView(R.id.tv_item_zai_shou_product_details_fujian_date);
                name.setText(item.getRecommendTile());
                value.setText(item.getRecommendDate());

            }
        };
        lvFuJian.setAdapter(adapter);
        // Opens PDFShowActivity with the tapped item's RecommendPath under the urlPath key.
        lvFuJian.setOnItemClickListener((parent, view, position, id) -> {
            ZaiShouProductDetailsBean.DataBean.RecommendListBean recommendListBean = (ZaiShouProductDetailsBean.DataBean.RecommendListBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.urlPath, recommendListBean.getRecommendPath());
            startActivity(PDFShowActivity.class, bundle);
        });
        getData();
    }

    private void getData() {
        networkRequest.setURL(RequestUrl.QueryProductPeriodDetail + "?ProductPeriodId=" + getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.request(1, "在售产品详情",null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                bean = gson.fromJson(result, ZaiShouProductDetailsBean.class);

                if ("true".equals(bean.getState())) {
                    tvName.setText(bean.getData().get(0).getPeriodTitle());

                    ToolsLuPu.loadData(mContext, webView, bean.getData().get(0).getPeriodContent());

                    // Appends without clearing; getData is only called from initData, so the list
                    // starts empty.
                    listFuJian.addAll(bean.getData().get(0).getRecommendList());
                    adapter.notifyDataSetChanged();
                    // The main layout is shown only after a successful reply; a failed state shows
                    // the message as a toast instead.
                    llMain.setVisibility(View.VISIBLE);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }
}
