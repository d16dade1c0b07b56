/*
 * Loads a booking's supplementary-entry record from the server and lets the user check and edit
 * the customer's bank details before saving them back. The request callback fills the form and,
 * when the status is not "正式客户", places a personal or company fragment into ll_content based on
 * the account type. Bank, province and city are picked from pull-down dialogs. Reset restores the
 * loaded values. Commit checks each bank field, lets the fragment stop the save, posts
 * BookingEntrySave and then hands off to the fragment's submit or closes the screen. initViews
 * must run before initData, because initData uses the views that assignViews binds.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.subscription.detail.supplement.EditBuLuCompanyFragment;
import com.bm.lpgj.activity.trade.subscription.detail.supplement.EditBuLuPersonalFragment;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.deal.BankBean;
import com.bm.lpgj.bean.deal.SupplementInfoBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.google.gson.Gson;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约补录
 */
public class SupplementDetailActivity extends BaseActivityLuPu {

    private TextView tv_key;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_bank;
    private ImageView iv_bank;
    private EditText et_branch_bank;
    private EditText et_account;
    private TextView tv_bank_province;
    private ImageView iv_bank_province;
    private TextView tv_bank_city;
    private ImageView iv_bank_city;
    private EditText et_big_account;
    private TextView tv_type_of_certificate;
    private TextView tv_no;
    private TextView tv_is_use;
    private TextView tv_country;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_address;
    private TextView tv_post_code;
    private TextView tv_link_phone;
    private TextView tv_eamil;
    private TextView tv_benefit;
    private TextView tv_debt;
    private TextView tv_default_record;
    private LinearLayout ll_bottom;
    private Button bt_reset;
    private Button bt_commit;

    /**
     * Stays null until the load request succeeds; reset relies on that null to do nothing while no
     * data has arrived.
     */
    SupplementInfoBean.DataBean supplementInfoData;
    /**
     * Holds the most recent bank list fetched by selectBank. The dialog's selected position
     * indexes straight into this list.
     */
    private List<BankBean.DataBean> bankList;

    /**
     * Looks up views in the current content layout, so it must run after setContentLayout has put
     * ac_subscription_supplement in place.
     */
    private void assignViews() {
        tv_key = (TextView) findViewById(R.id.tv_key);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        iv_bank = (ImageView) findViewById(R.id.iv_bank);
        et_branch_bank = (EditText) findViewById(R.id.et_branch_bank);
        et_account = (EditText) findViewById(R.id.et_account);
        tv_bank_province = (TextView) findViewById(R.id.tv_bank_province);
        iv_bank_province = (ImageView) findViewById(R.id.iv_bank_province);
        tv_bank_city = (TextView) findViewById(R.id.tv_bank_city);
        iv_bank_city = (ImageView) findViewById(R.id.iv_bank_city);
        et_big_account = (EditText) findViewById(R.id.et_big_account);
        tv_type_of_certificate = (TextView) findViewById(R.id.tv_type_of_certificate);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_is_use = (TextView) findViewById(R.id.tv_is_use);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_post_code = (TextView) findViewById(R.id.tv_post_code);
        tv_link_phone = (TextView) findViewById(R.id.tv_link_phone);
        tv_eamil = (TextView) findViewById(R.id.tv_eamil);
        tv_benefit = (TextView) findViewById(R.id.tv_benefit);
        tv_debt = (TextView) findViewById(R.id.tv_debt);
        tv_default_record = (TextView) findViewById(R.id.tv_default_record);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_supplement);
        setTitleBarTitle("预约补录");

