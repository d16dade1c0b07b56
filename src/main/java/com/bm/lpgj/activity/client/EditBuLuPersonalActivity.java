/*
 * Loads the supplementary details of one personal client, identified by the AccountId intent
 * extra, into a form, lets the user edit them, and posts them back as JSON. initViews inflates the
 * layout and wires every listener through assignViews, and only then does initData fetch the
 * record, so the views exist before the response fills them. The country, province and city
 * pickers form a chain: each later level needs the text of the one before it and asks the server
 * for its list. Both date fields share one picker routine and tell it apart through the
 * selectDateType field. On a successful save the screen returns result code 1000 and closes.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.client.BuLuCompanyClientBean;
import com.bm.lpgj.bean.client.BuLuPersonalClientBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.TimeUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.Tools;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Calendar;
import java.util.List;

/**
 * @Description: 编辑个人客户-补录信息
 */
public class EditBuLuPersonalActivity extends BaseActivityLuPu {
    /**
     * Holds the client name; it is only filled from the loaded record and never sent back by
     * submit.
     */
    private TextView tvAccountName;
    private RadioGroup rgAccountSex;
    private TextView tvIDDocumenttype;
    private TextView tvIDNumber;
    /**
     * Child 0 means the ID is permanent and child 1 means it has a limited range; submit and the
     * reset button rely on this child order.
     */
    private RadioGroup rgIsForever;
    /**
     * Row holding the start and end dates; hidden while child 0 of rgIsForever is checked.
     */
    private LinearLayout llIDEffectDate;
    private TextView tvFromIDEffectDate;
    private TextView tvIDEffectDate;
    TextView tvPreferredCountry;
    TextView tvPreferredProvince;
    TextView tvPreferredCity;
    private EditText etPreferredZip;
    private EditText etPreferredAddress;
    private EditText etPersonEmail;
    private EditText etMainlyphoneAreaCode;
    private EditText etMainlyphone;
    private EditText etActualBeneficiary;
    private RadioGroup rgLiabilities;
    private RadioGroup rgDefaultRecord;
    private Button btnReset;
    private Button btnSubmit;

    /**
     * Binds every view and attaches all listeners, so it must run after setContentLayout in
     * initViews and before getData writes any value into these views.
     */
    private void assignViews() {
        tvAccountName = (TextView) findViewById(R.id.tv_edit_bulu_personal_AccountName);
        rgAccountSex = (RadioGroup) findViewById(R.id.rg_edit_bulu_personal_AccountSex);
        tvIDDocumenttype = (TextView) findViewById(R.id.tv_edit_bulu_personal_IDDocumenttype);
        tvIDNumber = (TextView) findViewById(R.id.et_edit_bulu_personal_IDNumber);
        rgIsForever = (RadioGroup) findViewById(R.id.rg_edit_bulu_personal_IsForever);
        llIDEffectDate = (LinearLayout) findViewById(R.id.ll_edit_bulu_personal_IDEffectDate);
        tvFromIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_personal_FromIDEffectDate);
        tvIDEffectDate = (TextView) findViewById(R.id.tv_edit_bulu_personal_IDEffectDate);
        tvPreferredCountry = (TextView) findViewById(R.id.tv_edit_bulu_personal_PreferredCountry);
        tvPreferredProvince = (TextView) findViewById(R.id.tv_edit_bulu_personal_PreferredProvince);
        tvPreferredCity = (TextView) findViewById(R.id.tv_edit_bulu_personal_PreferredCity);
        etPreferredZip = (EditText) findViewById(R.id.et_edit_bulu_personal_PreferredZip);
        etPreferredAddress = (EditText) findViewById(R.id.et_edit_bulu_personal_PreferredAddress);
        etPersonEmail = (EditText) findViewById(R.id.et_edit_bulu_personal_PersonEmail);
        etMainlyphoneAreaCode = (EditText) findViewById(R.id.et_edit_bulu_personal_MainlyphoneAreaCode);
        etMainlyphone = (EditText) findViewById(R.id.et_edit_bulu_personal_Mainlyphone);
        etActualBeneficiary = (EditText) findViewById(R.id.et_edit_bulu_personal_ActualBeneficiary);
        rgLiabilities = (RadioGroup) findViewById(R.id.rg_edit_bulu_personal_Liabilities);
        rgDefaultRecord = (RadioGroup) findViewById(R.id.rg_edit_bulu_personal_DefaultRecord);
        btnReset = (Button) findViewById(R.id.btn_edit_bulu_personal_reset);
        btnSubmit = (Button) findViewById(R.id.btn_edit_bulu_personal_submit);

