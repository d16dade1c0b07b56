/*
 * Adds an attachment to one booking by specialising the inherited attachment-adding screen. The
 * type picker is filled from the booking attachment-type list, and the upload goes to the booking
 * file endpoint. The chosen type id and file path, both held in inherited fields, feed submit.
 * After a successful upload, submit reloads any open SubscriptionDetailActivity and closes this
 * screen.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import com.bm.lpgj.activity.client.fujian.AddFuJianActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.ActivityManagerUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.io.File;
import java.util.List;

public class AddAttachmentActivity extends AddFuJianActivity {
    @Override
    protected void selectAttachmentType() {
        // The dialog is built only on the first call, after the type list arrives; later calls
        // reuse it, so the list is fetched once per screen instance.
        if (dialogType == null) {
            CommonRequestUtil.getBookdingAttachingType(mContext, new CommonRequestUtil.OnCallback() {
                @Override
                public void onSuccess(List mDatas) {
                    super.onSuccess(mDatas);
                    dialogType = new PullDownDataDialog(mContext);
                    dialogType.setData(tvType.getHint().toString(), mDatas);
                    dialogType.show();
                    dialogType.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResult(CommonRequestUtil.ListData listData, int state) {
                            super.onResult(listData, state);
                            // The selected item's id is what submit sends as AttachingType; its
                            // text is only for display.
                            AttachingTypeId = listData.getId();
                            tvType.setText(listData.getContent());
                        }
                    });
                }
            });
        } else {
            dialogType.show();
        }
    }

    @Override
    protected void submit() {
        networkRequest.setURL(RequestUrl.BookingPostFiles);
        // AttachmentListActivity starts this screen with its own intent, so its BookingId extra
        // carries over here.
        networkRequest.putParams("BookingId", getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        networkRequest.putParams("AttachingType", AttachingTypeId);
        networkRequest.putParams("file", new File(tvPath.getText().toString()));
        networkRequest.request(2, "上传附件", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                // Only the string "true" in state counts as success; anything else shows the
                // server message and keeps the screen open.
                if ("true".equals(baseBean.getState())) {
                    // If the detail screen is still in the app's activity list, it is told to
                    // reload so the new attachment is there on return.
                    SubscriptionDetailActivity nextActivity = (SubscriptionDetailActivity) getActivity(ActivityManagerUtil.getAppManager().getList(), SubscriptionDetailActivity.class);
                    if (nextActivity != null) {
                        nextActivity.getData();
                    }
                    finish();
                } else {
                    showToast(baseBean.getMsg());
                }
            }
        });
    }
}
