/*
 * Shows the "other info" section of client details: rows for contracts, risk, attachments and
 * related institutions, plus a row that opens an external client app. Each row passes the
 * AccountId extra from the hosting activity's intent to the screen it opens, so the host must be
 * started with that extra. setShowItem decides which of the contract, risk and attachment rows
 * appear, and setCount fills their counts and hides the empty hints. Both use views bound in
 * initView and must be called after it.
 */
package com.bm.lpgj.fragment.client.details;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.client.GuanLianJiGouActivity;
import com.bm.lpgj.activity.client.HeTongActivity;
import com.bm.lpgj.activity.client.fengxian.FengXianActivity;
import com.bm.lpgj.activity.client.fujian.FuJianActivity;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.ToolsLuPu;

// 客户详情其他信息：合同、风险、附件、关联机构
public class CDRestsInfoFragment extends BaseFragmentLuPu {
    /**
     * This fragment never changes the visibility of llLuCaiZhu or llGuanLianJiGou.
     */
    public LinearLayout llFuJian, llLuCaiZhu, llGuanLianJiGou;
    private LinearLayout llHeTong, llFengXian, llFuJianCount, llFengXianCount, llHeTongCount;
    private TextView tvHeTongEmpty, tvFengXianEmpty, tvFuJianEmpty, tvHeTongCount, tvFengXianCount, tvFuJianCount,
            tvGuanLianJiGouCount;

    private void assignViews() {
        llHeTong = (LinearLayout) getView().findViewById(R.id.ll_client_details_heTong);
        tvHeTongEmpty = (TextView) getView().findViewById(R.id.tv_client_details_heTong_empty);
        llHeTongCount = (LinearLayout) getView().findViewById(R.id.ll_client_details_heTong_count);
        tvHeTongCount = (TextView) getView().findViewById(R.id.tv_client_details_heTong_count);
        llFengXian = (LinearLayout) getView().findViewById(R.id.ll_client_details_fengXian);
        tvFengXianEmpty = (TextView) getView().findViewById(R.id.tv_client_details_fengXian_empty);
        llFengXianCount = (LinearLayout) getView().findViewById(R.id.ll_client_details_fengXian_count);
        tvFengXianCount = (TextView) getView().findViewById(R.id.tv_client_details_fengXian_count);
        llFuJian = (LinearLayout) getView().findViewById(R.id.ll_client_details_fuJian);
        tvFuJianEmpty = (TextView) getView().findViewById(R.id.tv_client_details_fuJian_empty);
        llFuJianCount = (LinearLayout) getView().findViewById(R.id.ll_client_details_fuJian_count);
        tvFuJianCount = (TextView) getView().findViewById(R.id.tv_client_details_fuJian_count);
        llLuCaiZhu = (LinearLayout) getView().findViewById(R.id.ll_client_details_lucaizhu);
        llGuanLianJiGou = (LinearLayout) getView().findViewById(R.id.ll_client_details_guan_lian_ji_gou);
        tvGuanLianJiGouCount = (TextView) getView().findViewById(R.id.tv_client_details_guan_lian_ji_gou_count);

        llHeTong.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId,
                    mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(HeTongActivity.class, bundle);
        });
        llFengXian.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The risk screen also receives a static value held by ClientDetailsNewActivity. It is
            // read when the row is clicked, so it is whatever that activity last stored.
            bundle.putString(IntentUtil.IntentKey.ziChanZhengMing, ClientDetailsNewActivity.ziChanZhengMing);
            bundle.putString(IntentUtil.IntentKey.AccountId,
                    mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(FengXianActivity.class, bundle);
        });
        llFuJian.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId,
                    mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(FuJianActivity.class, bundle);
        });
        llGuanLianJiGou.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId,
                    mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(GuanLianJiGouActivity.class, bundle);
        });
        llLuCaiZhu.setOnClickListener(v -> {
            // Checking for the installed package first gives a missing app its own message; the
            // explicit component then targets one particular activity inside that app.
            if (ToolsLuPu.isAppInstalled(mContext, "com.bm.ljz")) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(
                            new ComponentName("com.bm.ljz", "com.bm.ljz.activity.LuPuGuanJiaActivity"));
                    intent.setAction(Intent.ACTION_MAIN);
                    // Starts it in a new task, since the target activity belongs to another
                    // application.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("LuCaiZhuAccountId",
                            mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    showToast("客户APP不是最新，请更新");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showToast("客户APP不是最新，请更新");
                }
            } else {
                showToast("您还没有下载客户APP");
            }
        });
    }

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_client_details_rests_info);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {

    }

    /**
     * This three-argument form does not touch the related-institution count.
     */
    public void setCount(String heTong, String fengXian, String fujian) {
        llHeTongCount.setVisibility(View.VISIBLE);
        tvHeTongCount.setText(heTong);
        tvHeTongEmpty.setVisibility(View.GONE);
        llFengXianCount.setVisibility(View.VISIBLE);
        tvFengXianCount.setText(fengXian);
        tvFengXianEmpty.setVisibility(View.GONE);
        llFuJianCount.setVisibility(View.VISIBLE);
        tvFuJianCount.setText(fujian);
        tvFuJianEmpty.setVisibility(View.GONE);
    }

    /**
     * The related-institution count only sets its text; it has no empty hint or container to
     * toggle.
     */
    public void setCount(String heTong, String fengXian, String fujian, String guanLianJiGou) {
        llHeTongCount.setVisibility(View.VISIBLE);
        tvHeTongCount.setText(heTong);
        tvHeTongEmpty.setVisibility(View.GONE);
        llFengXianCount.setVisibility(View.VISIBLE);
        tvFengXianCount.setText(fengXian);
        tvFengXianEmpty.setVisibility(View.GONE);
        llFuJianCount.setVisibility(View.VISIBLE);
        tvFuJianCount.setText(fujian);
        tvFuJianEmpty.setVisibility(View.GONE);
        tvGuanLianJiGouCount.setText(guanLianJiGou);
    }

    /**
     * For example, pageType 2 shows the contract and risk rows and hides attachments. The risk row
     * is shown in all four cases, and any other value leaves all three rows as they were.
     */
    public void setShowItem(int pageType) {
        switch (pageType) {
        case 1:
            llHeTong.setVisibility(View.GONE);
            llFengXian.setVisibility(View.VISIBLE);
            llFuJian.setVisibility(View.GONE);
            break;
        case 2:
            llHeTong.setVisibility(View.VISIBLE);
            llFengXian.setVisibility(View.VISIBLE);
            llFuJian.setVisibility(View.GONE);
            break;
        case 3:
            llHeTong.setVisibility(View.GONE);
            llFengXian.setVisibility(View.VISIBLE);
            llFuJian.setVisibility(View.VISIBLE);
            break;
        case 4:
            llHeTong.setVisibility(View.VISIBLE);
            llFengXian.setVisibility(View.VISIBLE);
            llFuJian.setVisibility(View.VISIBLE);
            break;
        }
    }
}
