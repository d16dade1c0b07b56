/*
 * Shows a centred dialog with today's and tomorrow's redemption and subscription counts from a
 * SubscriptionRedemptionBean. The close icon dismisses it. Tapping a day's row opens
 * WebViewActivity on the calendar-details URL for that day, unless both of that day's counts equal
 * "0", in which case the tap does nothing. Opening the page leaves the dialog showing.
 */
package com.bm.lpgj.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.bean.SubscriptionRedemptionBean;
import com.bm.lpgj.util.TimeUtil;
import com.bm.lpgj.util.network.RequestUrl;

/**
 * 日历提示
 **/
public class SubscriptionRedemptionDialog {
    public void showOneDialog(final Context context, final SubscriptionRedemptionBean data) {
        // The Dialog_image style and the dialog_tipsf layout set the look, and the views below are
        // looked up by id in that layout.
        final Dialog dialog = new Dialog(context, R.style.Dialog_image);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tipsf);
        // The window attributes are read here, before show, and written back after it.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_today_redeem = (TextView) dialog.findViewById(R.id.tv_today_redeem);
        TextView tv_today_subScription = (TextView) dialog.findViewById(R.id.tv_today_subScription);
        TextView tv_tomorrow_redeem = (TextView) dialog.findViewById(R.id.tv_tomorrow_redeem);
        TextView tv_tomorrow_subScription = (TextView) dialog.findViewById(R.id.tv_tomorrow_subScription);

        RelativeLayout rlay_today = (RelativeLayout) dialog.findViewById(R.id.rlay_today);
        RelativeLayout rlay_tomorrow = (RelativeLayout) dialog.findViewById(R.id.rlay_tomorrow);
        tv_today_redeem.setText(data.getData().getTodayRedeemCount());
        tv_today_subScription.setText(data.getData().getTodaySubScriptionCount());
        tv_tomorrow_redeem.setText(data.getData().getTomorrowRedeemCount());
        tv_tomorrow_subScription.setText(data.getData().getTomorrowSubScriptionCount());

        // 设置显示位置
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rlay_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both counts are compared with the string "0". A null count does not equal "0",
                // so that day still opens the page.
                if ("0".equals(data.getData().getTodayRedeemCount()) && "0".equals(data.getData().getTodaySubScriptionCount())) {

                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The URL is the details endpoint plus a date query from TimeUtil and from=2;
                    // the tomorrow row differs only in using getNextDay.
                    intent.putExtra("url", RequestUrl.PublicFundsProduct_getCalendarDetails + "?date=" + TimeUtil.getToDay() + "&from=2");
                    context.startActivity(intent);
                }
            }
        });
        rlay_tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(data.getData().getTomorrowRedeemCount()) && "0".equals(data.getData().getTomorrowSubScriptionCount())) {

                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", RequestUrl.PublicFundsProduct_getCalendarDetails + "?date=" + TimeUtil.getNextDay() + "&from=2");
                    context.startActivity(intent);
                }
            }
        });

    }

}
