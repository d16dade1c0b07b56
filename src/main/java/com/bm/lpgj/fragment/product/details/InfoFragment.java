/*
 * Loads one product's detail record, using the product id from the hosting activity's intent, and
 * shows its title in a TextView and its content in a WebView through ToolsLuPu.loadData. initView
 * looks up both views before initData sends the request, since the callback writes into them.
 */
package com.bm.lpgj.fragment.product.details;

import android.webkit.WebView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.ProductDetailsInfoBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

public class InfoFragment extends BaseFragmentLuPu {

    private TextView tvName;
    private WebView webViewContent;

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {
        getData();
    }

    private void assignViews() {
        tvName = (TextView) getView().findViewById(R.id.tv_chengli_product_details_1_name);// 名称
        webViewContent = (WebView) getView().findViewById(R.id.webView_chengli_product_details_1_content);// 内容
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_chengli_product_details_1);
    }

    private void getData() {
        // 查询产品信息
        networkRequest.setURL(RequestUrl.QueryProductSingleDetail + "?ProductId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        // The id is appended to the URL as a query string rather than sent as a parameter.
        networkRequest.request(1, "产品信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductDetailsInfoBean bean = gson.fromJson(result, ProductDetailsInfoBean.class);
                // Only the first element of data is shown; any other state shows the server's
                // message.
                if ("true".equals(bean.getState())) {
                    tvName.setText(bean.getData().get(0).getTitle());

                    ToolsLuPu.loadData(mContext, webViewContent, bean.getData().get(0).getContent());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