        // Runs after the layout is set, so every view field is bound before initData wires
        // listeners to them.
        assignViews();
    }


    @Override
    public void initData() {
        // addListener later replaces this listener with one that calls commit(), because a view
        // keeps only one click listener. The button therefore ends up calling commit() rather than
        // finish().
        bt_commit.setOnClickListener(view -> finish());

        // The load is asynchronous, so the form stays empty until setData runs in the callback.
        request();

        addListener();
    }

    private void request() {
        // The booking id passed in by the caller becomes the BookingId query parameter of the load
        // URL.
        networkRequest.setURL(RequestUrl.BookingEntryShow
                + "?BookingId=" + getIntent().getStringExtra(IntentUtil.IntentKey.BookingId)
        );
        networkRequest.request(2, "获取预约补录信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                SupplementInfoBean bean = gson.fromJson(response, SupplementInfoBean.class);
                // Comparing against the literal "true" gives false, not an exception, when the
                // response has no state. That case shows the server message instead.
                if ("true".equals(bean.getState())) {
                    setData(bean.getData());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void setData(SupplementInfoBean.DataBean data) {
        supplementInfoData = data;
        // The name field is locked: it cannot be focused or edited and is drawn grey. Its value
        // comes only from the server, through setData and reset.
        et_name.setFocusable(false);
        et_name.setFocusableInTouchMode(false);
        et_name.setEnabled(false);
        et_name.setTextColor(Color.parseColor("#8E96AD"));
        // Any status other than "正式客户" adds a fragment. "个人客户" gets the personal fragment and
        // every other account type gets the company one, so one call sets at most one of the two
        // fragment fields.
        if (!data.getStatus().equals("正式客户")) {
            if (data.getAccountType().equals("个人客户")) {
                editBuLuPersonalFragment = new EditBuLuPersonalFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, editBuLuPersonalFragment).commit();
            } else {
                editBuLuCompanyFragment = new EditBuLuCompanyFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, editBuLuCompanyFragment).commit();
            }
        }
        et_name.setText(data.getCustomerName());
        et_phone.setText(data.getMainMobilephone());
        tv_bank.setText(data.getBank());
        et_branch_bank.setText(data.getSubBank());
        et_account.setText(data.getAccountNo());
        tv_bank_province.setText(data.getBankProvince());
        tv_bank_city.setText(data.getBankCity());
        et_big_account.setText(data.getLargeBankNo());
        // Moves the cursor to the end of the branch-bank text, so typing continues after the
        // filled value.
        et_branch_bank.setSelection(et_branch_bank.getText().length());

    }


    private void addListener() {
        tv_bank.setOnClickListener(view -> selectBank());
        iv_bank.setOnClickListener(view -> selectBank());
        tv_bank_province.setOnClickListener(view -> selectProvince());
        iv_bank_province.setOnClickListener(view -> selectProvince());
        tv_bank_city.setOnClickListener(view -> selectCity());
        iv_bank_city.setOnClickListener(view -> selectCity());
        bt_commit.setOnClickListener(view -> commit());
        bt_reset.setOnClickListener(view -> reset());
    }

    /**
     * Does nothing until data has loaded. It then writes the same eight fields setData wrote and
     * asks the attached fragment, personal first, to reset its own inputs.
     */
    private void reset() {
        if (supplementInfoData == null) {
            return;
        }
        et_name.setText(supplementInfoData.getCustomerName());
        et_phone.setText(supplementInfoData.getMainMobilephone());
        tv_bank.setText(supplementInfoData.getBank());
        et_branch_bank.setText(supplementInfoData.getSubBank());
        et_account.setText(supplementInfoData.getAccountNo());
        tv_bank_province.setText(supplementInfoData.getBankProvince());
        tv_bank_city.setText(supplementInfoData.getBankCity());
        et_big_account.setText(supplementInfoData.getLargeBankNo());
        et_branch_bank.setSelection(et_branch_bank.getText().length());

        if (editBuLuPersonalFragment != null) {
            editBuLuPersonalFragment.reset();
        } else if (editBuLuCompanyFragment != null) {
            editBuLuCompanyFragment.reset();
        }

    }

    /**
     * 选择银行
     */
    private void selectBank() {
        // Uses the AccountId extra rather than the booking id. SearchValue is left empty, so the
        // request carries no search text.
        networkRequest.setURL(RequestUrl.Bank
                + "?AccountId="+ getIntent().getStringExtra(IntentUtil.IntentKey.AccountId)
                +"&SearchName=Bank"
                + "&SearchValue="
        );
        networkRequest.request(2, "预约补录选择银行", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BankBean bean = new Gson().fromJson(response, BankBean.class);
                if ("true".equals(bean.getState())) {
                    // Items are added in bankList order, so the dialog's position maps to the same
                    // index in bankList.
                    List<CommonRequestUtil.ListData> items = new ArrayList<>();
                    bankList = bean.getData();
                    for (BankBean.DataBean dataBean : bankList) {
                        CommonRequestUtil.ListData listData = new CommonRequestUtil.ListData();
                        listData.setId(String.valueOf(dataBean.getBankId()));
                        listData.setContent(dataBean.getBank());
                        items.add(listData);
                    }
                    PullDownDataDialog dialog = new PullDownDataDialog(mContext);
                    // The bank field's hint text becomes the dialog title.
                    dialog.setData(tv_bank.getHint().toString(), items);
                    dialog.show();
                    dialog.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResultIndex(int position) {
                            super.onResultIndex(position);
                            // Choosing a bank also overwrites the branch bank and account number
                            // with the chosen entry's values, replacing anything typed.
                            tv_bank.setText(bankList.get(position).getBank());
                            et_branch_bank.setText(bankList.get(position).getSubBank());
                            et_account.setText(bankList.get(position).getAccountNo());
                            et_branch_bank.setSelection(et_branch_bank.getText().length());
                        }
                    });
                } else {
                    MessageUtil.showToast(mContext, bean.getMsg());
                }
            }
        });

    }

    /**
     * 选择省份
     */
    private void selectProvince() {
        // Once a province is chosen, the bank city is cleared, because a city picked earlier may
        // belong to the previous province.
        CommonRequestUtil.selectBankProvince(tv_bank_province, mContext
                , new PullDownDataDialog.OnCallback() {
                    @Override
                    public void onResult(String result) {
                        super.onResult(result);
                        tv_bank_city.setText("");
                    }
                });
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        // A city list needs a province. With no province, the province hint is shown as a toast
        // and no dialog opens.
        String bankProvince = tv_bank_province.getText().toString().trim();
        if (TextUtils.isEmpty(bankProvince)) {
            showToast(tv_bank_province.getHint());
            return;
        }

        // No callback is passed, so nothing else on this screen changes after a city is picked.
        CommonRequestUtil.selectBankCity(bankProvince, tv_bank_city, mContext, null);
    }

    /**
     * Both fields stay null for "正式客户" records and before the load succeeds. Otherwise setData
     * sets exactly one of them.
     */
    private EditBuLuPersonalFragment editBuLuPersonalFragment;
    private EditBuLuCompanyFragment editBuLuCompanyFragment;
    /**
     * 提交
     */
    private void commit() {
        // Fields are checked in screen order, and the first empty one shows its own hint and stops
        // the commit. For example, with a name but no bank, the toast shows the bank field's hint
        // and nothing is sent.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(et_name.getHint());
            return;
        }

        String bank = tv_bank.getText().toString().trim();
        if (TextUtils.isEmpty(bank)) {
            showToast(tv_bank.getHint());
                return;
        }

        String branchBank = et_branch_bank.getText().toString().trim();
        if (TextUtils.isEmpty(branchBank)) {
            showToast(et_branch_bank.getHint());
                return;
        }

        String account = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast(et_account.getHint());
                return;
        }

        String bankProvince = tv_bank_province.getText().toString().trim();
        if (TextUtils.isEmpty(bankProvince)) {
            showToast(tv_bank_province.getHint());
                return;
        }

        String bankCity = tv_bank_city.getText().toString().trim();
        if (TextUtils.isEmpty(bankCity)) {
            showToast(tv_bank_city.getHint());
                return;
        }
        // The large-bank number is required too, so all seven bank fields must be non-empty before
        // the fragment checks run.
        String bigAccount = et_big_account.getText().toString().trim();
        if (TextUtils.isEmpty(bigAccount)) {
            showToast(et_big_account.getHint());
            return;
        }

        // A fragment's commit() returning true ends the commit here, before any request is sent. A
        // false result lets the save continue.
        if (editBuLuPersonalFragment!=null && editBuLuPersonalFragment.commit()){
            return;
        }
        if (editBuLuCompanyFragment!=null && editBuLuCompanyFragment.commit()){
            return;
        }
        // The form fields are sent as request parameters under the server's names, with the name
        // sent as "Account". BookingId again comes from the intent.
        networkRequest.setURL(RequestUrl.BookingEntrySave);
        networkRequest.putParams("BookingId", getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.putParams("Account", name);
        networkRequest.putParams("AccountNo", account);
        networkRequest.putParams("Bank", bank);
        networkRequest.putParams("SubBank", branchBank);
        networkRequest.putParams("BankProvince", bankProvince);
        networkRequest.putParams("BankCity", bankCity);
        networkRequest.putParams("LargeBankNo", bigAccount);
        // ImgStatus is always sent as an empty string from this screen.
        networkRequest.putParams("ImgStatus", "");

        // As with the load, only a state of "true" counts as success; any other result shows the
        // server message and leaves the screen open.
        networkRequest.request(2, "提交预约补录信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    // After a successful save, the personal fragment's submit takes over if
                    // present, otherwise the company fragment's. The activity finishes itself here
                    // only when neither fragment was attached.
                    if (editBuLuPersonalFragment!=null){
                        editBuLuPersonalFragment.submit();
                    }else {
                        if (editBuLuCompanyFragment!=null){
                            editBuLuCompanyFragment.submit();
                        }else {
                            finish();
                        }
                    }

                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
