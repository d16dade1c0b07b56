/*
 * Shows a form for creating a company client or editing an existing one, picking the mode from the
 * launching intent's pageType extra, where 107 means edit. In edit mode initViews first loads the
 * stored record into the fields through getInfo. initData wires three pick-list fields, a reset
 * button and a submit button. submit checks the required fields, posts them as JSON to the create
 * or edit endpoint, and then either finishes with result code 1000 through succeed or, when the
 * response carries an Accountid, asks the user to confirm a conflict submission first.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.client.EditCompanyClientBean;
import com.bm.lpgj.bean.client.EditSucceedBean;
import com.bm.lpgj.fragment.client.ZhunClientFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建&修改企业客户
 */
public class EditCompanyActivity extends BaseActivityLuPu {

    private EditText etAccountName;
    /**
     * Account type is a TextView, so its text is only ever set by the pick-list dialog or by the
     * loaded record, never typed.
     */
    TextView etAccountType;
    private EditText etOrganizationIDNumber;
    TextView tvRequireriskfree;
    TextView tvClientSource;

    private Button btnReset;
    private Button btnSubmit;

    /**
     * Each pick-list dialog stays null until its first successful setup and is then kept, so later
     * taps reopen it without building or fetching it again.
     */
    PullDownDataDialog pullDownDataDialog2;
    PullDownDataDialog pullDownDataDialog5;
    private PullDownDataDialog pullDownDataDialog4;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_company_client);
        assignViews();
        // A missing pageType extra yields the default -1, which selects create mode. For example,
        // an intent carrying pageType 107 gives the edit title and loads the record, while any
        // other value gives the create title.
        if (107 == getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1)) {
            setTitleBarTitle("修改企业客户");
            // getInfo must run after assignViews because its callback writes into the fields found
            // there.
            getInfo();
        } else {
            setTitleBarTitle("新建企业客户");
        }
    }

    @Override
    public void initData() {


        //账户类型 下拉
        etAccountType.setOnClickListener(v -> {
            if (pullDownDataDialog2 == null) {
                // The dialog is created only inside the success callback, so while it is still
                // null every tap sends the account-type request again.
                CommonRequestUtil.getGetAccountTypeData(mContext, "企业", new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);
                        pullDownDataDialog2 = new PullDownDataDialog(mContext);
                        // The field's hint is passed to the dialog along with the fetched list.
                        pullDownDataDialog2.setData(etAccountType.getHint().toString(), list);
                        pullDownDataDialog2.show();
                        // Whatever the user picks is written straight back into the account-type
                        // field.
                        pullDownDataDialog2.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String s) {
                                super.onResult(s);
                                etAccountType.setText(s);
                            }
                        });
                    }

                });
            } else {
                pullDownDataDialog2.show();
            }
        });

        //Requireriskfree 下拉
        tvRequireriskfree.setOnClickListener(v -> {
            if (pullDownDataDialog4 == null) {
                pullDownDataDialog4 = new PullDownDataDialog(mContext);

                // Unlike the other two pick-lists, this one is built locally and holds a single
                // option.
                List list = new ArrayList();
                CommonRequestUtil.ListData data = new CommonRequestUtil.ListData();
                data.setContent("申请");
                list.add(data);

                pullDownDataDialog4.setData(tvRequireriskfree.getHint().toString(), list);
                pullDownDataDialog4.show();
                pullDownDataDialog4.setOnCallback(new PullDownDataDialog.OnCallback() {
                    @Override
                    public void onResult(String s) {
                        super.onResult(s);
                        tvRequireriskfree.setText(s);
                    }
                });
            } else {
                pullDownDataDialog4.show();
            }
        });

        // 客户来源下拉
        tvClientSource.setOnClickListener(v -> {
            if (pullDownDataDialog5 == null) {
                // Client sources are fetched the same way as account types: the request is sent on
                // each tap until a success callback creates and caches the dialog.
                CommonRequestUtil.getGetAccountSourceData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);

                        pullDownDataDialog5 = new PullDownDataDialog(mContext);
                        pullDownDataDialog5.setData(tvClientSource.getHint().toString(), list);
                        pullDownDataDialog5.show();
                        pullDownDataDialog5.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String s) {
                                super.onResult(s);
                                tvClientSource.setText(s);
                            }
                        });
                    }

                });
            } else {
                pullDownDataDialog5.show();
            }
        });

        // Reset clears all five fields, including the optional one, but it leaves the mode and the
        // cached dialogs as they are.
        btnReset.setOnClickListener(v -> {
            etAccountName.setText("");
            etAccountType.setText("");
            etOrganizationIDNumber.setText("");
            tvRequireriskfree.setText("");
            tvClientSource.setText("");
        });

        btnSubmit.setOnClickListener(v -> submit());
    }

    private void assignViews() {
        etAccountName = findViewById(R.id.et_edit_company_client_1);
        etAccountType = findViewById(R.id.tv_edit_company_client_2);
        etOrganizationIDNumber = findViewById(R.id.et_edit_company_client_3);
        tvRequireriskfree = findViewById(R.id.tv_edit_company_client_4);
        tvClientSource = findViewById(R.id.tv_edit_company_client_5);
        btnReset = findViewById(R.id.btn_edit_company_client_reset);
        btnSubmit = findViewById(R.id.btn_edit_company_client_submit);
    }


    /**
     * 企业客户编辑显示信息
     */
    private void getInfo() {
        // The record to load is chosen by the AccountId extra, which submit also sends back as
        // Accountid in edit mode.
        networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyEditinfo + "?Accountid=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(2, "企业客户编辑显示信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EditCompanyClientBean bean = gson.fromJson(result, EditCompanyClientBean.class);
                // Only the first entry of data fills the form. When the state is anything other
                // than the string "true", the server message is shown and the fields stay empty.
                if ("true".equals(bean.getState())) {
                    etAccountName.setText(bean.getData().get(0).getAccountName());
                    etAccountType.setText(bean.getData().get(0).getAccountType());
                    etOrganizationIDNumber.setText(bean.getData().get(0).getOrganizationIDNumber());
                    tvRequireriskfree.setText(bean.getData().get(0).getRequireriskfree());
                    tvClientSource.setText(bean.getData().get(0).getAccountSource());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 新建/修改提交
     */
    private void submit() {
        // The checks run in the order name, type, ID number, source, and the first empty field
        // shows its own hint and stops the submit. Because of trim, a value of only spaces counts
        // as empty, but the untrimmed text is what gets sent. Requireriskfree is never checked, so
        // it can be submitted blank.
        if (TextUtils.isEmpty(etAccountName.getText().toString().trim())) {
            showToast(etAccountName.getHint());
            return;
        }
        if (TextUtils.isEmpty(etAccountType.getText().toString().trim())) {
            showToast(etAccountType.getHint());
            return;
        }
        if (TextUtils.isEmpty(etOrganizationIDNumber.getText().toString().trim())) {
            showToast(etOrganizationIDNumber.getHint());
            return;
        }
        if (TextUtils.isEmpty(tvClientSource.getText().toString().trim())) {
            showToast(tvClientSource.getHint());
            return;
        }
        // Edit mode sends to the edit URL with the Accountid parameter, while create mode sends to
        // the create URL without any id.
        if (107 == getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1)) {
            networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyEdit);
            networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        } else {
            networkRequest.setURL(RequestUrl.InstitutionalCustomer_AccountCompanyCreate);
        }
        networkRequest.putParams("AccountName", etAccountName.getText().toString());
        networkRequest.putParams("AccountType", etAccountType.getText().toString());
        networkRequest.putParams("OrganizationIDNumber", etOrganizationIDNumber.getText().toString());
        networkRequest.putParams("Requireriskfree", tvRequireriskfree.getText().toString());
        networkRequest.putParams("AccountSource", tvClientSource.getText().toString());
        // The parameters are sent as a JSON body instead of form fields.
        networkRequest.setAsJsonContent(true);
        networkRequest.request(2, "准客户-企业客户编辑", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EditSucceedBean bean = gson.fromJson(result, EditSucceedBean.class);
                if ("true".equals(bean.getState())) {
                    // A non-empty Accountid in the first data entry opens the conflict dialog with
                    // the server message. An empty data list or an empty id finishes the screen
                    // straight away.
                    if (bean.getData().size() > 0) {
                        if (!TextUtils.isEmpty(bean.getData().get(0).getAccountid())) {
                            dialogShow(bean.getData().get(0).getAccountid(), bean.getMsg());
                        } else
                            succeed();
                    } else {
                        succeed();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 成功操作公用
     */
    private void succeed() {
        // The class set on the result intent depends only on the mode, and the caller receives it
        // with result code 1000 before the screen closes.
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
     * 是否继续冲突审核操作
     *
     * @param Accountid 客户ID
     * @param msg       弹窗提示的信息内容
     */
    private void dialogShow(String Accountid, String msg) {
        // The dialog is titled as a suspected-conflict review and shows the server message from
        // the submit response.
        HintDialog dialog = new HintDialog(mContext);
        dialog.tvTitle.setText("疑似冲突审核");
        dialog.tvContent.setText(msg);
        dialog.show();
        dialog.setOnCallback(new HintDialog.OnCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Confirming sends the conflict submission for this Accountid. Its message is
                // always shown as a toast, but the screen only finishes through succeed when the
                // state is "true". If the user never confirms, the screen stays open with the form
                // still filled.
                CommonRequestUtil.ConflictSubmitData(mContext, Accountid, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BaseBean bean = gson.fromJson(result, BaseBean.class);
                        showToast(bean.getMsg());
                        if ("true".equals(bean.getState()))
                            succeed();
                    }
                });
            }
        });

    }
}
