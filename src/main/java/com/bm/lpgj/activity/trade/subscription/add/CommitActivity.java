/*
 * Shows the booking chosen in AddActivity, takes a top-up amount and posts it. initViews binds the
 * views and hides the optional rows, and initData loads the booking details by the BookingId extra
 * and wires the buttons. setData fills the header fields, shows the company contact rows for
 * non-individual accounts and starts a watcher that recomputes the fee from the amount. commit
 * reads the same BookingId extra and treats the contact rows' visibility as the signal that
 * contact details are required.
 */
package com.bm.lpgj.activity.trade.subscription.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.deal.SubscriptionAddBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 交易>认购订单>追加认购>提交保存
 */
public class CommitActivity extends BaseActivityLuPu {

    private TextView tv_customer_name;
    private ImageView iv_customer_name;

    private TextView tv_product_name;
    private ImageView iv_product_name;

    private TextView tv_subtract;
    private TextView tv_add;
    private EditText et_number;

    /**
     * A derived display only: the amount watcher writes it and reset clears it, and commit never
     * sends it.
     */
    private TextView tv_subscription_fee;

    private TextView tv_open_date;
    private TextView tv_currency_type;

    private EditText et_link_name;
    private EditText et_link_phone;

    private Button bt_reset;
    private Button bt_commit;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_commit);
        setTitleBarTitle("追加认购预约单");

        assignViews();
    }

    @Override
    public void initData() {
        request();

        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // 重置
        bt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is cleared before the fee. Clearing it fires the watcher, which
                // writes a zero fee, and the next line blanks that again.
                et_number.setText("");
                tv_subscription_fee.setText("");
                et_link_name.setText("");
                et_link_phone.setText("");
            }
        });

        // 数量加减
        tv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0. The value never goes below 0, and non-numeric text
                // is left untouched.
                String str = et_number.getText().toString().trim();
                long temp;
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                try {
                    temp = Long.parseLong(str);
                    if (temp <= 0)
                        return;
                    // Changing the text fires the watcher, so the fee follows each step once the
                    // details have loaded.
                    et_number.setText(String.valueOf(temp - 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_number.getText().toString().trim();
                long temp;
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                try {
                    // Starts from 0 when the field is empty, so the first tap gives 1.
                    temp = Long.parseLong(str);
                    temp++;
                    et_number.setText(String.valueOf(temp));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void assignViews(){
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        iv_customer_name = (ImageView) findViewById(R.id.iv_customer_name);

        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        iv_product_name = (ImageView) findViewById(R.id.iv_product_name);

        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_add = (TextView) findViewById(R.id.tv_add);
        et_number = (EditText) findViewById(R.id.et_number);

        tv_subscription_fee = (TextView) findViewById(R.id.tv_subscription_fee);

        tv_open_date = (TextView) findViewById(R.id.tv_open_date);
        tv_currency_type = (TextView) findViewById(R.id.tv_currency_type);

        et_link_name = (EditText) findViewById(R.id.et_link_name);
        et_link_phone = (EditText) findViewById(R.id.et_link_phone);

        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);

        ((View)tv_currency_type.getParent()).setVisibility(View.GONE);
        ((View)et_link_name.getParent()).setVisibility(View.GONE);
        ((View)et_link_phone.getParent()).setVisibility(View.GONE);

        // The arrow icons are hidden; no picker is attached to the customer or product fields on
        // this screen.
        iv_customer_name.setVisibility(View.GONE);
        iv_product_name.setVisibility(View.GONE);

    }

    private void request(){
        // The BookingId from the intent is sent in the URL query string.
        networkRequest.setURL(RequestUrl.AddBookingDetail+"?BookingId="+getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.request(2, "交易>追加认购>信息显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                SubscriptionAddBean base = gson.fromJson(message, SubscriptionAddBean.class);
                if ("true".equals(base.getState())) {
                    SubscriptionAddBean.DataBean dataBean = base.getData().get(0);

                    setData(dataBean);
                } else {
                    showToast(base.getMsg());
                }
            }
        });
    }

    private void setData(final SubscriptionAddBean.DataBean dataBean)
    {
        //TextView

        tv_customer_name.setText(dataBean.getCustomerName());
        tv_product_name.setText(dataBean.getProductName());
        tv_open_date.setText(dataBean.getPurchaseOpenDay());

        // Any account type other than the individual-customer value shows the company contact name
        // and mobile rows and prefills them.
        if (!"个人客户".equals(dataBean.getAccountType())){
            ((View)et_link_name.getParent()).setVisibility(View.VISIBLE);
            ((View)et_link_phone.getParent()).setVisibility(View.VISIBLE);

            et_link_name.setText(dataBean.getCompanyContract());
            et_link_phone.setText(dataBean.getContacMobilephone());
        }
        // 输入监听
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressWarnings ("PointlessBooleanExpression")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressWarnings ("PointlessBooleanExpression")
            @Override
            public void afterTextChanged(Editable s) {

                String str = et_number.getText().toString().trim();

                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                try {
                    long temp = Long.parseLong(str);

                    // BookingFee is treated as a percentage; an empty value counts as 0, which
                    // makes the fee 0.
                    double fee = TextUtils.isEmpty(dataBean.getBookingFee())?0:Double.parseDouble(dataBean.getBookingFee());

                    BigDecimal bd1 = new BigDecimal(temp);
                    BigDecimal bd2 = new BigDecimal(fee);

                    // The fee is amount × BookingFee / 100, rounded half-up to three decimals.
                    // Example: amount 100000 with BookingFee 1.5 gives 100000 × 0.015 = 1500.000.
                    BigDecimal bd3 = bd2.divide(new BigDecimal(100));

                    BigDecimal bd4 = bd1.multiply(bd3);

                    double result = bd4.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();

                    DecimalFormat format = new DecimalFormat("0.000");

                    String stemp = format.format(result);

                    // Only one trailing zero is trimmed: 1500.000 displays as 1500.00, while 0.038
                    // stays as it is.
                    if ("0".equals(stemp.substring(stemp.length() - 1, stemp.length()))){

                        tv_subscription_fee.setText(stemp.substring(0,stemp.length() - 1));
                    }else {
                        tv_subscription_fee.setText(stemp);
                    }
                } catch (NumberFormatException e) {
                    // Non-numeric amount text leaves the previous fee on screen.
                    e.printStackTrace();
                }
            }
        });
    }

    private void commit(){
        String str = et_number.getText().toString().trim();
        // The amount is required and is sent as typed, not the derived fee.
        if (TextUtils.isEmpty(str)){
            showToast("请输入认购金额");
            return;
        }
        networkRequest.setURL(RequestUrl.AddBookingAgin);
        networkRequest.putParams("Amount",str);
        networkRequest.putParams("BookingId",getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        // Visible contact rows mean setData saw a non-individual account, so both contact fields
        // become required; the empty field's hint is shown as the toast.
        if (((View)et_link_name.getParent()).getVisibility() == View.VISIBLE){
            String linkName = et_link_name.getText().toString().trim();
            String linkPhone = et_link_phone.getText().toString().trim();

            if (TextUtils.isEmpty(linkName)){
                showToast(et_link_name.getHint());
                return;
            }
            if (TextUtils.isEmpty(linkPhone)){
                showToast(et_link_phone.getHint());
                return;
            }
            networkRequest.putParams("CompanyContract",linkName);
            networkRequest.putParams("ContacMobilephone",linkPhone);
        }

        networkRequest.request(2, "交易>追加认购>提交保存", bt_commit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                BaseBean base = gson.fromJson(message, BaseBean.class);
                if ("true".equals(base.getState())) {

                    // On success the screen closes. AddActivity already finished itself, so the
                    // user returns past it.
                    finish();
                } else {
                    showToast(base.getMsg());
                }
            }
        });
    }

}
