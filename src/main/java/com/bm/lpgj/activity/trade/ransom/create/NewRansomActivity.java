/*
 * Builds a redemption order for one contract and submits it. initData reads the contract number
 * from the intent and loads the contract's share details; setData stores them in basic and reveals
 * the form. The share field is capped locally as the user types, and checked by the server through
 * getOtherValue whenever it loses focus. That check fills in the remaining share, fee and
 * reference amount, and records the accepted value in checkedShare. commit only submits when the
 * typed share equals checkedShare, and it holds isCommiting while the save runs so late check
 * responses are ignored.
 */
package com.bm.lpgj.activity.trade.ransom.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.ransom.RansomActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.deal.RansomAddInfoBean;
import com.bm.lpgj.bean.deal.RansomCheckBean;
import com.bm.lpgj.util.DecimalFormatUtils;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

/**
 * 预约赎回新建赎回单界面
 */
public class NewRansomActivity extends BaseActivityLuPu {
    private TextView tv_customer_name;
    private TextView tv_product_name;
    private TextView tv_subtract;
    private TextView tv_add;
    private TextView et_ransom_share;
    private TextView tv_open_date;
    private TextView tv_open_share;
    private TextView tv_close_share;
    private TextView tv_renewal_share;
    private TextView tv_renewal_share_value;
    private TextView tv_ransom_amount;
    private TextView tv_ransom_fee;
    private TextView tv_can_partial_redemption;
    private LinearLayout ll_bottom;
    private Button bt_reset;
    private Button bt_commit;
    private String ContractNo;
    private RelativeLayout rl_root;
    private EditText et_link_name;
    private EditText et_link_phone;
    /**
     * Contract details from the detail request; null until that request succeeds, and read by the
     * watcher, the share check and commit.
     */
    private RansomAddInfoBean.DataBean basic;
    /**
     * True from the start of commit until its save request finishes; while set, getOtherValue
     * sends nothing and drops any check response that arrives.
     */
    private boolean isCommiting = false;
    /**
     * Last share string the server accepted; commit compares the current input against it, so a
     * value edited after a check must be checked again before it can be saved.
     */
    private String checkedShare = "";

