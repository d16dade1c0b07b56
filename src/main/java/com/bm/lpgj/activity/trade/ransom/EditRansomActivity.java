/*
 * Loads one redemption order by the id passed in the intent, lets the user change the redeemed
 * share, and saves it. request() fetches the order, and setData() fills the views and keeps the
 * order's basic info in basic, which the input cap and both later requests read. When the input
 * loses focus, getOtherValue() sends the changed share to a server check. A successful check
 * records the share in checkedShare and refreshes the fee, amount and remaining-share values.
 * commit() saves only a share equal to checkedShare, and isCommiting stops a pending check from
 * changing the views once saving has begun.
 */
package com.bm.lpgj.activity.trade.ransom;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.deal.RansomCheckBean;
import com.bm.lpgj.bean.deal.RansomEditInfoBean;
import com.bm.lpgj.util.DecimalFormatUtils;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

//编辑赎回单
public class EditRansomActivity extends BaseActivityLuPu {

    private TextView tv_customer_name, tv_product_name, tv_subtract, tv_add, tv_open_date, tv_open_share, tv_close_share, tv_renewal_share
            , tv_renewal_share_value, tv_ransom_amount, tv_ransom_fee, tv_can_partial_redemption;
    private EditText et_ransom_share;
    private Button bt_reset, bt_commit;
    private LinearLayout ll_bottom;
    private RelativeLayout rl_root;

