/*
 * Form for a customer's reference details: education, occupation, marital status, children,
 * religious belief, hobbies and notes. On start, getData() loads the saved values for the customer
 * id passed in the intent and keeps the parsed bean so the reset button can restore them. Each
 * picker field records its category in selectType, then fetches the full option tree; the matching
 * group fills a PullDownDataDialog, and the chosen text is written back into that field. Submit
 * posts the field texts and closes the page when the server accepts them.
 */
package com.bm.lpgj.activity.client;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.client.CanKaoSelectBean;
import com.bm.lpgj.bean.client.ClientCanKaoBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class CanKaoActivity extends BaseActivityLuPu {
    private TextView tvEducationlevel;
    private TextView tvOccupation;
    private TextView etIndustryType;
    private EditText etWorkPlace;
    private TextView tvMaritalstatus;
    private TextView tvChildren;
    private TextView tvBelief;
    private EditText etHobby;
    private EditText etOther;
    private Button btnReset;
    private Button btnSubmit;

    ClientCanKaoBean clientCanKaoBean;
    PullDownDataDialog dialogSelect;
    /**
     * Shared by the click handlers and by the network and dialog callbacks. It is read when the
     * options arrive and again when the user picks, so both steps use whichever field was tapped
     * last.
     */
    private String selectType = "行业类型";

    private void assignViews() {
        tvEducationlevel = (TextView) findViewById(R.id.tv_can_kao_Educationlevel);
        tvOccupation = (TextView) findViewById(R.id.tv_can_kao_Occupation);
        etIndustryType = (EditText) findViewById(R.id.et_can_kao_IndustryType);
        etWorkPlace = (EditText) findViewById(R.id.et_can_kao_WorkPlace);
        tvMaritalstatus = (TextView) findViewById(R.id.tv_can_kao_Maritalstatus);
        tvChildren = (TextView) findViewById(R.id.tv_can_kao_Children);
        tvBelief = (TextView) findViewById(R.id.tv_can_kao_Belief);
        etHobby = (EditText) findViewById(R.id.et_can_kao_Hobby);
        etOther = (EditText) findViewById(R.id.et_can_kao_Other);
        btnReset = (Button) findViewById(R.id.btn_can_kao_reset);
        btnSubmit = (Button) findViewById(R.id.btn_can_kao_submit);

        //职业类型
        tvOccupation.setOnClickListener(view -> {
            selectType = "行业类型";
            getSelectData();
        });

        //  教育水平
        tvEducationlevel.setOnClickListener(v -> {
            selectType = "教育水平";
            getSelectData();
        });
        //  婚姻状况
        tvMaritalstatus.setOnClickListener(v -> {
            selectType = "婚姻状况";
            getSelectData();
        });
        //  子女
        tvChildren.setOnClickListener(v -> {
            selectType = "子女情况";
            getSelectData();
        });
        // 宗教信仰
        tvBelief.setOnClickListener(v -> {
            selectType = "宗教信仰";
            getSelectData();
        });

        // Restores the values last loaded from the server and discards the user's edits; it does
        // nothing until a successful load has stored clientCanKaoBean.
        btnReset.setOnClickListener(v -> {
            if (clientCanKaoBean == null || !"true".equals(clientCanKaoBean.getState())) {
                return;
            }
            tvOccupation.setText(clientCanKaoBean.getData().get(0).getProfessionType());
            tvEducationlevel.setText(clientCanKaoBean.getData().get(0).getEducationLevel());
            tvMaritalstatus.setText(clientCanKaoBean.getData().get(0).getMaritalStatus());
            tvChildren.setText(clientCanKaoBean.getData().get(0).getChildrenInfo());
            tvBelief.setText(clientCanKaoBean.getData().get(0).getReligiousBelief());
            etHobby.setText(clientCanKaoBean.getData().get(0).getHobby());
            etOther.setText(clientCanKaoBean.getData().get(0).getMemos());
        });
        btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_can_kao);
        setTitleBarTitle("客户参考信息");
        // assignViews must run after the content layout is set, because it looks the views up in
        // that layout.
        assignViews();
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The customer id comes from the AccountId intent extra; if that extra is absent,
        // getStringExtra returns null and the query string carries the text "null".
        networkRequest.setURL(RequestUrl.Customer_GetPersonalCustomerReferenceInfo + "?CustomerId=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(1, "参考显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Kept in a field rather than a local, so the reset button can reuse the same data
                // later.
                clientCanKaoBean = gson.fromJson(response, ClientCanKaoBean.class);
                if ("true".equals(clientCanKaoBean.getState())) {
                    // Only the first record of data is shown, so a successful response must
                    // contain at least one entry.
                    tvOccupation.setText(clientCanKaoBean.getData().get(0).getProfessionType());
                    tvEducationlevel.setText(clientCanKaoBean.getData().get(0).getEducationLevel());
                    tvMaritalstatus.setText(clientCanKaoBean.getData().get(0).getMaritalStatus());
                    tvChildren.setText(clientCanKaoBean.getData().get(0).getChildrenInfo());
                    tvBelief.setText(clientCanKaoBean.getData().get(0).getReligiousBelief());
                    etHobby.setText(clientCanKaoBean.getData().get(0).getHobby());
                    etOther.setText(clientCanKaoBean.getData().get(0).getMemos());
                } else {
                    showToast(clientCanKaoBean.getMsg());
                }
            }
        });
    }

    private void getSelectData() {
        // The same option tree is fetched on every picker tap and filtered locally by selectType,
        // so all five fields share one endpoint.
        networkRequest.setURL(RequestUrl.CustomerSelect_QueryValue);
        networkRequest.request(1, "参考选择", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                CanKaoSelectBean clientAddMainBean = gson.fromJson(response, CanKaoSelectBean.class);
                if ("true".equals(clientAddMainBean.getState())) {
                    // A new dialog is built for each response, so no options or callback from an
                    // earlier picker carry over.
                    dialogSelect = new PullDownDataDialog(mContext);
                    List<CommonRequestUtil.ListData> list = new ArrayList<>();
                    for (int i = 0; i < clientAddMainBean.getData().size(); i++) {
                        // Every group whose name equals selectType adds its children, so duplicate
                        // groups merge into one list and no match gives an empty list. For
                        // example, with selectType 教育水平 and one such group holding three children,
                        // the list gets three items, each with the child's id as text and its name
                        // as content.
                        if (selectType.equals(clientAddMainBean.getData().get(i).getFiledName())) {
                            for (int j = 0; j < clientAddMainBean.getData().get(i).getChild().size(); j++) {
                                CommonRequestUtil.ListData l = new CommonRequestUtil.ListData();
                                l.setId(clientAddMainBean.getData().get(i).getChild().get(j).getFiledNameID() + "");
                                l.setContent(clientAddMainBean.getData().get(i).getChild().get(j).getFiledName());
                                list.add(l);
                            }
                        }
                    }

                    // The dialog title is the hint of the field being edited, so each of these
                    // TextViews needs a hint in the layout, or getHint() returns null and
                    // toString() throws.
                    switch (selectType) {
                        // 行业类型
                        case "行业类型":
                            dialogSelect.setData(tvOccupation.getHint().toString(), list);
                            break;
                        //教育水平
                        case "教育水平":
                            dialogSelect.setData(tvEducationlevel.getHint().toString(), list);
                            break;
                        //婚姻状况
                        case "婚姻状况":
                            dialogSelect.setData(tvMaritalstatus.getHint().toString(), list);
                            break;
                        //子女
                        case "子女情况":
                            dialogSelect.setData(tvChildren.getHint().toString(), list);
                            break;
                        // 宗教信仰
                        case "宗教信仰":
                            dialogSelect.setData(tvBelief.getHint().toString(), list);
                            break;
                    }

                    dialogSelect.show();
                    // The callback is attached after show(); the chosen value goes to the field
                    // that matches selectType at the moment of the pick.
                    dialogSelect.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResult(String value) {
                            super.onResult(value);
                            switch (selectType) {
                                // 行业类型
                                case "行业类型":
                                    tvOccupation.setText(value);
                                    break;
                                // 教育水平
                                case "教育水平":
                                    tvEducationlevel.setText(value);
                                    break;
                                // 婚姻状况
                                case "婚姻状况":
                                    tvMaritalstatus.setText(value);
                                    break;
                                // 子女
                                case "子女情况":
                                    tvChildren.setText(value);
                                    break;
                                // 宗教信仰
                                case "宗教信仰":
                                    tvBelief.setText(value);
                                    break;

                            }

                        }
                    });

                } else {
                    showToast(clientAddMainBean.getMsg());
                }
            }
        });
    }

    private void submit() {
        // Every field is sent as trimmed text, so a picker left untouched posts whatever its
        // TextView holds, possibly an empty string.
        networkRequest.setURL(RequestUrl.Customer_AccountCreateOtherInfo);
        // The same intent extra used for loading identifies the customer record being updated.
        networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));                            //主键id
        networkRequest.putParams("Occupation", tvOccupation.getText().toString().trim());                            //行业类型
        networkRequest.putParams("Educationlevel", tvEducationlevel.getText().toString().trim());                            //教育水平
        networkRequest.putParams("Maritalstatus", tvMaritalstatus.getText().toString().trim());                            //婚姻状况
        networkRequest.putParams("Children", tvChildren.getText().toString().trim());                            //子女情况
        networkRequest.putParams("Belief", tvBelief.getText().toString().trim());                            //宗教信仰
        networkRequest.putParams("Hobby", etHobby.getText().toString().trim());                            //兴趣爱好
        networkRequest.putParams("Memo", etOther.getText().toString().trim());                            //其他备注信息
        networkRequest.request(2, "参考提交", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                // Only a "true" state closes the page; any other state leaves the form filled so
                // the user can correct it after reading the message.
                if ("true".equals(baseBean.getState())) {
                    finishActivity();
                } else {
                    showToast(baseBean.getMsg());
                }
            }
        });

    }
}