    private void assignViews() {
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_add = (TextView) findViewById(R.id.tv_add);
        et_ransom_share = (EditText) findViewById(R.id.et_ransom_share);
        tv_open_date = (TextView) findViewById(R.id.tv_open_date);
        tv_open_share = (TextView) findViewById(R.id.tv_open_share);
        tv_close_share = (TextView) findViewById(R.id.tv_close_share);
        tv_renewal_share = (TextView) findViewById(R.id.tv_renewal_share);
        tv_renewal_share_value = (TextView) findViewById(R.id.tv_renewal_share_value);
        tv_ransom_amount = (TextView) findViewById(R.id.tv_ransom_amount);
        tv_ransom_fee = (TextView) findViewById(R.id.tv_ransom_fee);
        tv_can_partial_redemption = (TextView) findViewById(R.id.tv_can_partial_redemption);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        et_link_name = (EditText) findViewById(R.id.et_link_name);
        et_link_phone = (EditText) findViewById(R.id.et_link_phone);

        // The form stays hidden until the detail request succeeds, so the fields cannot be used
        // before basic is set.
        rl_root.setVisibility(View.GONE);
        et_ransom_share.requestFocus();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_ransom);
        setTitleBarTitle("新建赎回单");
        assignViews();
    }

    @Override
    public void initData() {
        ContractNo = getIntent().getStringExtra(IntentUtil.IntentKey.ContractNo);
        request();
        addListener();
    }

    private void addListener() {
        bt_commit.setOnClickListener(v -> commit());
        // Reset also clears checkedShare, so the next commit forces a fresh server check even when
        // the same share is typed again.
        bt_reset.setOnClickListener(v -> {
            checkedShare = "";
            et_ransom_share.setText("");
            tv_renewal_share.setText("");
            tv_renewal_share_value.setText("");
            tv_ransom_amount.setText("");
            tv_ransom_fee.setText("");
        });
        et_ransom_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ransomShare = et_ransom_share.getText().toString().trim();
                if (TextUtils.isEmpty(ransomShare)) {
                    return;
                }
                // Local cap on the redeemable share. With open 100 and closed 50, the cap is 150
                // when closed-period redemption is "是", otherwise 100; typing 120 in the second
                // case clears the field.
                double maxValue;
                if ("是".equals(basic.getClosePeriodRedeem())) {
                    maxValue = DecimalFormatUtils.parseMoney(basic.getOpenShare()) + DecimalFormatUtils.parseMoney(basic.getClosedShare());
                } else {
                    maxValue = DecimalFormatUtils.parseMoney(basic.getOpenShare());
                }
                if (DecimalFormatUtils.parseMoney(ransomShare) > maxValue) {
                    showToast("超出可赎回份额，请重新输入");
                    // Clearing the text fires this watcher again, and that call returns early on
                    // the empty check above.
                    et_ransom_share.setText("");
                }
            }
        });
        // Losing focus is what starts the server check; dispatchTouchEvent clears focus when the
        // user taps outside the field.
        et_ransom_share.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                getOtherValue();
            }
        });
    }

    private void commit() {
        // Set first so that a share check started by the same tap is blocked; every early return
        // below sets it back to false.
        isCommiting = true;
        String ransomShare = et_ransom_share.getText().toString().trim();
        if (TextUtils.isEmpty(ransomShare)) {
            showToast("请输入赎回份额");
            isCommiting = false;
            return;
        }
        if (DecimalFormatUtils.parseMoney(ransomShare) <= 0) {
            showToast("赎回份额不能为0");
            isCommiting = false;
            return;
        }
        // Example: a check accepted "100", then the user typed "80" and tapped submit. "80" does
        // not match, so a new check runs and the user has to tap submit again.
        if (!ransomShare.equals(checkedShare)) {
            showToast("正在校验赎回份额，请稍后提交");
            // Cleared before getOtherValue, which does nothing while isCommiting is true.
            isCommiting = false;
            getOtherValue();
            return;
        }
        String name = et_link_name.getText().toString().trim();
        String phone = et_link_phone.getText().toString().trim();
        // Only institutional clients must give a contact name and phone; each field's hint is used
        // as the prompt.
        if ("机构客户".equals(basic.getAccountType())) {
            if (TextUtils.isEmpty(name)) {
                showToast(et_link_name.getHint());
                isCommiting = false;
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                showToast(et_link_phone.getHint());
                isCommiting = false;
                return;
            }
        }
        // The fee, remaining share, remaining value and reference amount are read from the labels
        // that the last accepted check filled in.
        networkRequest.setURL(RequestUrl.RedeemAdd);
        networkRequest.putParams("CompanyContract", name);
        networkRequest.putParams("ContacMobilephone", phone);

        networkRequest.putParams("ReDeemId", "");

        networkRequest.putParams("Redeemshare", ransomShare);
        networkRequest.putParams("RedeemFee", tv_ransom_fee.getText().toString().trim());
        networkRequest.putParams("SYShare", tv_renewal_share.getText().toString().trim());
        networkRequest.putParams("SYAmount", tv_renewal_share_value.getText().toString().trim());

        networkRequest.putParams("ProductId", basic.getProductId());
        networkRequest.putParams("SubProductId", basic.getSubProductId());
        networkRequest.putParams("AccountId", basic.getCustomerID());
        networkRequest.putParams("OpenDate", basic.getRedeemOpenDayShow());
        networkRequest.putParams("Currency", basic.getCurrency());
        networkRequest.putParams("ReferenceAmount", tv_ransom_amount.getText().toString().trim());
        networkRequest.putParams("FaId", SharedUtil.getUserId());
        networkRequest.putParams("ContractNo", basic.getContractNo());
        networkRequest.request(2, "赎回单新建保存", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                BaseBean baseBean = gson.fromJson(jsonString, BaseBean.class);
                if ("true".equals(baseBean.getState())) {
                    // Success dialog with the title, divider and cancel button hidden; only the
                    // message and the confirm button remain.
                    HintDialog dialog = new HintDialog(mContext);
                    dialog.line.setVisibility(View.GONE);
                    ((View) dialog.tvTitle.getParent()).setVisibility(View.GONE);
                    dialog.tvCancel.setVisibility(View.GONE);
                    dialog.tvContent.setText("赎回订单已提交，需机构负责人审批，请及时沟通，确保时效");

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = DisplayUtils.dip2px(mContext, 15);
                    params.bottomMargin = DisplayUtils.dip2px(mContext, 15);
                    params.leftMargin = DisplayUtils.dip2px(mContext, 15);
                    params.rightMargin = DisplayUtils.dip2px(mContext, 15);

                    dialog.tvContent.setGravity(Gravity.CENTER);
                    dialog.tvContent.setLayoutParams(params);
                    dialog.tvContent.setTextSize(17);
                    dialog.tvConfirm.setTextSize(17);
                    dialog.setOnCallback(new HintDialog.OnCallback() {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }

                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // Confirming opens the redemption list and closes this form.
                            startActivity(new Intent(mContext, RansomActivity.class));
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                isCommiting = false;
            }
        });
    }

    private void request() {
        // The contract number is passed in the query string instead of as a request parameter.
        networkRequest.setURL(RequestUrl.RedeemAddDetail + "?ContractNo=" + ContractNo);
        networkRequest.request(2, "赎回单新建显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                RansomAddInfoBean chooseProductInfoBean = gson.fromJson(jsonString, RansomAddInfoBean.class);
                if ("true".equals(chooseProductInfoBean.getState())) {
                    rl_root.setVisibility(View.VISIBLE);
                    setData(chooseProductInfoBean.getData());
                } else {
                    showToast(chooseProductInfoBean.getMsg());
                    // Without the details the form cannot be filled in, so the screen closes on
                    // failure.
                    finish();
                }
            }
        });

    }

    /**
     * Clears every value that was derived from a share, so no result of an earlier check is shown
     * for the loaded contract.
     */
    private void setData(RansomAddInfoBean.DataBean data) {
        basic = data;
        tv_customer_name.setText(data.getAccountName());
        tv_product_name.setText(data.getProductName());
        et_ransom_share.setText("");
        tv_open_date.setText(data.getRedeemOpenDayShow());
        tv_open_share.setText(data.getOpenShare());
        tv_close_share.setText(data.getClosedShare());
        tv_renewal_share.setText("");
        tv_renewal_share_value.setText("");
        tv_ransom_amount.setText("");
        tv_ransom_fee.setText("");
        tv_can_partial_redemption.setText(data.getPartRedeem());

        if ("机构客户".equals(data.getAccountType())) {
            et_link_name.setVisibility(View.VISIBLE);
            et_link_phone.setVisibility(View.VISIBLE);

            et_link_name.setText(data.getCompanyContract());
            et_link_phone.setText(data.getContacMobilephone());
        } else {
            et_link_name.setVisibility(View.GONE);
            et_link_phone.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the typed share with the contract's open and closed shares to the server for checking.
     * On success it copies the server's remaining share, remaining value, fee and reference amount
     * into the labels.
     */
    private void getOtherValue() {
        if (isCommiting) {
            return;
        }
        String ransomShare = et_ransom_share.getText().toString().trim();
        if (TextUtils.isEmpty(ransomShare)) {
            return;
        }

        networkRequest.setURL(RequestUrl.RedeemShareChange);
        networkRequest.putParams("PartRedeem", basic.getPartRedeem());
        networkRequest.putParams("Redeemshare", ransomShare);
        networkRequest.putParams("OpenShare", basic.getOpenShare());
        networkRequest.putParams("ClosedShare", basic.getClosedShare());
        networkRequest.putParams("ContractNo", basic.getContractNo());
        networkRequest.putParams("IsProductClose", "");
        // The check runs without a loading indicator, so the user can keep editing while it is in
        // flight.
        networkRequest.request(2, "交易>预约赎回-编辑赎回份额检查", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                // Drops a response that arrives after commit has started, so the labels and
                // checkedShare stay as commit read them.
                if (isCommiting) {
                    return;
                }
                RansomCheckBean chooseProductInfoBean = gson.fromJson(jsonString, RansomCheckBean.class);
                // Any message other than the plain success text is shown, even when the state is
                // true.
                if (!TextUtils.isEmpty(chooseProductInfoBean.getMsg()) && !"请求成功".equals(chooseProductInfoBean.getMsg())) {
                    showToast(chooseProductInfoBean.getMsg());
                }
                if ("true".equals(chooseProductInfoBean.getState())) {
                    // Records the share that was sent, not the current text, so an edit made while
                    // the request was in flight will not match at commit.
                    checkedShare = ransomShare;
                    tv_renewal_share.setText(chooseProductInfoBean.getData().getSYShare());
                    tv_renewal_share_value.setText(chooseProductInfoBean.getData().getSYAmount());
                    tv_ransom_fee.setText(chooseProductInfoBean.getData().getRedeemFee());
                    tv_ransom_amount.setText(chooseProductInfoBean.getData().getReferenceAmount());
                } else {
                    // On rejection only the input is cleared; checkedShare and the labels keep the
                    // last accepted values.
                    et_ransom_share.setText("");
                }
            }
        });
    }

    /**
     * On a touch down outside the focused EditText, clears its focus and hides the keyboard. For
     * the share field, this also starts the server check through the focus listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
