/*
 * Lets the user change the amount of an existing booking. initData fills the read-only fields from
 * intent extras, wires the stepper buttons and an amount watcher, then calls getData. getData
 * loads the booking's edit details, reveals the form and picks which rows to show from the product
 * attribute and account type. From then on, every amount change recomputes the fee from the loaded
 * percentage and asks the server for the expected rate, using benefit and term ids stored as view
 * tags. commit checks the amount and sends it with the booking and user ids, closing the screen on
 * success.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.EditDetailBean;
import com.bm.lpgj.bean.deal.ExpectRateBean;
import com.bm.lpgj.util.DecimalFormatUtils;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class EditDetailActivity extends BaseActivityLuPu {
    private RelativeLayout rl_root;
    //重置立即预约
    private Button bt_reset, bt_commit;

    //-        +
    private TextView tv_subtract, tv_add;
    private EditText et_number;


    private TextView tv_subscription_fee;
    private TextView tv_subscription_edit_moneyType;
    private TextView tv_customer_name;
    private TextView tv_product_name;
    private TextView tv_select_product_benefit_type;
    private TextView tv_select_product_term;
    private TextView tv_expected_rate_of_return;
    private TextView et_link_name;
    private TextView et_link_phone;

    /**
     * Set from the edit-detail response and sent as SubProductID when asking for the expected
     * rate.
     */
    private String subProductId;
    /**
     * Fee percentage from the edit-detail response; it stays 0.0 until then, so any calculation
     * before the load yields a zero fee.
     */
    private Double bookingFeeShow = 0.0;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_edit);
        setTitleBarTitle("修改预约单");

        rl_root = (RelativeLayout) findViewById(R.id.rl_root);

        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);

        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_add = (TextView) findViewById(R.id.tv_add);
        et_number = (EditText) findViewById(R.id.et_number);

        tv_subscription_fee = (TextView) findViewById(R.id.tv_subscription_fee);
        tv_subscription_edit_moneyType = (TextView) findViewById(R.id.tv_subscription_edit_moneyType);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_select_product_benefit_type = (TextView) findViewById(R.id.tv_select_product_benefit_type);
        tv_select_product_term = (TextView) findViewById(R.id.tv_select_product_term);
        tv_expected_rate_of_return = (TextView) findViewById(R.id.tv_expected_rate_of_return);
        et_link_name = (TextView) findViewById(R.id.et_link_name);
        et_link_phone = (TextView) findViewById(R.id.et_link_phone);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(IntentUtil.IntentKey.AccountName)) {
            tv_customer_name.setText(getIntent().getStringExtra(IntentUtil.IntentKey.AccountName));
        }
        if (getIntent().hasExtra(IntentUtil.IntentKey.ProductName)) {
            tv_product_name.setText(getIntent().getStringExtra(IntentUtil.IntentKey.ProductName));
        }
        if (getIntent().hasExtra(IntentUtil.IntentKey.SubscriptionAmount)) {
            // The amount is set before the text watcher is added below, so this initial value does
            // not trigger a rate request or fee calculation.
            et_number.setText(getIntent().getStringExtra(IntentUtil.IntentKey.SubscriptionAmount));
        }
        if (getIntent().hasExtra(IntentUtil.IntentKey.moneyType)) {
            tv_subscription_edit_moneyType.setText(getIntent().getStringExtra(IntentUtil.IntentKey.moneyType));
        }

        // The form stays hidden until getData gets a successful response.
        rl_root.setVisibility(View.GONE);
        bt_commit.setOnClickListener(v -> {
            commit();
        });

        bt_reset.setOnClickListener(v -> {
            et_number.setText("");
        });
        tv_subtract.setOnClickListener(v -> {
            String number = et_number.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                number = "0";
            }
            try {
                long num = Long.parseLong(number);
                // An empty field counts as 0, and this button never takes the value below 0: at
                // "0" nothing happens, at "5" it becomes "4".
                if (num <= 0) {
                    return;
                }
                et_number.setText(String.valueOf(num - 1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        tv_add.setOnClickListener(v -> {
            String number = et_number.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                number = "0";
            }
            try {
                long num = Long.parseLong(number);
                num += 1;
                // Setting the text fires the watcher, so the fee and expected rate follow each
                // step; for example "999" becomes "1000" and both are recomputed.
                et_number.setText(String.valueOf(num));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke can send a new expected-rate request;
                // before getData has set the tags, getExpectedRate only clears the rate.
                getExpectedRate(false);
                calculation(false);
            }
        });

        getData();
    }


    /**
     * Fee = amount × bookingFeeShow / 100, rounded half-up to 3 decimals. For example, amount 1000
     * at 1.5 gives 15.000, shown as "15.00". Amount 3 at 1.25 gives 0.0375, rounded to 0.038 and
     * shown as is. A non-integer amount leaves the previous fee text in place.
     */
    private void calculation(boolean boa) {
        String number = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        try {
            long num = Long.parseLong(number);
            BigDecimal bigDecimal = new BigDecimal(num).multiply(new BigDecimal(bookingFeeShow)
                    .divide(new BigDecimal(100))).setScale(3, BigDecimal.ROUND_HALF_UP);
            double result = bigDecimal.doubleValue();
            String format = new DecimalFormat("0.000").format(result);
            // Drops only one trailing zero from the three-decimal text, so "15.000" becomes
            // "15.00" and "0.038" stays as it is.
            if ("0".equals(format.substring(format.length() - 1, format.length()))) {
                format = format.substring(0, format.length() - 1);
                tv_subscription_fee.setText(format);
            } else {
                tv_subscription_fee.setText(format);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        networkRequest.setURL(RequestUrl.BookingEditDetail + "?BookingId=" + getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.request(2, "交易-认购-订单详情-编辑", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EditDetailBean bean = gson.fromJson(json, EditDetailBean.class);
                if ("true".equals(bean.getState())) {
                    rl_root.setVisibility(View.VISIBLE);
                    // For the "权益类" attribute the benefit-type, term and expected-rate rows are
                    // hidden; for any other attribute only the fee row is hidden. In each case the
                    // hidden view is the text view's parent row.
                    if ("权益类".equals(bean.getData().get(0).getAttribute())) {
                        ((View) tv_select_product_benefit_type.getParent()).setVisibility(View.GONE);
                        ((View) tv_select_product_term.getParent()).setVisibility(View.GONE);
                        ((View) tv_expected_rate_of_return.getParent()).setVisibility(View.GONE);
                    } else {
                        ((View) tv_subscription_fee.getParent()).setVisibility(View.GONE);
                    }
                    // Contact name and phone rows are hidden for "个人客户" accounts.
                    if ("个人客户".equals(bean.getData().get(0).getAccountType())) {
                        ((View) et_link_name.getParent()).setVisibility(View.GONE);
                        ((View) et_link_phone.getParent()).setVisibility(View.GONE);
                    }
                    subProductId = bean.getData().get(0).getSubProductId();
                    et_link_name.setText(bean.getData().get(0).getCompanyContract());
                    et_link_phone.setText(bean.getData().get(0).getContacMobilephone());

                    tv_select_product_benefit_type.setText(bean.getData().get(0).getBenefitType());
                    // The ids kept as tags are what getExpectedRate sends; until they are set it
                    // skips the request.
                    tv_select_product_benefit_type.setTag(bean.getData().get(0).getProductBenefitId());

                    tv_select_product_term.setText(bean.getData().get(0).getProductPeriodShow());
                    tv_select_product_term.setTag(String.valueOf(bean.getData().get(0).getProductPeriodID()));

                    tv_expected_rate_of_return.setText(bean.getData().get(0).getExpectedRate());
                    // An empty or missing fee value is treated as 0.
                    bookingFeeShow = Double.parseDouble(TextUtils.isEmpty(bean.getData().get(0).getBookingFeeShow()) ? "0" : bean.getData().get(0).getBookingFeeShow());

                    // The fee is computed here for the amount already in the field, because
                    // setting it in initData did not pass through the watcher.
                    calculation(false);

                    et_number.setFocusable(true);
                    et_number.setFocusableInTouchMode(true);
                    // Moving the cursor is posted so it runs after the current pass, once the
                    // field is focusable and holds its text, placing the cursor after the amount.
                    et_number.post(new Runnable() {
                        @Override
                        public void run() {
                            et_number.setSelection(et_number.length());
                        }
                    });
                    et_number.requestFocus();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void getExpectedRate(boolean boa) {
        // If the term id, the benefit id or the amount is missing, the rate is cleared and no
        // request is sent.
        if (tv_select_product_term.getTag() == null) {
            tv_expected_rate_of_return.setText("");
            return;
        }
        if (tv_select_product_benefit_type.getTag() == null) {
            tv_expected_rate_of_return.setText("");
            return;
        }
        String amount = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            tv_expected_rate_of_return.setText("");
            return;
        }

        networkRequest.setURL(RequestUrl.ExpectedRate);
        networkRequest.putParams("SubProductID", subProductId);
        networkRequest.putParams("ProductBenefit", tv_select_product_benefit_type.getTag().toString());
        networkRequest.putParams("ProductPeriodID", tv_select_product_term.getTag().toString());
        networkRequest.putParams("Amount", amount);
        networkRequest.request(2, "根据输入认购金额获取预期收益率", null, boa, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ExpectRateBean bean = gson.fromJson(json, ExpectRateBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first data entry's rate is shown; a false state shows the server
                    // message and keeps the old rate.
                    tv_expected_rate_of_return.setText(bean.getData().get(0).getExpectedRate());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void commit() {
        String amount = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("认购金额不能为空");
            return;
        }
        // parseMoney runs after the empty check, so a blank field gets its own message; a value of
        // 0 or less is rejected.
        if (DecimalFormatUtils.parseMoney(amount) <= 0) {
            showToast("认购金额不能为0");
            return;
        }


        // The amount goes in the query string together with the booking id and the current user id
        // as FAId.
        networkRequest.setURL(RequestUrl.BookingEdit + "?BookingId=" + getIntent().getStringExtra(IntentUtil.IntentKey.BookingId) + "&FAId=" + SharedUtil.getUserId() + "&Amount=" + amount);
        networkRequest.request(2, "交易-认购-订单详情-编辑", bt_commit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EditDetailBean bean = gson.fromJson(json, EditDetailBean.class);
                // On success the screen just closes; a failure shows the server message and leaves
                // the input in place for another try.
                if ("true".equals(bean.getState())) {
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
