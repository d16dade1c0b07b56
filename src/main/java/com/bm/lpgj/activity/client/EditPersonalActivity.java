/*
 * Provides the form for creating a personal client or editing an existing one. initViews binds the
 * views and prepares the date picker. When the pageType extra is 107, it loads the existing
 * account through getInfo. initData then wires the sex radio group, three pull-down pickers, the
 * date picker, reset and submit. submit checks each field in form order, then posts to the edit or
 * create endpoint using the same 107 test. The reply either finishes the screen through succeed or
 * opens a conflict dialog whose confirmation must succeed before the screen finishes.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.client.EditPersonalClientBean;
import com.bm.lpgj.bean.client.EditSucceedBean;
import com.bm.lpgj.fragment.client.ZhunClientFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Calendar;
import java.util.List;

public class EditPersonalActivity extends BaseActivityLuPu {

    private EditText etAccountName, etEnglishSurname, etEnglishName, etIDNumber, etMainMobilephone;

    private RadioGroup rgSex;

    /**
     * These fields are filled by dialogs, pickers or the ID-number watcher rather than typed, yet
     * submit reads and checks their text exactly like the EditTexts.
     */
    TextView etIDDocumenttype, tvBirthDate, tvNationality, tvAccountSource;

    DatePicker datePicker;
    /**
     * Each dialog stays null until its options have been fetched successfully once, and is then
     * reused, so later clicks show it without another request.
     */
    PullDownDataDialog pullDownDataDialog3, pullDownDataDialog7, pullDownDataDialog8;

    private Button btnReset, btnSubmit;

    /**
     * Holds the value sent as AccountSex. It starts as 男 and changes only through the radio group
     * listener, so the reset button leaves it, and the radio selection, as they were.
     */
    private String sex = "男";

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_personal_client);
        // Views must be bound first, because the date picker callback and the loaded account data
        // both write into them.
        assignViews();
        initDatePicker();
        // Any other value, including the -1 default when the extra is absent, leaves the form
        // empty for a new client.
        if (107 == getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1)) {//修改个人客户
            setTitleBarTitle("修改个人客户");
            getInfo();
        } else {//新建个人客户
            setTitleBarTitle("新建个人客户");
        }
    }

    private void assignViews() {
        etAccountName = (EditText) findViewById(R.id.et_edit_personal_client_1);
        rgSex = (RadioGroup) findViewById(R.id.rg_edit_personal_client_sex);
        etEnglishSurname = (EditText) findViewById(R.id.et_edit_personal_client_2_1);
        etEnglishName = (EditText) findViewById(R.id.et_edit_personal_client_2_2);
        etIDDocumenttype = (TextView) findViewById(R.id.tv_edit_personal_client_3);
        etIDNumber = (EditText) findViewById(R.id.et_edit_personal_client_4);
        // Only afterTextChanged does any work; the other two callbacks exist because the interface
        // requires them.
        etIDNumber.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {

                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                                  String idCode = s.toString();
                                                  // Derives the birth date only while the document
                                                  // type reads as an ID card. The length must be over
                                                  // 14 so that the substring calls cannot throw. Picking
                                                  // the type after typing the number fills nothing
                                                  // until the number is edited again.
                                                  if ("身份证".equals(etIDDocumenttype.getText().toString()) && idCode.length() > 14) {
                                                      // Characters 7 to 14 hold the date. For example, if
                                                      // they are 19900115, the field is set to 1990-01-15.
                                                      // A 15-digit number holds a six-digit date in
                                                      // characters 7 to 12, with the century omitted.
                                                      String yearAndMonth = idCode.length() == 15 ? "19" + idCode.substring(6, 12) : idCode.substring(6, 14);//第七到第十四位为出生日期
                                                      // For a 15-digit number with characters 7 to 12
                                                      // reading 900115, the padded string is 19900115 and
                                                      // the field shows 1990-01-15.
                                                      tvBirthDate.setText(yearAndMonth.substring(0, 4) + "-" + yearAndMonth.substring(4, 6) + "-" + yearAndMonth.substring(6, 8));
                                                  }
                                              }
                                          }
        );
        tvBirthDate = (TextView) findViewById(R.id.tv_edit_personal_client_5);
        etMainMobilephone = (EditText) findViewById(R.id.et_edit_personal_client_6);
        tvNationality = (TextView) findViewById(R.id.tv_edit_personal_client_7);
        tvAccountSource = (TextView) findViewById(R.id.tv_edit_personal_client_8);
        btnReset = (Button) findViewById(R.id.btn_edit_personal_client_reset);
        btnSubmit = (Button) findViewById(R.id.btn_edit_personal_client_submit);
    }

    private void initDatePicker() {
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months count from 0, so adding 1 gives the 1 to 12 range that the picker's
        // other range arguments use.
        int endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        datePicker = new DatePicker(mContext, 0);
        datePicker.setOffset(3);
        datePicker.setLineSpaceMultiplier(3);
        datePicker.setCanceledOnTouchOutside(false);
        // The range runs from 1900-01-01 to today, and today is preselected, so no future birth
        // date can be picked.
        datePicker.setRangeStart(1900, 1, 1);
        datePicker.setRangeEnd(endYear, endMonth, endDay);
        datePicker.setSelectedItem(endYear, endMonth, endDay);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("qmz", "=====year=" + year + "=====month=" + month + "====day=" + day);
                // The picked date uses the same year-month-day layout as a date derived from an ID
                // number, so either source fills the field alike.
                tvBirthDate.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @Override
    public void initData() {

        //设置性别选择
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two known button ids change sex; any other id keeps the previous value.
            switch (checkedId) {
                case R.id.rb_edit_personal_client_sex0:
                    sex = "男";
                    break;
                case R.id.rb_edit_personal_client_sex1:
                    sex = "女";
                    break;
            }
        });
        //设置证件类型选择
        etIDDocumenttype.setOnClickListener(v -> {
            // The dialog is created only inside the success callback, so until one fetch succeeds
            // every click requests the document types again.
            if (null == pullDownDataDialog3) {
                CommonRequestUtil.getGetIDDocumentTypeData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List json) {
                        super.onSuccess(json);
                        pullDownDataDialog3 = new PullDownDataDialog(mContext);
                        pullDownDataDialog3.setData(etIDDocumenttype.getHint().toString(), json);
                        pullDownDataDialog3.show();
                        pullDownDataDialog3.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String data) {
                                super.onResult(data);
                                etIDDocumenttype.setText(data);
                            }
                        });
                    }
                });
            } else {
                pullDownDataDialog3.show();
            }
        });
        //设置出生日期选择
        tvBirthDate.setOnClickListener(v -> datePicker.show());
        //设置国籍选择
        tvNationality.setOnClickListener(v -> {
            // Nationality options use the same fetch-once pattern as the document type.
            if (null == pullDownDataDialog7) {
                CommonRequestUtil.getGetCountryData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List json) {
                        super.onSuccess(json);
                        pullDownDataDialog7 = new PullDownDataDialog(mContext);
                        pullDownDataDialog7.setData(tvNationality.getHint().toString(), json);
                        pullDownDataDialog7.show();
                        pullDownDataDialog7.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String data) {
                                super.onResult(data);
                                tvNationality.setText(data);
                            }
                        });
                    }
                });
            } else {
                pullDownDataDialog7.show();
            }
        });
        //设置客户来源选择
        tvAccountSource.setOnClickListener(v -> {
            // Account source options use the same fetch-once pattern as the document type.
            if (null == pullDownDataDialog8) {
                CommonRequestUtil.getGetAccountSourceData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List json) {
                        super.onSuccess(json);
                        pullDownDataDialog8 = new PullDownDataDialog(mContext);
                        pullDownDataDialog8.setData(tvAccountSource.getHint().toString(), json);
                        pullDownDataDialog8.show();
                        pullDownDataDialog8.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String data) {
                                super.onResult(data);
                                tvAccountSource.setText(data);
                            }
                        });
                    }
                });
            } else {
                pullDownDataDialog8.show();
            }
        });
        //重置
        btnReset.setOnClickListener(v -> {
            // Clearing the ID number also runs its watcher, which does nothing on an empty string.
            etAccountName.setText("");
            etEnglishSurname.setText("");
            etEnglishName.setText("");
            etIDDocumenttype.setText("");
            etIDNumber.setText("");
            tvBirthDate.setText("");
            etMainMobilephone.setText("");
            tvNationality.setText("");
            tvAccountSource.setText("");
        });
        //提交
        btnSubmit.setOnClickListener(v -> submit());
    }

    /*个人客户编辑显示信息*/
    private void getInfo() {
        // The account id from the intent is sent as a query parameter, and the reply is parsed as
        // EditPersonalClientBean.
        networkRequest.setURL(RequestUrl.AccountEditinfo + "?Accountid=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));//接口地址
        networkRequest.request(2, "个人客户编辑显示信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                EditPersonalClientBean bean = gson.fromJson(json, EditPersonalClientBean.class);
                // Only the first data entry is read; any state other than true shows the server
                // message and leaves the form empty.
                if ("true".equals(bean.getState())) {
                    etAccountName.setText(bean.getData().get(0).getAccountName());
                    // Any sex other than 男 checks the second button. Checking a button fires the
                    // radio group listener once initData has registered it, which keeps the sex
                    // field in step.
                    if ("男".equals(bean.getData().get(0).getAccountSex())) {
                        ((RadioButton) rgSex.getChildAt(0)).setChecked(true);
                    } else {
                        ((RadioButton) rgSex.getChildAt(1)).setChecked(true);
                    }
                    etEnglishSurname.setText(bean.getData().get(0).getEnglishSurname());
                    etEnglishName.setText(bean.getData().get(0).getEnglishName());
                    // The document type is set before the ID number, so the watcher already sees
                    // the loaded type when the number arrives.
                    etIDDocumenttype.setText(bean.getData().get(0).getIDDocumenttype());
                    etIDNumber.setText(bean.getData().get(0).getIDNumber());
                    // The watcher may already have derived a birth date from the loaded ID number;
                    // the server's stored value set here replaces it.
                    tvBirthDate.setText(bean.getData().get(0).getBirthDate());
                    etMainMobilephone.setText(bean.getData().get(0).getMainMobilephone());
                    tvNationality.setText(bean.getData().get(0).getNationality());
                    tvAccountSource.setText(bean.getData().get(0).getAccountSource());
                } else {
                    showToast(bean.getMsg());
                }

            }
        });
    }

    /*提交*/
    private void submit() {
        // Checks stop at the first empty field and show that field's hint as the message; text is
        // trimmed first, so spaces alone count as empty.
        if (TextUtils.isEmpty(etAccountName.getText().toString().trim())) {
            showToast(etAccountName.getHint());
            return;
        }
        if (TextUtils.isEmpty(etEnglishSurname.getText().toString().trim())) {
            showToast(etEnglishSurname.getHint());
            return;
        }
        if (TextUtils.isEmpty(etEnglishName.getText().toString().trim())) {
            showToast(etEnglishName.getHint());
            return;
        }
        if (TextUtils.isEmpty(etIDDocumenttype.getText().toString().trim())) {
            showToast(etIDDocumenttype.getHint());
            return;
        }
        if (TextUtils.isEmpty(etIDNumber.getText().toString().trim())) {
            showToast(etIDNumber.getHint());
            return;
        }
        // Only the ID-card type gets these checks: the length must be 15 or 18, then the validator
        // for that length runs, and a true result rejects the number.
        if ("身份证".equals(etIDDocumenttype.getText().toString())) {
            String tempIDNumber = etIDNumber.getText().toString().trim();
            // For example, a 16-character number is rejected here before either validator runs.
            if (tempIDNumber.length() != 15 && tempIDNumber.length() != 18) {//身份证长度不为15位或者18位
                showToast("证件号不合法");
                return;
            }
            if (tempIDNumber.length() == 15 && ToolsLuPu.validateIdNo1(tempIDNumber)) {//身份证长度为15位的验证
                showToast("证件号不合法");
                return;
            }
            if (tempIDNumber.length() == 18 && ToolsLuPu.validateIdNo2(tempIDNumber)) {//身份证长度为18位的验证
                showToast("证件号不合法");
                return;
            }
        }
        if (TextUtils.isEmpty(tvBirthDate.getText().toString().trim())) {
            showToast(tvBirthDate.getHint());
            return;
        }
        if (TextUtils.isEmpty(etMainMobilephone.getText().toString().trim())) {
            showToast(etMainMobilephone.getHint());
            return;
        }
        if (TextUtils.isEmpty(tvNationality.getText().toString().trim())) {
            showToast(tvNationality.getHint());
            return;
        }
        if (TextUtils.isEmpty(tvAccountSource.getText().toString().trim())) {
            showToast(tvAccountSource.getHint());
            return;
        }

        // Only the edit path adds Accountid; both paths share the parameters set below.
        if (107 == getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1)) {//修改个人客户
            networkRequest.setURL(RequestUrl.AccountEdit);//接口地址
            networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        } else {//新建个人客户
            networkRequest.setURL(RequestUrl.AccountCreate);//接口地址
        }
        // The values are sent as typed, without the trimming that was applied during validation.
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        networkRequest.putParams("AccountName", etAccountName.getText().toString());
        networkRequest.putParams("AccountSex", sex);
        networkRequest.putParams("EnglishSurname", etEnglishSurname.getText().toString());
        networkRequest.putParams("EnglishName", etEnglishName.getText().toString());
        networkRequest.putParams("IDDocumenttype", etIDDocumenttype.getText().toString());
        networkRequest.putParams("IDNumber", etIDNumber.getText().toString());
        networkRequest.putParams("BirthDate", tvBirthDate.getText().toString());
        networkRequest.putParams("MainMobilephone", etMainMobilephone.getText().toString());
        networkRequest.putParams("Nationality", tvNationality.getText().toString());
        networkRequest.putParams("AccountSource", tvAccountSource.getText().toString());
        networkRequest.request(2, "准客户-个人客户编辑", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                final EditSucceedBean bean = gson.fromJson(json, EditSucceedBean.class);
                // A non-empty Accountid in the first data entry opens the conflict review; an
                // empty data list or an empty id finishes at once.
                if ("true".equals(bean.getState())) {
                    if (bean.getData().size() > 0) {
                        if (!TextUtils.isEmpty(bean.getData().get(0).getAccountid())) {
                            dialogShow(bean.getData().get(0).getAccountid(), bean.getMsg());
                        } else {
                            succeed();
                        }
                    } else {
                        succeed();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /*成功操作*/
    private void succeed() {
        // Both modes return result code 1000 and close the screen; the mode changes only the class
        // set on the returned intent.
        showToast("输入客户信息通过验证，目前客户状态为准客户可下单");
        Intent intent = new Intent();
        if (107 == getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1)) {
            intent.setClass(mContext, ClientDetailsNewActivity.class);
        } else {
            intent.setClass(mContext, ZhunClientFragment.class);
        }
        setResult(1000, intent);
        finishActivity();
    }

    /**
     * Shows the server message under a conflict-review title. Only on confirm is the Accountid
     * sent through ConflictSubmitData.
     */
    private void dialogShow(String Accountid, String content) {
        HintDialog dialog = new HintDialog(mContext);
        dialog.tvTitle.setText("疑似冲突审核");
        dialog.tvContent.setText(content);
        dialog.show();
        dialog.setOnCallback(new HintDialog.OnCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                CommonRequestUtil.ConflictSubmitData(mContext, Accountid, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        final BaseBean bean = gson.fromJson(json, BaseBean.class);
                        showToast(bean.getMsg());
                        // The reply's message is always shown, but the screen finishes only when
                        // its state is true; otherwise the form stays open.
                        if ("true".equals(bean.getState())) {
                            succeed();
                        }
                    }
                });
            }
        });
    }
}
