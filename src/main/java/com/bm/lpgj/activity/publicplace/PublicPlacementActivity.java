/*
 * Entry screen for public funds that routes taps on six rows to other screens. The layout has its
 * own back and message rows, so the shared title bar is hidden. initViews binds each row and
 * registers this activity as their click listener, and onClick picks the action by view id. Back
 * finishes this screen, and three rows open the message list, SaleFundActivity and
 * FundListActivity. The last two rows both open QuerySearchActivity and differ only in the "state"
 * extra they pass, 0 or 1.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.homepage.message.MessageListActivity;

public class PublicPlacementActivity extends BaseActivityLuPu implements View.OnClickListener {

    LinearLayout ll_back, ll_message, ll_public_zaishou_jijin, ll_public_jijin_list, ll_public_jijin_lishi, ll_public_gonggao;

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_public_placement);
        // The layout supplies its own back and message rows in place of the shared title bar.
        setTitleBarGone();
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_message = (LinearLayout) findViewById(R.id.ll_message);
        ll_public_zaishou_jijin = (LinearLayout) findViewById(R.id.ll_public_zaishou_jijin);
        ll_public_jijin_list = (LinearLayout) findViewById(R.id.ll_public_jijin_list);
        ll_public_jijin_lishi = (LinearLayout) findViewById(R.id.ll_public_jijin_lishi);
        ll_public_gonggao = (LinearLayout) findViewById(R.id.ll_public_gonggao);
        // A row whose id has no case in onClick would register but do nothing when tapped.
        ll_back.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_public_zaishou_jijin.setOnClickListener(this);
        ll_public_jijin_list.setOnClickListener(this);
        ll_public_jijin_lishi.setOnClickListener(this);
        ll_public_gonggao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_message:
                intent = new Intent(this, MessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_public_zaishou_jijin:
                intent = new Intent(this, SaleFundActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_public_jijin_list:
                intent = new Intent(this, FundListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_public_jijin_lishi:
                intent = new Intent(this, QuerySearchActivity.class);
                // The "state" extra is all that separates this row from the announcement row
                // below; it uses 0.
                intent.putExtra("state", 0);
                startActivity(intent);
                break;
            case R.id.ll_public_gonggao:
                intent = new Intent(this, QuerySearchActivity.class);
                // The same screen as above, opened with state 1.
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
        }
    }
}
