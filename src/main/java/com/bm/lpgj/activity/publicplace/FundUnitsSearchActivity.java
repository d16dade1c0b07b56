/*
 * Collects a customer name and either a fund code or a fund name, then opens FundUnitsActivity
 * with them. initData fills two radio groups from fixed key/value lists. Checking a button changes
 * the hint of the matching input, and in the second group it also sets type, which
 * FundUnitsActivity reads to treat the fund text as a code (0) or a name (1). The search button
 * requires only the customer name before it starts the list screen.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.view.ClearEditText;
import com.bm.lpgj.view.FlowRadioGroup;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class FundUnitsSearchActivity extends BaseActivityLuPu implements View.OnClickListener {

    private ClearEditText et_jijin;//搜索框
    private ClearEditText et_kehu_mingcheng;//搜索框
    private FlowRadioGroup frg1;
    private FlowRadioGroup frg2;
    private Button bt_search;//搜索按钮

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_fund_units_search);
        setTitleBarTitle("客户基金份额");
        frg1 = (FlowRadioGroup) findViewById(R.id.frg1);
        frg2 = (FlowRadioGroup) findViewById(R.id.frg2);

        et_kehu_mingcheng = (ClearEditText) findViewById(R.id.et_kehu_mingcheng);
        et_jijin = (ClearEditText) findViewById(R.id.et_jijin);
        bt_search = (Button) findViewById(R.id.bt_search);
        bt_search.setOnClickListener(this);

        // button ids equal their index in the group
        frg1.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) frg1.getChildAt(checkedId);
            et_kehu_mingcheng.setHint("请输入" + rb.getText().toString());
        });
        frg2.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) frg2.getChildAt(checkedId);
            // type follows the visible label text and not the button's tag key, so renaming a
            // label in getFilterCondition2 changes the mapping. A label that matches neither
            // string keeps the previous type.
            if ("基金代码".equals(rb.getText().toString())) {
                type = 0;
            } else if ("基金名称".equals(rb.getText().toString())) {
                type = 1;
            }
            et_jijin.setHint("请输入" + rb.getText().toString());
        });
    }

    @Override
    public void initData() {
        super.initData();

        {
            List<KeyValueBean> keyValueBeanList = getFilterCondition1();
            for (int i = 0; i < keyValueBeanList.size(); i++) {
                RadioButton radioButton = new RadioButton(mContext);
                // Ids come from a counter that starts at 0, so the first button gets id 0 and the
                // second gets id 1, which is what the check listeners rely on.
                radioButton.setId(frg1Index);
                radioButton.setTag(keyValueBeanList.get(i).getKey());
                radioButton.setText(keyValueBeanList.get(i).getValue());
                radioButton.setTextColor(getResources().getColor(R.color.main_frame_bottom_text_no_checked));
                radioButton.setTextSize(12);
                radioButton.setGravity(Gravity.CENTER_VERTICAL);
                radioButton.setButtonDrawable(R.drawable.rb_search_checked);
                radioButton.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 5));
                frg1.addView(radioButton);

                frg1Index++;
            }
            // Precondition: getFilterCondition1 must return at least one entry, or getChildAt(0)
            // is null here. The hint is set here as well as in the listener, so the first option's
            // label shows from the start.
            frg1.check(frg1.getChildAt(0).getId());
            RadioButton rb = (RadioButton) frg1.getChildAt(0);
            et_kehu_mingcheng.setHint("请输入" + rb.getText().toString());

        }
        {
            List<KeyValueBean> keyValueBeanList = getFilterCondition2();
            for (int i = 0; i < keyValueBeanList.size(); i++) {
                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setId(frg2Index);
                radioButton.setTag(keyValueBeanList.get(i).getKey());
                radioButton.setText(keyValueBeanList.get(i).getValue());
                radioButton.setTextColor(getResources().getColor(R.color.main_frame_bottom_text_no_checked));
                radioButton.setTextSize(12);
                radioButton.setGravity(Gravity.CENTER_VERTICAL);
                radioButton.setButtonDrawable(R.drawable.rb_search_checked);
                radioButton.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 5));
                frg2.addView(radioButton);
                frg2Index++;
            }
            // The first option of getFilterCondition2 is 基金名称, which the frg2 listener maps to
            // type 1, even though the type field starts at 0.
            frg2.check(frg2.getChildAt(0).getId());
            RadioButton rb = (RadioButton) frg2.getChildAt(0);
            et_jijin.setHint("请输入" + rb.getText().toString());

        }
    }

    int frg1Index = 0;
    int frg2Index = 0;
    /**
     * 0 means the fund field holds a fund code and 1 means it holds a fund name; the value is sent
     * to FundUnitsActivity as the type extra.
     */
    int type = 0;

    List<KeyValueBean> keyValueBeanList;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search://搜索
                // Only the customer name is required, and an empty fund field is passed on as an
                // empty string. The toast reuses the hint text, for example 请输入客户名称.
                if (TextUtils.isEmpty(et_kehu_mingcheng.getText().toString().trim())) {
                    MessageUtil.showToast(et_kehu_mingcheng.getHint());
                    return;
                }

                Intent intent = new Intent(FundUnitsSearchActivity.this, FundUnitsActivity.class);
                intent.putExtra("AccountName", et_kehu_mingcheng.getText().toString().trim());
                intent.putExtra("FundCodeAndFundName", et_jijin.getText().toString().trim());
                intent.putExtra("type", type);
                // This screen is not finished here, so the entered values stay in the form behind
                // the list screen.
                startActivity(intent);

                break;
        }
    }

    protected List<KeyValueBean> getFilterCondition1() {
        List<KeyValueBean> beanList = new ArrayList<>();
        beanList.add(new KeyValueBean("AccountName", "客户名称"));
        return beanList;
    }

    /**
     * The order of entries sets the default, because the button at index 0 is checked first. The
     * keys are stored as button tags, but the search reads only the labels.
     */
    protected List<KeyValueBean> getFilterCondition2() {
        List<KeyValueBean> beanList = new ArrayList<>();
        beanList.add(new KeyValueBean("FundName", "基金名称"));
        beanList.add(new KeyValueBean("FundCode", "基金代码"));
        return beanList;
    }

}