    private String redeemtId;//赎回id
    private RansomEditInfoBean.DataBean.BasicBean basic;//基本信息
    /**
     * Set while a save is under way; getOtherValue() starts no check while it is true, and a check
     * reply that arrives while it is true is dropped.
     */
    private boolean isCommiting = false;//是否正在提交数据
    /**
     * Last share text the server check accepted. It starts empty, so commit() refuses any changed
     * share until one check has succeeded.
     */
    private String checkedShare = "";

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_ransom);
        setTitleBarTitle("编辑赎回单");
        assignViews();
        addListener();
    }

    @Override
    public void initData() {
        redeemtId = getIntent().getStringExtra(IntentUtil.IntentKey.RedeemtId);
        request();
    }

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
        // Hidden until request() gets a successful reply, so the form is never shown without
        // loaded data.
        rl_root.setVisibility(View.GONE);
    }

    private void addListener() {
        // Marks a commit in progress on second-finger down and up events; returning false lets the
        // button still handle the touch and fire its click.
        bt_commit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
                isCommiting = true;
            } else if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                isCommiting = false;
            }
            return false;
        });
        bt_commit.setOnClickListener(view -> commit());
        bt_reset.setOnClickListener(view -> {
            // Clearing the input is harmless to the cap check, since afterTextChanged returns
            // early on empty text.
            et_ransom_share.setText("");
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
                // Runs after every edit. The cap is the open share, plus the closed share when
                // ClosePeriodRedeem is 是: open 100 and closed 50 give 150, so typing 160 clears
                // the field; with any other value the cap is 100.
                String shareS = et_ransom_share.getText().toString().trim();
                if (TextUtils.isEmpty(shareS)) return;
                double think_max;
                if ("是".equals(basic.getClosePeriodRedeem()))
                    think_max = DecimalFormatUtils.parseMoney(basic.getOpenShare()) +
                            DecimalFormatUtils.parseMoney(basic.getClosedShare());
                else
                    think_max = DecimalFormatUtils.parseMoney(basic.getOpenShare());

                if (DecimalFormatUtils.parseMoney(shareS) > think_max) {
                    showToast("超出可赎回份额，请重新输入");
                    et_ransom_share.setText("");
                }
            }
        });
        // Losing focus is what starts the server check, including the focus cleared by
        // dispatchTouchEvent when the user taps outside the field.
        et_ransom_share.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) getOtherValue();
        });
    }

    //赎回单编辑保存
    private void commit() {
        // Set at once so a check reply arriving after this tap cannot change the values about to
        // be sent; the empty, zero and unchecked exits below reset it.
        isCommiting = true;
        String shareS = et_ransom_share.getText().toString().trim();
        if (TextUtils.isEmpty(shareS)) {
            showToast("请输入赎回份额");
            isCommiting = false;
            return;
        }
        if (DecimalFormatUtils.parseMoney(shareS) <= 0) {
            showToast("赎回份额不能为0");
            isCommiting = false;
            return;
        }
        // An unchanged share needs no save, so the screen just closes; for example, an original
        // 100 and a typed 100.0 compare equal as doubles.
        if (Double.parseDouble(basic.getRedeemshare()) == Double.parseDouble(shareS)) {
            finish();
            return;
        }
        // Only a share the server check accepted may be saved. Otherwise a check starts now and
        // the user must tap again after it succeeds; isCommiting is cleared first so
        // getOtherValue() does not skip it.
        if (!shareS.equals(checkedShare)) {
            showToast("正在校验赎回份额，请稍后提交");
            isCommiting = false;
            getOtherValue();
            return;
        }

        // Fee, remaining share and amounts are read back from the views, which hold the last
        // successful check's values or, before any check, the loaded order's values.
        networkRequest.setURL(RequestUrl.RedeemEditTitle);
        networkRequest.putParams("ReDeemId", redeemtId);
        networkRequest.putParams("Redeemshare", shareS);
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
        networkRequest.request(2, "赎回单编辑保存", et_ransom_share, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                // On success, a dialog with no title and a single button is shown, and the screen
                // closes only when the user confirms it.
                if ("true".equals(baseBean.getState())) {
                    //msg=赎回订单已提交，需机构负责人审批，请及时沟通，确保时效
                    HintDialog hintDialog = new HintDialog(mContext);
                    hintDialog.line.setVisibility(View.GONE);
                    ((View) hintDialog.tvTitle.getParent()).setVisibility(View.GONE);
                    hintDialog.tvCancel.setVisibility(View.GONE);
                    hintDialog.tvContent.setText("赎回订单已提交，需机构负责人审批，请及时沟通，确保时效");

                    // -2 is LayoutParams.WRAP_CONTENT for width and height; the 15dp margins are
                    // converted to pixels for the current screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    int sp = DisplayUtils.dip2px(mContext, 15);
                    layoutParams.topMargin = sp;
                    layoutParams.bottomMargin = sp;
                    layoutParams.leftMargin = sp;
                    layoutParams.rightMargin = sp;
                    hintDialog.tvContent.setGravity(Gravity.CENTER);
                    hintDialog.tvContent.setLayoutParams(layoutParams);
                    hintDialog.tvContent.setTextSize(17);
                    hintDialog.tvConfirm.setTextSize(17);

                    hintDialog.setOnCallback(new HintDialog.OnCallback() {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }

                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            finish();
                        }
                    });
                    hintDialog.show();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                // Cleared whether the save succeeded or failed, so the user can tap commit again.
                isCommiting = false;
            }
        });
    }

    private void request() {
        // The order id travels in the URL query string here, not as a posted parameter.
        networkRequest.setURL(RequestUrl.RedeemEditDetail+"?RedeemId="+redeemtId);
        networkRequest.request(2, "赎回单编辑显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RansomEditInfoBean infoBean = gson.fromJson(result, RansomEditInfoBean.class);
                if ("true".equals(infoBean.getState())) {
                    rl_root.setVisibility(View.VISIBLE);
                    setData(infoBean.getData().getBasic());
                    // Puts the caret at the end of the loaded share and focuses the field, so the
                    // user's next loss of focus starts the check.
                    et_ransom_share.setSelection(et_ransom_share.getText().length());
                    et_ransom_share.requestFocus();
                } else {
                    showToast(infoBean.getMsg());
                }
            }
        });
    }

    //基本信息
    private void setData(RansomEditInfoBean.DataBean.BasicBean basic) {
        // Kept for afterTextChanged, getOtherValue and commit, which all read it; the field stays
        // null until this runs.
        this.basic = basic;
        tv_customer_name.setText(basic.getAccountName());
        tv_product_name.setText(basic.getProductName());
        // The original share also becomes the reference value: getOtherValue skips the check and
        // commit closes without saving when the input equals it.
        et_ransom_share.setText(basic.getRedeemshare());
        tv_open_date.setText(basic.getRedeemOpenDayShow());
        tv_open_share.setText(basic.getOpenShare());
        tv_close_share.setText(basic.getClosedShare());
        tv_renewal_share.setText(basic.getSYShare());
        tv_renewal_share_value.setText(basic.getSYAmount());
        tv_ransom_amount.setText(basic.getReferenceAmount());
        tv_ransom_fee.setText(basic.getRedeemFee());
        tv_can_partial_redemption.setText(basic.getPartRedeem());
    }

    //获取其他数据
    private void getOtherValue() {

        // No check while saving, for empty input, or when the input equals the order's original
        // share, since the loaded values already describe that share.
        if (isCommiting) return;
        String newShare = et_ransom_share.getText().toString().trim();
        if (TextUtils.isEmpty(newShare)) return;
        if (DecimalFormatUtils.parseMoney(newShare) == Double.parseDouble(basic.getRedeemshare())) return;

        networkRequest.setURL(RequestUrl.RedeemShareChangeEdit);
        networkRequest.putParams("RedeemId", redeemtId);
        networkRequest.putParams("PartRedeem", basic.getPartRedeem());//是否可以部分赎回
        networkRequest.putParams("Redeemshare", newShare);
        networkRequest.putParams("OpenShare", basic.getOpenShare());
        networkRequest.putParams("ClosedShare", basic.getClosedShare());
        networkRequest.putParams("ContractNo", basic.getContractNo());
        networkRequest.putParams("IsProductClose", "");

        // false keeps the loading indicator hidden, so the check runs in the background. newShare
        // is captured, so checkedShare records the exact text that was checked even if the user
        // edits again before the reply.
        networkRequest.request(2, "交易>预约赎回-编辑赎回份额检查", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply arriving after commit() has begun is ignored so it cannot change the
                // values being saved.
                if (isCommiting) return;
                RansomCheckBean baseBean = gson.fromJson(result, RansomCheckBean.class);
                // Any message other than the generic 请求成功 is shown, even when the check succeeds.
                if (!TextUtils.isEmpty(baseBean.getMsg()) && !"请求成功".equals(baseBean.getMsg())) showToast(baseBean.getMsg());
                if ("true".equals(baseBean.getState())) {
                    checkedShare = newShare;
                    tv_renewal_share.setText(baseBean.getData().getSYShare());
                    tv_renewal_share_value.setText(baseBean.getData().getSYAmount());
                    tv_ransom_fee.setText(baseBean.getData().getRedeemFee());
                    tv_ransom_amount.setText(baseBean.getData().getReferenceAmount());
                } else {
                    // A rejected share clears the input, so commit() will then ask for a new
                    // share.
                    et_ransom_share.setText("");
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press outside the focused EditText clears its focus, which also starts the share check
        // through the focus listener, and hides the keyboard. The event is always passed on, so
        // the tapped view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