        // Fires on user clicks and also on each setChecked call made by getData and the reset
        // button. Choosing child 0 fills the fixed range 1900-01-01 to 2099-01-01 and hides the
        // row; choosing child 1 clears both dates, so a range already picked is lost when the
        // choice flips.
        rgIsForever.setOnCheckedChangeListener((group, checkedId) -> {
            if (((RadioButton) group.getChildAt(0)).isChecked()) {
                llIDEffectDate.setVisibility(View.GONE);
                tvFromIDEffectDate.setText("1900-01-01");
                tvIDEffectDate.setText("2099-01-01");
            } else {
                llIDEffectDate.setVisibility(View.VISIBLE);
                tvFromIDEffectDate.setText("");
                tvIDEffectDate.setText("");
            }
        });
        // The picker is already showing when selectDateType is set, but its listener reads the
        // field only when the user confirms a date, so the value set here still picks the target
        // field.
        tvFromIDEffectDate.setOnClickListener(v -> {
            initDatePicker();
            selectDateType = 1;
        });
        tvIDEffectDate.setOnClickListener(v -> {
            initDatePicker();
            selectDateType = 2;
        });
        //国家
        tvPreferredCountry.setOnClickListener(v -> {
            // The country dialog is built once, on the first successful fetch, and then reused.
            // Later clicks show the same list without a new request.
            if (dialogGuo == null) {
                CommonRequestUtil.getGetCountryData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List dataList) {
                        super.onSuccess(dataList);
                        dialogGuo = new PullDownDataDialog(mContext);
                        // The TextView's hint doubles as the dialog title, so the layout must give
                        // the field a hint or this call fails.
                        dialogGuo.setData(tvPreferredCountry.getHint().toString(), dataList);
                        dialogGuo.show();

                        dialogGuo.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String selectData) {
                                super.onResult(selectData);
                                tvPreferredCountry.setText(selectData);
                            }
                        });
                    }
                });
            } else {
                dialogGuo.show();
            }
        });
        //省份
        tvPreferredProvince.setOnClickListener(v -> {
            // Province lookup needs a country. With none chosen, the country hint is shown as a
            // toast and no request is made.
            if (TextUtils.isEmpty(tvPreferredCountry.getText().toString())) {
                showToast(tvPreferredCountry.getHint());
                return;
            }
            // The province list is fetched again and a new dialog is built on every click, so it
            // always matches the country currently shown. Picking a new country does not clear the
            // province or city already filled in.
            CommonRequestUtil.getGetProvinceData(tvPreferredCountry.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
                @Override
                public void onSuccess(List dataList) {
                    super.onSuccess(dataList);
                    dialogSheng = new PullDownDataDialog(mContext);
                    dialogSheng.setData(tvPreferredProvince.getHint().toString(), dataList);
                    dialogSheng.show();

                    dialogSheng.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResult(String selectData) {
                            super.onResult(selectData);
                            tvPreferredProvince.setText(selectData);
                        }
                    });
                }
            });
        });
        //城市
        tvPreferredCity.setOnClickListener(v -> {
            // City lookup is keyed by the province text alone, and like the province dialog the
            // list is fetched again on each click.
            if (TextUtils.isEmpty(tvPreferredProvince.getText().toString())) {
                showToast(tvPreferredProvince.getHint());
                return;
            }
            CommonRequestUtil.getGetCityData(tvPreferredProvince.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
                @Override
                public void onSuccess(List dataList) {
                    super.onSuccess(dataList);
                    dialogQu = new PullDownDataDialog(mContext);
                    dialogQu.setData(tvPreferredCity.getHint().toString(), dataList);
                    dialogQu.show();

                    dialogQu.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResult(String selectData) {
                            super.onResult(selectData);
                            tvPreferredCity.setText(selectData);
                        }
                    });
                }
            });
        });
        // Resets only the editable fields. Name, sex, ID type and ID number keep their loaded
        // values. Each yes/no group ends with child 1 checked.
        btnReset.setOnClickListener(v -> {
            RadioButton rbTrue = (RadioButton) rgIsForever.getChildAt(0);
            RadioButton rbFalse = (RadioButton) rgIsForever.getChildAt(1);
            // Checking child 1 of rgIsForever fires the listener above, which shows the date row
            // again; the two date fields are cleared explicitly as well.
            rbTrue.setChecked(false);
            rbFalse.setChecked(true);
            tvFromIDEffectDate.setText("");
            tvIDEffectDate.setText("");
            tvPreferredCountry.setText("");
            tvPreferredProvince.setText("");
            tvPreferredCity.setText("");
            etPreferredZip.setText("");
            etPreferredAddress.setText("");
            etPersonEmail.setText("");
            etMainlyphoneAreaCode.setText("");
            etMainlyphone.setText("");
            etActualBeneficiary.setText("");
            RadioButton rbTrue1 = (RadioButton) rgLiabilities.getChildAt(0);
            RadioButton rbFalse1 = (RadioButton) rgLiabilities.getChildAt(1);
            rbTrue1.setChecked(false);
            rbFalse1.setChecked(true);
            RadioButton rbTrue2 = (RadioButton) rgDefaultRecord.getChildAt(0);
            RadioButton rbFalse2 = (RadioButton) rgDefaultRecord.getChildAt(1);
            rbTrue2.setChecked(false);
            rbFalse2.setChecked(true);
        });
        // Checks the form before calling submit. The date range is checked only when child 0 of
        // rgIsForever is not checked, and leaving both dates empty passes.
        btnSubmit.setOnClickListener(v -> {
            String from = tvFromIDEffectDate.getText().toString();
            String end = tvIDEffectDate.getText().toString();
            RadioButton rbTrue = (RadioButton) rgIsForever.getChildAt(0);
            if (!rbTrue.isChecked()) {
                // With only one date filled, the hint of the missing field is shown. For example,
                // a start of 2020-1-5 with no end date reports the end field's hint.
                if (!TextUtils.isEmpty(from) && TextUtils.isEmpty(end)) {
                    showToast(tvIDEffectDate.getHint());
                    return;
                }
                if (!TextUtils.isEmpty(end) && TextUtils.isEmpty(from)) {
                    showToast(tvFromIDEffectDate.getHint());
                    return;
                }
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(end)) {
                    // compare_date must return true for this start and end pair, or the save is
                    // refused with a message that the start date may not be later than the end
                    // date.
                    if (!TimeUtil.compare_date(from, end)) {
                        showToast("证件开始日期不能大于证件结束日期");
                        return;
                    }
                }
            }
            // An empty email is allowed; only a non-empty value must pass Tools.verifyEmail.
            if (!TextUtils.isEmpty(etPersonEmail.getText().toString())) {
                if (!Tools.verifyEmail(etPersonEmail.getText().toString())) {
                    showToast("请输入正确的邮箱");
                    return;
                }
            }
            submit();
        });
    }

    /**
     * Which date field the shared picker writes to: 1 is the start date, 2 is the end date, and
     * any other value makes a pick change nothing. It keeps the last value set, so it always names
     * the field most recently clicked.
     */
    private int selectDateType = 1;

    /**
     * 日期选择器
     */
    private void initDatePicker() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month the picker
        // expects. A date in March reads as 2 and is passed as 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(mContext, 0);
        picker.setOffset(3);
        picker.setLineSpaceMultiplier(3f);
        picker.setCanceledOnTouchOutside(false);
        // Dates can be chosen from 1900-01-01 to 2100-01-01, and the picker opens on today's date.
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2100, 1, 1);
        picker.setSelectedItem(year, month, day);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year+"=====month="+month+"====day="+day);
                // Joins the parts the picker hands back with dashes, for example 2024, 03 and 07
                // become 2024-03-07. The digits come as the picker formats them; no padding is
                // added here.
                String time = year + "-" + month + "-" + day;
                switch (selectDateType) {
                    case 1:
                        tvFromIDEffectDate.setText(time);
                        break;
                    case 2:
                        tvIDEffectDate.setText(time);
                        break;
                }
            }
        });
        picker.show();
    }


    @Override
    public void initViews() {
        // The layout must be set before assignViews, since every findViewById there looks in this
        // content.
        setContentLayout(R.layout.ac_edit_bulu_personal);
        setTitleBarTitle("补录信息");
        assignViews();
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Sends the whole form as one JSON body. Yes/no choices go as text: IsForever as 是 or 否,
     * Liabilities and DefaultRecord as 有 or 无, each read from child 0 of its group. Dates and
     * place names are sent exactly as the fields show them, empty strings included.
     */
    private void submit() {
        networkRequest.setURL(RequestUrl.AccountEntry);
        // The account id comes from the same intent extra that getData uses, so the save applies
        // to the record that was loaded.
        networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        RadioButton rbTrue = (RadioButton) rgIsForever.getChildAt(0);
        networkRequest.putParams("IsForever", rbTrue.isChecked() ? "是" : "否");
        networkRequest.putParams("FromIDEffectDate", tvFromIDEffectDate.getText().toString());
        networkRequest.putParams("IDEffectDate", tvIDEffectDate.getText().toString());
        networkRequest.putParams("PreferredCountry", tvPreferredCountry.getText().toString());
        networkRequest.putParams("PreferredProvince", tvPreferredProvince.getText().toString());
        networkRequest.putParams("PreferredCity", tvPreferredCity.getText().toString());
        networkRequest.putParams("PreferredZip", etPreferredZip.getText().toString());
        networkRequest.putParams("PreferredAddress", etPreferredAddress.getText().toString());
        networkRequest.putParams("PersonEmail", etPersonEmail.getText().toString());
        networkRequest.putParams("MainlyphoneAreaCode", etMainlyphoneAreaCode.getText().toString());
        networkRequest.putParams("Mainlyphone", etMainlyphone.getText().toString());
        networkRequest.putParams("ActualBeneficiary", etActualBeneficiary.getText().toString());
        RadioButton rbTrue1 = (RadioButton) rgLiabilities.getChildAt(0);
        networkRequest.putParams("Liabilities", rbTrue1.isChecked() ? "有" : "无");
        RadioButton rbTrue2 = (RadioButton) rgDefaultRecord.getChildAt(0);
        networkRequest.putParams("DefaultRecord", rbTrue2.isChecked() ? "有" : "无");
        networkRequest.setAsJsonContent(true);
        // btnSubmit is handed to the request call together with the request tag.
        networkRequest.request(2, "个人客户-补录保存", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The reply is parsed with the company-client bean, and only its msg and state
                // fields are read. The message is shown whatever the state is.
                BuLuCompanyClientBean bean = gson.fromJson(json, BuLuCompanyClientBean.class);
                showToast(bean.getMsg());
                // Only a state of exactly "true" sets result code 1000 and closes the screen. Any
                // other state leaves the form open for another try.
                if ("true".equals(bean.getState())) {
                    Intent intent = new Intent();
                    intent.setClass(EditBuLuPersonalActivity.this.mContext, ClientDetailsNewActivity.class);
                    setResult(1000, intent);
                    finishActivity();
                }
            }
        });
    }

    private void getData() {
        // The account id goes into the query string of the info URL. No other parameters are set
        // for this request.
        networkRequest.setURL(RequestUrl.AccountEntryinfo + "?Accountid=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(2, "个人客户-补录显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Every field comes from element 0 of the data list, so a reply whose state is
                // "true" is taken to carry at least one record.
                BuLuPersonalClientBean bean = gson.fromJson(json, BuLuPersonalClientBean.class);
                if ("true".equals(bean.getState())) {
                    tvAccountName.setText(bean.getData().get(0).getAccountName());
                    // Only the exact value 男 checks child 0 of the sex group; any other value,
                    // null included, checks child 1.
                    if ("男".equals(bean.getData().get(0).getAccountSex())) {
                        RadioButton rbTrue = (RadioButton) rgAccountSex.getChildAt(0);
                        rbTrue.setChecked(true);
                    } else {
                        RadioButton rbTrue = (RadioButton) rgAccountSex.getChildAt(1);
                        rbTrue.setChecked(true);
                    }
                    tvIDDocumenttype.setText(bean.getData().get(0).getIDDocumenttype());
                    tvIDNumber.setText(bean.getData().get(0).getIDNumber());
                    // This setChecked fires the rgIsForever listener, which writes the fixed or
                    // empty dates. The two setText calls right after then replace those with the
                    // stored dates, so this order keeps the server values.
                    if ("是".equals(bean.getData().get(0).getIsForever())) {
                        RadioButton rbTrue = (RadioButton) rgIsForever.getChildAt(0);
                        rbTrue.setChecked(true);
                    } else {
                        RadioButton rbTrue = (RadioButton) rgIsForever.getChildAt(1);
                        rbTrue.setChecked(true);
                    }
                    tvFromIDEffectDate.setText(bean.getData().get(0).getFromIDEffectDate());
                    tvIDEffectDate.setText(bean.getData().get(0).getIDEffectDate());
                    tvPreferredCountry.setText(bean.getData().get(0).getPreferredCountry());
                    tvPreferredProvince.setText(bean.getData().get(0).getPreferredProvince());
                    tvPreferredCity.setText(bean.getData().get(0).getPreferredCity());
                    etPreferredZip.setText(bean.getData().get(0).getPreferredZip());
                    etPreferredAddress.setText(bean.getData().get(0).getPreferredAddress());
                    etPersonEmail.setText(bean.getData().get(0).getPersonEmail());
                    etMainlyphoneAreaCode.setText(bean.getData().get(0).getMainlyphoneAreaCode());
                    etMainlyphone.setText(bean.getData().get(0).getMainlyphone());
                    etActualBeneficiary.setText(bean.getData().get(0).getActualBeneficiary());
                    // Child 0 is checked only when the loaded value equals "有" (as submit writes it). Any other value
                    // checks child 1.
                    if ("有".equals(bean.getData().get(0).getLiabilities())) {
                        RadioButton rbTrue = (RadioButton) rgLiabilities.getChildAt(0);
                        rbTrue.setChecked(true);
                    } else {
                        RadioButton rbTrue = (RadioButton) rgLiabilities.getChildAt(1);
                        rbTrue.setChecked(true);
                    }
                    if ("有".equals(bean.getData().get(0).getDefaultRecord())) {
                        RadioButton rbTrue = (RadioButton) rgDefaultRecord.getChildAt(0);
                        rbTrue.setChecked(true);
                    } else {
                        RadioButton rbTrue = (RadioButton) rgDefaultRecord.getChildAt(1);
                        rbTrue.setChecked(true);
                    }

                } else {
                    // On any state other than "true" the form stays empty and only the server
                    // message is shown.
                    showToast(bean.getMsg());
                }

            }
        });

    }
    /**
     * Dialogs for the three place levels. The country dialog is reused once built, while the
     * province and city dialogs are replaced on each lookup.
     */
    PullDownDataDialog dialogGuo;
    PullDownDataDialog dialogSheng;
    PullDownDataDialog dialogQu;
}
