/*
 * Lets a user complete supplemental details for a personal client on a booking. getData() loads
 * the booking's saved values from the server into the form, the listeners bound in assignViews()
 * let the user pick ID dates and a country, province and city in turn, commit() checks the inputs,
 * and submit() posts the form to the account entry URL. The host activity's intent supplies the
 * booking and account ids, and the IsForever group drives the two ID date fields. Both requests
 * reuse the inherited networkRequest and gson, and a successful save closes the activity.
 */
package com.bm.lpgj.activity.trade.subscription.detail.supplement;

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
import com.bm.lpgj.bean.client.BuLuCompanyClientBean;
import com.bm.lpgj.bean.client.BuLuYuYuePersonalClientBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.Tools;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Calendar;
import java.util.List;

public class EditBuLuPersonalFragment extends BaseFragmentLuPu {

    /**
     * Name, ID type and ID number are only filled by getData(). The date and location fields are
     * set by pickers rather than typed, and each field's hint doubles as the prompt shown when it
     * is missing.
     */
    private TextView tvAccountName, tvIDDocumenttype, tvIDNumber, tvFromIDEffectDate, tvIDEffectDate, tvPreferredCountry, tvPreferredProvince, tvPreferredCity;
    private EditText etActualBeneficiary, etPreferredZip, etPreferredAddress, etPersonEmail, etMainlyphoneAreaCode, etMainlyphone;
    private RadioGroup rgAccountSex, rgIsForever, rgLiabilities, rgDefaultRecord;
    private Button btnReset, btnSubmit;
    /**
     * dialogGuo is built once and reused, so the country list is fetched only until one request
     * succeeds. dialogSheng and dialogQu are rebuilt on every click because their lists depend on
     * the parent choice.
     */
    PullDownDataDialog dialogGuo, dialogSheng, dialogQu;
    /**
     * Row holding the two ID date fields, hidden while the first IsForever option is checked.
     */
    private LinearLayout llIDEffectDate;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.ac_edit_bulu_personal);
    }

    @Override
    public void initView() {
        super.initView();
        assignViews();
    }

    /**
     * getData() writes into the views that assignViews() binds, so the views must already be bound
     * when this runs.
     */
    @Override
    public void initData() {
        getData();
    }

    /**
     * Binds every view by id from the fragment's root view and wires all listeners; getView() must
     * be non-null, so this runs only after the layout exists.
     */
    private void assignViews() {
        tvAccountName = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_AccountName);
        rgAccountSex = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_personal_AccountSex);
        tvIDDocumenttype = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_IDDocumenttype);
        tvIDNumber = (TextView) getView().findViewById(R.id.et_edit_bulu_personal_IDNumber);
        rgIsForever = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_personal_IsForever);
        llIDEffectDate = (LinearLayout) getView().findViewById(R.id.ll_edit_bulu_personal_IDEffectDate);
        tvFromIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_FromIDEffectDate);
        tvIDEffectDate = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_IDEffectDate);
        tvPreferredCountry = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_PreferredCountry);
        tvPreferredProvince = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_PreferredProvince);
        tvPreferredCity = (TextView) getView().findViewById(R.id.tv_edit_bulu_personal_PreferredCity);
        etPreferredZip = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_PreferredZip);
        etPreferredAddress = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_PreferredAddress);
        etPersonEmail = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_PersonEmail);
        etMainlyphoneAreaCode = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_MainlyphoneAreaCode);
        etMainlyphone = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_Mainlyphone);
        etActualBeneficiary = (EditText) getView().findViewById(R.id.et_edit_bulu_personal_ActualBeneficiary);
        rgLiabilities = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_personal_Liabilities);
        rgDefaultRecord = (RadioGroup) getView().findViewById(R.id.rg_edit_bulu_personal_DefaultRecord);
        btnReset = (Button) getView().findViewById(R.id.btn_edit_bulu_personal_reset);
        btnSubmit = (Button) getView().findViewById(R.id.btn_edit_bulu_personal_submit);

        ((View) btnReset.getParent()).setVisibility(View.GONE);
        // Choosing the first option (permanent ID) hides the date row and fills fixed earliest and
        // latest strings, so submit() still sends both dates. Choosing the second clears them so
        // the user must pick real ones, which commit() enforces.
        rgIsForever.setOnCheckedChangeListener((radioGroup, i) -> {
            if(((RadioButton) radioGroup.getChildAt(0)).isChecked()) {
                llIDEffectDate.setVisibility(View.GONE);
                tvFromIDEffectDate.setText("1900-01-01");
                tvIDEffectDate.setText("2099-01-01");
            }else {
                llIDEffectDate.setVisibility(View.VISIBLE);
                tvFromIDEffectDate.setText("");
                tvIDEffectDate.setText("");
            }
        });
        // selectDateType is read only when a date is actually picked, so setting it after the
        // picker is shown still routes the result to this field.
        tvFromIDEffectDate.setOnClickListener(view -> {
            initDatePicker();
            selectDateType = 1;
        });
        tvIDEffectDate.setOnClickListener(view -> {
            initDatePicker();
            selectDateType = 2;
        });
        // The first click fetches countries and builds the dialog inside the success callback; if
        // that request never succeeds, dialogGuo stays null and the next click tries again.
        tvPreferredCountry.setOnClickListener(view -> {
            if(dialogGuo==null) {
                CommonRequestUtil.getGetCountryData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);
                        dialogGuo = new PullDownDataDialog(mContext);
                        dialogGuo.setData(tvPreferredCountry.getHint().toString(), list);
                        dialogGuo.show();
                        dialogGuo.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String result) {
                                super.onResult(result);
                                tvPreferredCountry.setText(result);
                            }
                        });
                    }
                });
            }else dialogGuo.show();
        });
        // Provinces are requested by the country's displayed text, so a country must be chosen
        // first; otherwise the country hint is shown as a prompt. A fresh request and dialog are
        // made on every click.
        tvPreferredProvince.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvPreferredCountry.getText().toString())) {
                showToast(tvPreferredCountry.getHint());
            } else {
                CommonRequestUtil.getGetProvinceData(tvPreferredCountry.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);
                        dialogSheng = new PullDownDataDialog(mContext);
                        dialogSheng.setData(tvPreferredProvince.getHint().toString(), list);
                        dialogSheng.show();
                        dialogSheng.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String result) {
                                super.onResult(result);
                                tvPreferredProvince.setText(result);
                            }
                        });
                    }
                });
            }
        });
        // Same pattern one level down: cities are requested by the displayed province text, and a
        // missing province shows its hint instead.
        tvPreferredCity.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvPreferredProvince.getText().toString())) {
                showToast(tvPreferredProvince.getHint());
            } else {
                CommonRequestUtil.getGetCityData(tvPreferredProvince.getText().toString(), mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);
                        dialogQu = new PullDownDataDialog(mContext);
                        dialogQu.setData(tvPreferredCity.getHint().toString(), list);
                        dialogQu.show();
                        dialogQu.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String result) {
                                super.onResult(result);
                                tvPreferredCity.setText(result);
                            }
                        });
                    }
                });
            }
        });
        // The reset button's container is hidden above, so this listener fires only if that
        // container is shown again.
        btnReset.setOnClickListener(view -> reset());
        btnSubmit.setOnClickListener(view -> commit());
    }

    /**
     * Returns the editable fields to a blank state and sets each yes/no group to its second child;
     * the loaded name, sex, ID type and number are left as they are. Checking the second IsForever
     * child fires the group listener when it changes the selection, which shows the date row
     * again.
     */
    public void reset() {
        RadioButton rbYes = (RadioButton) rgIsForever.getChildAt(0);
        RadioButton rbNo = (RadioButton) rgIsForever.getChildAt(1);
        rbYes.setChecked(false);
        rbNo.setChecked(true);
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
        RadioButton rbYes2 = (RadioButton) rgLiabilities.getChildAt(0);
        RadioButton rbNo2 = (RadioButton) rgLiabilities.getChildAt(1);
        rbYes2.setChecked(false);
        rbNo2.setChecked(true);
        RadioButton rbYes3 = (RadioButton) rgDefaultRecord.getChildAt(0);
        RadioButton rbNo3 = (RadioButton) rgDefaultRecord.getChildAt(1);
        rbYes3.setChecked(false);
        rbNo3.setChecked(true);
    }

    /**
     * Validates the form in a fixed order and stops at the first problem, showing its prompt. It
     * returns true when a prompt was shown and false only when every check passes; the phone
     * fields are not checked.
     */
    public boolean commit() {
        // Date checks apply only when the first IsForever option is not checked, so a permanent ID
        // skips them all. If both dates are empty, or either one is, the user is asked for a
        // missing side, and the start prompt wins when both are empty.
        if (!((RadioButton) rgIsForever.getChildAt(0)).isChecked()) {
            if (TextUtils.isEmpty(tvFromIDEffectDate.getText().toString()) && TextUtils.isEmpty(tvIDEffectDate.getText().toString())) {
                showToast(tvFromIDEffectDate.getHint());
                return true;
            }else if (!TextUtils.isEmpty(tvFromIDEffectDate.getText().toString())&&TextUtils.isEmpty(tvIDEffectDate.getText().toString())) {
                showToast(tvIDEffectDate.getHint());
                return true;
            }
            else if (!TextUtils.isEmpty(tvIDEffectDate.getText().toString())&&TextUtils.isEmpty(tvFromIDEffectDate.getText().toString())) {
                showToast(tvFromIDEffectDate.getHint());
                return true;
            }
            else if (!TextUtils.isEmpty(tvFromIDEffectDate.getText().toString()) && !TextUtils.isEmpty(tvIDEffectDate.getText().toString()) && 1 == ToolsLuPu.compareDate(tvFromIDEffectDate.getText().toString(), tvIDEffectDate.getText().toString(), "yyyy/MM/dd")) {
                showToast("证件开始日期不能大于证件结束日期");
                return true;
            }
        }
        // Location is checked top-down in the same order the pickers require: country, province,
        // city, then zip and address.
        if (TextUtils.isEmpty(tvPreferredCountry.getText().toString())) {
            showToast(tvPreferredCountry.getHint());
            return true;
        } else if (TextUtils.isEmpty(tvPreferredProvince.getText().toString())) {
            showToast(tvPreferredProvince.getHint());
            return true;
        } else if (TextUtils.isEmpty(tvPreferredCity.getText().toString())) {
            showToast(tvPreferredCity.getHint());
            return true;
        } else if (TextUtils.isEmpty(etPreferredZip.getText().toString())) {
            showToast(etPreferredZip.getHint());
            return true;
        } else if (TextUtils.isEmpty(etPreferredAddress.getText().toString())) {
            showToast(etPreferredAddress.getHint());
            return true;
        } else if (TextUtils.isEmpty(etPersonEmail.getText().toString())) {
            showToast(etPersonEmail.getHint());
            return true;
        } else if (!TextUtils.isEmpty(etPersonEmail.getText().toString()) && !Tools.verifyEmail(etPersonEmail.getText().toString())) {
            showToast("请输入正确的邮箱");
            return true;
        } else if (TextUtils.isEmpty(etActualBeneficiary.getText().toString())) {
            showToast(etActualBeneficiary.getHint());
            return true;
        } else
            return false;
    }

    /**
     * Which date field the next pick writes: 1 for the start date, 2 for the end date. Any other
     * value drops the pick.
     */
    private int selectDateType = 1;

    /**
     * Builds a new picker on each call, starting at today's date and limited to the years 1900
     * through 2100. The chosen date is written back through selectDateType.
     */
    private void initDatePicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to give the picker a 1-based month; for
        // example, March is 2 + 1 = 3.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);

        DatePicker picker = new DatePicker(mContext, 0);
        picker.setOffset(3);
        picker.setLineSpaceMultiplier(3.0f);
        // Touching outside does not dismiss the picker, so it closes only through its own
        // controls.
        picker.setCanceledOnTouchOutside(false);
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2100, 1, 1);
        picker.setSelectedItem(year, month, day);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month + "====day=" + day);

                // The three strings are joined as given in year/month/day order, which is the
                // slash form commit() compares with.
                String time = year + "/" + month + "/" + day;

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

    /**
     * Posts the whole form as JSON to the account entry URL, with ids from the host activity's
     * intent and the user id from SharedUtil. Each yes/no group is sent as text chosen by whether
     * its first child is checked: IsForever as 是 or 否, and Liabilities and DefaultRecord as 有 or
     * 无. The read-only name, sex and ID fields are not sent.
     */
    public void submit() {
        networkRequest.setURL(RequestUrl.AccountEntry);
        // Both ids are read from the hosting activity at send time, so the fragment must still be
        // attached then; getActivity() returns null otherwise.
        networkRequest.putParams("Accountid", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("BookingId", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        RadioButton rbYes = (RadioButton) rgIsForever.getChildAt(0);
        networkRequest.putParams("IsForever", rbYes.isChecked() ? "是" : "否");
        // With a permanent ID these hold either the fixed strings set by the IsForever listener or
        // whatever getData() loaded.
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
        RadioButton rbYes1 = (RadioButton) rgLiabilities.getChildAt(0);
        networkRequest.putParams("Liabilities", rbYes1.isChecked() ? "有" : "无");
        RadioButton rbYes2 = (RadioButton) rgDefaultRecord.getChildAt(0);
        networkRequest.putParams("DefaultRecord", rbYes2.isChecked() ? "有" : "无");
        networkRequest.setAsJsonContent(true);
        networkRequest.request(2, "个人客户-补录保存", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The reply is read with BuLuCompanyClientBean for its message and state. The
                // message is shown in every case, and the activity closes only when the state
                // string is exactly true.
                BuLuCompanyClientBean bean = gson.fromJson(result, BuLuCompanyClientBean.class);
                showToast(bean.getMsg());
                if ("true".equals(bean.getState())) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Loads the booking's current values by appending the BookingId from the intent to the show
     * URL as a query string, then fills each view. A state other than true only shows the server
     * message.
     */
    private void getData() {
        networkRequest.setURL(RequestUrl.InstitutionalCustomer_BookingEntryShow + "?BookingId=" + getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.request(2, "个人客户-预约补录显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                BuLuYuYuePersonalClientBean bean = gson.fromJson(result, BuLuYuYuePersonalClientBean.class);
                if ("true".equals(bean.getState())) {
                    tvAccountName.setText(bean.getData().getCustomerName());
                    // 男 selects the first sex option; any other value, including null, selects the
                    // second.
                    if ("男".equals(bean.getData().getAccountSex())) {
                        RadioButton rb = (RadioButton) rgAccountSex.getChildAt(0);
                        rb.setChecked(true);
                    } else {
                        RadioButton rb = (RadioButton) rgAccountSex.getChildAt(1);
                        rb.setChecked(true);
                    }
                    tvIDDocumenttype.setText(bean.getData().getIDDocumenttype());
                    tvIDNumber.setText(bean.getData().getIDNumber());
                    // Checking an IsForever option can fire the group listener, which overwrites
                    // both date fields. The dates are set after this block so that the loaded
                    // values win.
                    if ("是".equals(bean.getData().getIsForever())) {
                        RadioButton rb = (RadioButton) rgIsForever.getChildAt(0);
                        rb.setChecked(true);
                    } else {
                        RadioButton rb = (RadioButton) rgIsForever.getChildAt(1);
                        rb.setChecked(true);
                    }
                    tvFromIDEffectDate.setText(bean.getData().getFromIDEffectDate());
                    tvIDEffectDate.setText(bean.getData().getIDEffectDate());
                    tvPreferredCountry.setText(bean.getData().getPreferredCountry());
                    tvPreferredProvince.setText(bean.getData().getPreferredProvince());
                    tvPreferredCity.setText(bean.getData().getPreferredCity());
                    etPreferredZip.setText(bean.getData().getPreferredZip());
                    etPreferredAddress.setText(bean.getData().getPreferredAddress());
                    etPersonEmail.setText(bean.getData().getPersonEmail());
                    etMainlyphoneAreaCode.setText(bean.getData().getMainlyphoneAreaCode());
                    etMainlyphone.setText(bean.getData().getMainlyphone());
                    etActualBeneficiary.setText(bean.getData().getActualBeneficiary());
                    // A yes/no field is shown as yes only for "有", the value submit() sends. Null or
                    // anything else selects the second child.
                    if ("有".equals(bean.getData().getLiabilities())) {
                        RadioButton rb = (RadioButton) rgLiabilities.getChildAt(0);
                        rb.setChecked(true);
                    } else {
                        RadioButton rb = (RadioButton) rgLiabilities.getChildAt(1);
                        rb.setChecked(true);
                    }
                    if ("有".equals(bean.getData().getDefaultRecord())) {
                        RadioButton rb = (RadioButton) rgDefaultRecord.getChildAt(0);
                        rb.setChecked(true);
                    } else {
                        RadioButton rb = (RadioButton) rgDefaultRecord.getChildAt(1);
                        rb.setChecked(true);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
