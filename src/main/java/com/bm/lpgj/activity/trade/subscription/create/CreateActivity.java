/*
 * Lets the user pick a product and a customer on two picker screens, then asks the server whether
 * that customer may subscribe to that sub-product. If the server allows it, this screen opens
 * CommitActivity with the product data, the customer and the server's flags, then closes. Tapping
 * either product view opens SearchProductActivity, and tapping either customer view opens
 * SearchCustomerActivity. onActivityResult stores what each picker returns in fields, and getData
 * reads those fields when the subscription button is pressed. No request is sent until a product
 * is set and the customer id is non-empty.
 */
package com.bm.lpgj.activity.trade.subscription.create;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.JudgeSubscriptionBean;
import com.bm.lpgj.bean.deal.ProductBean;
import com.bm.lpgj.bean.deal.SelectProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

/**
 * @Description 功能描述：我要认购
 */

public class CreateActivity extends BaseActivityLuPu {

    /**
     * Request codes match each picker launch to its branch in onActivityResult, so the two values
     * only need to differ from each other.
     */
    private final int REQUEST_CODE_GET_PRODUCT = 170;//获取产品
    private final int REQUEST_CODE_GET_CUSTOMER = 187;//获取客户

    private TextView tv_product_name;
    private TextView tv_customer_name;
    private TextView tv_select_customer;
    private Button bt_subscription;
    private TextView tv_select_product;
    /**
     * Set only from the product picker's result; it stays null until then, and getData refuses to
     * continue while it is null.
     */
    private SelectProductBean.DataBean.ListSPBean product;//产品
    /**
     * Read from the "customerId" extra returned by the customer picker; null or empty blocks
     * submission in getData.
     */
    private String customerId;
    private String customerName;


    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_create);
        setTitleBarTitle("我要认购");
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_select_product = (TextView) findViewById(R.id.tv_select_product);
        tv_select_customer = (TextView) findViewById(R.id.tv_select_customer);
        bt_subscription = (Button) findViewById(R.id.bt_subscription);
    }

    @Override
    public void initData() {
        addListener();

    }

    private void addListener() {
        // The name view and the select view open the same picker, so tapping either one gives the
        // same result.
        tv_product_name.setOnClickListener(v -> startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT));
        tv_select_product.setOnClickListener(v -> startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT));
        tv_customer_name.setOnClickListener(v -> startActivityForResult(new Intent(mContext, SearchCustomerActivity.class), REQUEST_CODE_GET_CUSTOMER));
        tv_select_customer.setOnClickListener(v -> startActivityForResult(new Intent(mContext, SearchCustomerActivity.class), REQUEST_CODE_GET_CUSTOMER));
        // The button only validates and asks the server; navigation happens in the request
        // callback.
        bt_subscription.setOnClickListener(v -> getData());
    }

    /*
    判断是否可以提交
     */
    private void getData() {
        // Product is checked before customer, so when both are missing only the "please select a
        // product" toast shows.
        if(this.product==null) {
            showToast("请选择产品");
            return;
        }
        if(TextUtils.isEmpty(customerId)) {
            showToast("请选择客户");
            return;
        }

        // Copies the picker's string fields into the typed bean that CommitActivity receives; both
        // ids are parsed as int, and the local is final so the callback below can use it.
        final ProductBean.DataBean productBean = new ProductBean.DataBean();
        productBean.setProductId(Integer.parseInt(product.getProductId()));
        productBean.setSubProductName(product.getProductName());
        productBean.setSubProductId(Integer.parseInt(product.getSubProductID()));
        productBean.setCurrencyType(product.getCurrencyType());
        // An empty booking fee becomes 0, so "" gives 0.0 and "1.5" gives 1.5; the close period
        // below maps empty to 0 in the same way.
        productBean.setBookingFee(TextUtils.isEmpty(product.getBookingFee()) ? 0 : Double.parseDouble(product.getBookingFee()));
        productBean.setProductClosePeriod(TextUtils.isEmpty(product.getProductClosePeriod()) ? 0 : Integer.parseInt(product.getProductClosePeriod()));
        productBean.setProductCloseUnit(product.getProductCloseUnit());
        productBean.setDeductionmethod(product.getDeductionmethod());

        // The eligibility query uses the customer id and the parsed sub-product id; for example,
        // customer "A1" with subProductID "42" appends ?AccountId=A1&SubProductId=42.
        networkRequest.setURL(RequestUrl.MyBookingAddVis + "?AccountId=" + customerId + "&SubProductId=" + productBean.getSubProductId());
        networkRequest.request(2, "交易-预约列表-我要认购-入口判断", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JudgeSubscriptionBean bean = gson.fromJson(result, JudgeSubscriptionBean.class);
                // The state is compared as the string "true"; any other value, null included,
                // shows the server's message instead.
                if ("true".equals(bean.getState())) {
                    // The first data element supplies the show-contract, show-investors,
                    // show-product and booking-fee flags, plus the contact name and phone for the
                    // next screen.
                    startActivity(new Intent(mContext, CommitActivity.class)
                            .putExtra(IntentUtil.IntentKey.ProductBean, productBean)
                            .putExtra(IntentUtil.IntentKey.AccountId, customerId)
                            .putExtra(IntentUtil.IntentKey.customerName, customerName)
                            .putExtra(IntentUtil.IntentKey.IsShowContract, bean.getData().get(0).getIsContract())
                            .putExtra(IntentUtil.IntentKey.IsShowInvestors, bean.getData().get(0).getIsInvestors())
                            .putExtra(IntentUtil.IntentKey.IsShowProduct, bean.getData().get(0).getIsProduct())
                            .putExtra(IntentUtil.IntentKey.IsBookingFee, bean.getData().get(0).getIsBookingFee())
                            .putExtra(IntentUtil.IntentKey.userName, bean.getData().get(0).getCompanyContract())
                            .putExtra(IntentUtil.IntentKey.userPhone, bean.getData().get(0).getContacMobilephone())
                    );
                    // Finishing removes this screen, so going back from CommitActivity does not
                    // return to it.
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the earlier product and customer selections
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_GET_PRODUCT) {
            // The picker returns the whole product object as a serializable extra under the
            // ProductBean key; it replaces any earlier choice.
            product = (SelectProductBean.DataBean.ListSPBean) data.getSerializableExtra(IntentUtil.IntentKey.ProductBean);
            tv_product_name.setText(product.getProductName());
        } else if (requestCode == REQUEST_CODE_GET_CUSTOMER) {
            // These keys must match the ones SearchCustomerActivity puts into its result intent.
            customerId = data.getStringExtra("customerId");
            customerName = data.getStringExtra("customerName");
            tv_customer_name.setText(customerName);
        }
    }


}
