/*
 * Shows a client's supplementary profile (education, occupation, industry, workplace, marital
 * status, children, belief, hobby, other) for the account id carried in the host activity's
 * intent. assignViews binds the fields, disables every input and hides the reset and submit
 * buttons, so the screen shows stored values read-only. initData then calls getData, which fills
 * the bound views from the first record of the server response. The education and marital-status
 * fields each open a pick-list dialog that is built lazily from a server option list. submit posts
 * all fields back with the account and user ids.
 */
package com.bm.lpgj.fragment.client.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.client.CanKaoBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.List;

public class CanKaoFragment extends BaseFragmentLuPu {
    /**
     * Education level and marital status are plain TextViews whose text is set from the pick-list
     * dialogs below rather than typed.
     */
    TextView tvEducationlevel;
    private EditText etOccupation;
    private EditText etIndustryType;
    private EditText etWorkPlace;
    TextView tvMaritalstatus;
    private EditText etChildren;
    private EditText etBelief;
    private EditText etHobby;
    private EditText etOther;

    private Button btnReset;//重置
    private Button btnSubmit;//提交

    /**
     * Every lookup goes through getView(), so this must run after the fragment's view exists; the
     * click handlers and getData all rely on the fields assigned here.
     */
    private void assignViews() {
        tvEducationlevel = (TextView) getView().findViewById(R.id.tv_can_kao_Educationlevel);
        etOccupation = (EditText) getView().findViewById(R.id.et_can_kao_Occupation);
        etIndustryType = (EditText) getView().findViewById(R.id.et_can_kao_IndustryType);
        etWorkPlace = (EditText) getView().findViewById(R.id.et_can_kao_WorkPlace);
        tvMaritalstatus = (TextView) getView().findViewById(R.id.tv_can_kao_Maritalstatus);
        etChildren = (EditText) getView().findViewById(R.id.et_can_kao_Children);
        etBelief = (EditText) getView().findViewById(R.id.et_can_kao_Belief);
        etHobby = (EditText) getView().findViewById(R.id.et_can_kao_Hobby);
        etOther = (EditText) getView().findViewById(R.id.et_can_kao_Other);

        btnReset = (Button) getView().findViewById(R.id.btn_can_kao_reset);
        btnSubmit = (Button) getView().findViewById(R.id.btn_can_kao_submit);

        // All nine inputs are disabled and both buttons are removed from the layout (GONE, not
        // INVISIBLE), so the fragment acts as a display of the loaded values.
        tvEducationlevel.setEnabled(false);
        etOccupation.setEnabled(false);
        etIndustryType.setEnabled(false);
        etWorkPlace.setEnabled(false);
        tvMaritalstatus.setEnabled(false);
        etChildren.setEnabled(false);
        etBelief.setEnabled(false);
        etHobby.setEnabled(false);
        etOther.setEnabled(false);

        btnReset.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        // The first click fetches the education options and builds the dialog inside the success
        // callback; later clicks reuse the stored dialog without a new request. If the fetch never
        // succeeds, the field stays null and the next click tries again.
        tvEducationlevel.setOnClickListener(view -> {
            if (dialogEducationlevel == null) {
                CommonRequestUtil.getGetEducationlevelData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);

                        dialogEducationlevel = new PullDownDataDialog(mContext);
                        // The TextView's hint becomes the dialog title, so the layout must give
                        // this view a hint; getHint() returns null otherwise and toString() would
                        // throw.
                        dialogEducationlevel.setData(tvEducationlevel.getHint().toString(), list);
                        dialogEducationlevel.show();
                        // The result callback is attached after show(), and the chosen value is
                        // written straight into the field.
                        dialogEducationlevel.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String value) {
                                super.onResult(value);

                                tvEducationlevel.setText(value);
                            }
                        });
                    }
                });
            } else {
                dialogEducationlevel.show();
            }
        });

        // Uses the same lazy pattern as education level, with its own dialog field and option
        // request.
        tvMaritalstatus.setOnClickListener(view -> {
            if (dialogMaritalstatus == null) {
                CommonRequestUtil.getGetMaritalstatusData(mContext, new CommonRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(List list) {
                        super.onSuccess(list);

                        dialogMaritalstatus = new PullDownDataDialog(mContext);
                        dialogMaritalstatus.setData(tvMaritalstatus.getHint().toString(), list);
                        dialogMaritalstatus.show();
                        dialogMaritalstatus.setOnCallback(new PullDownDataDialog.OnCallback() {
                            @Override
                            public void onResult(String value) {
                                super.onResult(value);

                                tvMaritalstatus.setText(value);
                            }
                        });
                    }
                });
            } else {
                dialogMaritalstatus.show();
            }
        });

        // Clears every field to an empty string locally; nothing is sent to the server.
        btnReset.setOnClickListener(view -> {
            tvEducationlevel.setText("");
            etOccupation.setText("");
            etIndustryType.setText("");
            etWorkPlace.setText("");
            tvMaritalstatus.setText("");
            etChildren.setText("");
            etBelief.setText("");
            etHobby.setText("");
            etOther.setText("");
        });

        btnSubmit.setOnClickListener(view -> submit());
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_can_kao);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The account id is appended to the query string by plain concatenation; if the intent
        // lacks the extra, getStringExtra returns null and the URL ends in "Accountid=null".
        networkRequest.setURL(RequestUrl.AccountCreateOtherInfoinfo + "?Accountid=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        // The fourth argument is the same slot CallProcessingFragment fills with its show-loading
        // flag; here it is always true.
        networkRequest.request(2, "参考显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                CanKaoBean bean = gson.fromJson(result, CanKaoBean.class);
                // State is compared as the string "true"; any other value, including null, takes
                // the toast branch with the server's message.
                if ("true".equals(bean.getState())) {
                    // Only the first element of the data list is read, so a successful response is
                    // expected to carry at least one record; each value is copied into its view
                    // as-is.
                    tvEducationlevel.setText(bean.getData().get(0).getEducationlevel());
                    etOccupation.setText(bean.getData().get(0).getOccupation());
                    etIndustryType.setText(bean.getData().get(0).getIndustryType());
                    etWorkPlace.setText(bean.getData().get(0).getWorkPlace());
                    tvMaritalstatus.setText(bean.getData().get(0).getMaritalstatus());
                    etChildren.setText(bean.getData().get(0).getChildren());
                    etBelief.setText(bean.getData().get(0).getBelief());
                    etHobby.setText(bean.getData().get(0).getHobby());
                    etOther.setText(bean.getData().get(0).getOther());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Parameters are the account id from the intent, the user id from shared storage, then each
     * field trimmed of surrounding whitespace, so a blank field is sent as an empty string.
     */
    private void submit() {
        networkRequest.setURL(RequestUrl.AccountCreateOtherInfo);
        networkRequest.putParams("Accountid", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        networkRequest.putParams("Educationlevel", tvEducationlevel.getText().toString().trim());
        networkRequest.putParams("Occupation", etOccupation.getText().toString().trim());
        networkRequest.putParams("IndustryType", etIndustryType.getText().toString().trim());
        networkRequest.putParams("WorkPlace", etWorkPlace.getText().toString().trim());
        networkRequest.putParams("Maritalstatus", tvMaritalstatus.getText().toString().trim());
        networkRequest.putParams("Children", etChildren.getText().toString().trim());
        networkRequest.putParams("Belief", etBelief.getText().toString().trim());
        networkRequest.putParams("Hobby", etHobby.getText().toString().trim());
        networkRequest.putParams("Other", etOther.getText().toString().trim());
        // Unlike getData, this call passes the submit button as the third argument.
        networkRequest.request(2, "参考提交", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                BaseBean bean = gson.fromJson(result, BaseBean.class);
                // The server message is toasted before the state is checked, so success and
                // failure both report through it.
                showToast(bean.getMsg());
                if ("true".equals(bean.getState())) {
                }
            }
        });
    }

    /**
     * Pick-list dialogs stay null until their option list first loads successfully, then are kept
     * for the life of this fragment instance.
     */
    PullDownDataDialog dialogEducationlevel;
    PullDownDataDialog dialogMaritalstatus;
}
