/*
 * Edits the net-value SMS frequency of one existing customer and product record. Customer,
 * product, current frequency and the record id all arrive as Intent extras from the caller. Only
 * the frequency can be changed, picked from a fixed pull-down of three options. Commit sends the
 * record id and the new frequency as query parameters to the edit endpoint. It closes the screen
 * when the server state is "true" and otherwise shows the server message.
 */
package com.bm.lpgj.activity.trade.sms;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 编辑净值短信频率定制
 *
 */

public class EditSmsActivity extends BaseActivityLuPu {

    private Button bt_reset, bt_commit;
    private LinearLayout ll_bottom;
    private TextView tv_key;
    private TextView tv_select_customer;
    private ImageView iv_select_customer;
    private TextView tv_select_product;
    private ImageView iv_select_product;
    private TextView tv_select_frequency;
    private ImageView iv_select_frequency;
    private PullDownDataDialog pullDownDataDialog;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_sms);
        setTitleBarTitle("编辑净值短信频率定制");

        assignViews();
    }

    private void assignViews() {
        tv_key = (TextView) findViewById(R.id.tv_key);
        tv_select_customer = (TextView) findViewById(R.id.tv_select_customer);
        iv_select_customer = (ImageView) findViewById(R.id.iv_select_customer);
        tv_select_product = (TextView) findViewById(R.id.tv_select_product);
        iv_select_product = (ImageView) findViewById(R.id.iv_select_product);
        tv_select_frequency = (TextView) findViewById(R.id.tv_select_frequency);
        iv_select_frequency = (ImageView) findViewById(R.id.iv_select_frequency);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bt_reset = (Button) findViewById(R.id.bt_reset);
        bt_commit = (Button) findViewById(R.id.bt_commit);

        // No listeners are attached to customer or product, and hiding their arrows leaves the
        // frequency as the only editable field.
        iv_select_customer.setVisibility(View.GONE);
        iv_select_product.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // All three texts come straight from the caller's extras; a missing extra gives null,
        // which the TextView shows as empty.
        tv_select_customer.setText(getIntent().getStringExtra(IntentUtil.IntentKey.AccountName));
        tv_select_product.setText(getIntent().getStringExtra(IntentUtil.IntentKey.ProductName));
        tv_select_frequency.setText(getIntent().getStringExtra(IntentUtil.IntentKey.Frequency));

        // The text and its arrow open the same three-option list: normal, one month, no sending.
        tv_select_frequency.setOnClickListener((View v) -> {
            List<String> list = new ArrayList<>();
            list.add("正常");
            list.add("一个月");
            list.add("不发送");
            showSelectDialog(tv_select_frequency, list);
        });

        iv_select_frequency.setOnClickListener((View v) -> {
            List<String> list = new ArrayList<>();
            list.add("正常");
            list.add("一个月");
            list.add("不发送");
            showSelectDialog(tv_select_frequency, list);
        });

        // Reset clears only the frequency; customer and product belong to the record and stay as
        // they are.
        bt_reset.setOnClickListener((View v) -> tv_select_frequency.setText(""));

        bt_commit.setOnClickListener((View v) -> commit());
    }

    private void commit() {
        String SMSFrequency = tv_select_frequency.getText().toString().trim();

        // An empty selection blocks the request and shows the field's hint as the prompt.
        if (TextUtils.isEmpty(SMSFrequency)) {
            showToast(tv_select_frequency.getHint());
            return;
        }

        // The record id is read again from the launching Intent, and both values are placed in the
        // query string.
        networkRequest.setURL(RequestUrl.SMSFrequencyEdit
                + "?SMSFrequencyId=" + getIntent().getStringExtra(IntentUtil.IntentKey.SMSFrequencyId)
                + "&SMSFrequency=" + SMSFrequency);
        // The reply is parsed as BaseBean: state "true" closes the screen, and any other state
        // shows msg and keeps the edit open.
        networkRequest.request(2, "交易>净值短信频率定制-编辑保存", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                if ("true".equals(bean.getState()))
                {
                    finish();
                } else
                    showToast(bean.getMsg());
            }
        });
    }

    /**
     * The dialog is built on first use and reused on later taps; each call replaces its rows and
     * its callback.
     */
    private void showSelectDialog(final TextView tv_select, List<String> list) {
        if (pullDownDataDialog == null) {
            pullDownDataDialog = new PullDownDataDialog(mContext);
        }

        List<CommonRequestUtil.ListData> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonRequestUtil.ListData data = new CommonRequestUtil.ListData();
            // Entries carry no id, only display text, so the picked text itself is what gets
            // written into the field.
            data.setId("");
            data.setContent(list.get(i));
            listData.add(data);
        }
        // The field's hint doubles as the dialog title.
        pullDownDataDialog.setData(tv_select.getHint().toString(), listData);
        pullDownDataDialog.setOnCallback(new PullDownDataDialog.OnCallback() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                tv_select.setText(result);
            }
        });
        pullDownDataDialog.show();
    }
}
