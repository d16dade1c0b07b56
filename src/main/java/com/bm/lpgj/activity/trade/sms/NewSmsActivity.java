/*
 * Creates a new net-value SMS frequency rule for a customer and a product. The customer is picked
 * in SearchCustomerActivity and the product in SearchProductActivity, each started for a result
 * and delivered back through onActivityResult into the id and name fields. The product search is
 * filtered by the chosen customer, so the customer must be picked first. The frequency comes from
 * a fixed two-option pull-down. Commit checks customer, product and frequency in that order, then
 * posts them with the current user name to the add endpoint and finishes on a "true" state.
 */
package com.bm.lpgj.activity.trade.sms;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 新建净值短信频率定制
 *
 */

public class NewSmsActivity extends BaseActivityLuPu {

    private Button bt_reset, bt_commit;
    private LinearLayout ll_bottom;
    private TextView tv_key;
    private TextView tv_select_customer;
    private ImageView iv_select_customer;
    private TextView tv_select_product;
    private ImageView iv_select_product;
    private TextView tv_select_frequency;
    private ImageView iv_select_frequency;
    private PullDownDataDialog pullDownDataDialog;

    @Override
    public void initViews() {
        // Shares its layout with the edit screen, but here the customer and product arrows stay
        // visible and active.
        setContentLayout(R.layout.ac_edit_sms);
        setTitleBarTitle("新建净值短信频率定制");

        assignViews();
    }

    private void assignViews() {
        tv_key = (TextView) findViewById(R.id.tv_key);
        tv_select_customer = (TextView) findViewById(R.id.tv_select_customer);
        iv_select_customer = (ImageView) findViewById(R.id.iv_select_customer);
        tv_select_product = (TextView) findViewById(R.id.tv_select_product);
        iv_select_product = (ImageView) findViewById(R.id.iv_select_product);
        tv_select_frequency = (TextView) findViewById(R.id.tv_select_frequency);
        iv_select_frequency = (ImageView) findViewById(R.id.iv_select_frequency);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);
    }

    /**
     * The two request codes tell picker results apart in onActivityResult, so they only need to
     * differ from each other.
     */
    private final int REQUEST_CODE_GET_PRODUCT = 170;
    private final int REQUEST_CODE_GET_CUSTOMER = 187;

    @Override
    public void initData() {
        // Passes the current productId, which is null until a product has been chosen.
        tv_select_customer.setOnClickListener((View v) -> startActivityForResult(new Intent(mContext, SearchCustomerActivity.class)
                .putExtra(IntentUtil.IntentKey.ProductId, productId), REQUEST_CODE_GET_CUSTOMER));

        iv_select_customer.setOnClickListener((View v) -> startActivityForResult(new Intent(mContext, SearchCustomerActivity.class)
                .putExtra(IntentUtil.IntentKey.ProductId, productId), REQUEST_CODE_GET_CUSTOMER));

        tv_select_product.setOnClickListener((View v) -> {
            // Product choices are fetched for a customer, so without a customerId the customer
            // hint is shown instead of opening the picker.
            if (TextUtils.isEmpty(customerId)) {
                showToast(tv_select_customer.getHint());
                return;
            }

            startActivityForResult(new Intent(mContext, SearchProductActivity.class)
                    .putExtra(IntentUtil.IntentKey.AccountId, customerId), REQUEST_CODE_GET_PRODUCT);
        });

        iv_select_product.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(customerId)) {
                showToast(tv_select_customer.getHint());
                return;
            }

            startActivityForResult(new Intent(mContext, SearchProductActivity.class)
                    .putExtra(IntentUtil.IntentKey.AccountId, customerId), REQUEST_CODE_GET_PRODUCT);
        });

        // A new rule offers only one month or no sending.
        tv_select_frequency.setOnClickListener((View v) -> {
            List<String> list = new ArrayList<>();
            list.add("一个月");
            list.add("不发送");
            showSelectDialog(tv_select_frequency, list);
        });

        iv_select_frequency.setOnClickListener((View v) -> {
            List<String> list = new ArrayList<>();
            list.add("一个月");
            list.add("不发送");
            showSelectDialog(tv_select_frequency, list);
        });

        // Clears the ids and names as well as the texts, so commit sees nothing selected and the
        // product picker is blocked again until a customer is chosen.
        bt_reset.setOnClickListener((View v) -> {
            productId = null;
            productName = null;
            customerId = null;
            customerName = null;
            tv_select_customer.setText("");
            tv_select_product.setText("");
            tv_select_frequency.setText("");
        });

        bt_commit.setOnClickListener((View v) -> commit());
    }

    private void commit() {
        // Checks run customer, then product, then frequency; the first missing one shows its field
        // hint and stops the commit.
        if (TextUtils.isEmpty(customerId)) {
            showToast(tv_select_customer.getHint());
            return;
        }

        if (TextUtils.isEmpty(productId)) {
            showToast(tv_select_product.getHint());
            return;
        }

        String SMSFrequency = tv_select_frequency.getText().toString().trim();

        if (TextUtils.isEmpty(SMSFrequency)) {
            showToast(tv_select_frequency.getHint());
            return;
        }

        // Values go as request parameters rather than in the URL, together with the logged-in user
        // name.
        networkRequest.setURL(RequestUrl.SMSFrequencyAdd);
        networkRequest.putParams("SubProductId", productId);
        networkRequest.putParams("AccountId", customerId);
        networkRequest.putParams("SMSFrequency", SMSFrequency);
        networkRequest.putParams("UserName", SharedUtil.getUserName());
        // State "true" closes the screen; any other state shows the server msg and keeps the
        // entries for another try.
        networkRequest.request(2, "交易>净值短信频率定制-新建保存", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                if ("true".equals(bean.getState()))
                {
                    finish();
                } else
                    showToast(bean.getMsg());
            }
        });
    }

    /**
     * customerId and productId are set only by onActivityResult and cleared by reset; the names
     * are kept alongside for display.
     */
    private String customerId;
    private String customerName;//客户名称
    private String productId;
    private String productName;//产品名称

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the current selection untouched.
        if (resultCode != Activity.RESULT_OK)
            return;

        if (data == null)
            return;

        // These keys must match the extras that SearchProductActivity and SearchCustomerActivity
        // put into their result Intents.
        if (requestCode == REQUEST_CODE_GET_PRODUCT) {
            productId = data.getStringExtra("productId");
            productName = data.getStringExtra("productName");
            tv_select_product.setText(productName);
        } else if (requestCode == REQUEST_CODE_GET_CUSTOMER) {
            customerId = data.getStringExtra("customerId");
            customerName = data.getStringExtra("customerName");
            tv_select_customer.setText(customerName);
        }
    }

    /**
     * The dialog is built once and reused; each call replaces its rows, title and callback, and
     * the chosen text is written into tv_select.
     */
    private void showSelectDialog(final TextView tv_select, List<String> list) {
        if (pullDownDataDialog == null) {
            pullDownDataDialog = new PullDownDataDialog(mContext);
        }

        List<CommonRequestUtil.ListData> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonRequestUtil.ListData data = new CommonRequestUtil.ListData();
            data.setId("");
            data.setContent(list.get(i));
            listData.add(data);
        }
        pullDownDataDialog.setData(tv_select.getHint().toString(), listData);
        pullDownDataDialog.setOnCallback(new PullDownDataDialog.OnCallback() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                tv_select.setText(result);
            }
        });
        pullDownDataDialog.show();
    }
}
