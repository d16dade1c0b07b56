/*
 * Shows the attachments of one booking as a numbered list and lets the user open one or add
 * another. The booking id read from the intent in initData is used for the list request. It also
 * reaches AddAttachmentActivity through the forwarded intent. The list is reloaded in onResume, so
 * it is fetched each time the screen comes back to the front, including after an upload finishes
 * there.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.bean.deal.AttachmentListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class AttachmentListActivity extends BaseActivityLuPu {
    private ListView lv_list;
    private Button bt_supplement;


    private CommonBaseAdapter<AttachmentListBean.DataBean.ListAttachsBean> adapter;

    private String BookingId = null;

    /**
     * Initial list handed to the adapter; getData reassigns this field to the list from each
     * response.
     */
    private List<AttachmentListBean.DataBean.ListAttachsBean> listAttachs = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_sms);
        setTitleBarTitle("附件");
        bt_supplement = (Button) findViewById(R.id.bt_supplement);

        lv_list = (ListView) findViewById(R.id.lv_common_list);
        PullToRefreshView pullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        // Pull-to-refresh and load-more are both turned off; the whole list comes from one request
        // with no paging.
        pullToRefreshView.setPullRefreshEnable(false);
        pullToRefreshView.setLoadMoreEnable(false);
        // The empty hint shows whenever the adapter has no rows, such as before the first response
        // arrives.
        lv_list.setEmptyView(findViewById(R.id.ll_common_empty_hint));
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(IntentUtil.IntentKey.BookingId)) {
            BookingId = getIntent().getStringExtra(IntentUtil.IntentKey.BookingId);
        }

        setAdapter();
        addListener();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<AttachmentListBean.DataBean.ListAttachsBean>(mContext, listAttachs, R.layout.item_for_attachment_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, AttachmentListBean.DataBean.ListAttachsBean listAttachsBean) {
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_size = (TextView) holder.getView(R.id.tv_size);
                TextView tv_upload_user = (TextView) holder.getView(R.id.tv_upload_user);
                TextView tv_upload_time = (TextView) holder.getView(R.id.tv_upload_time);

                TextView tv_item_client_fu_jian_num = (TextView) holder.getView(R.id.tv_item_client_fu_jian_num);
                // Rows are numbered from 1: position 0 shows "1", position 4 shows "5".
                tv_item_client_fu_jian_num.setText(position + 1 + "");
                tv_name.setText(listAttachsBean.getAttachmentName());
                tv_type.setText(listAttachsBean.getAttachmentType());
                tv_size.setText(listAttachsBean.getFileSize());
                tv_upload_user.setText(listAttachsBean.getUploader());
                tv_upload_time.setText(listAttachsBean.getUpTime());
            }
        };
        lv_list.setAdapter(adapter);
    }

    private void addListener() {
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.pageTitle, "附件");
            // Tapping a row opens that attachment's path in the PDF viewer under the same title.
            bundle.putString(IntentUtil.IntentKey.urlPath, adapter.getItem(position).getPath());
            startActivity(PDFShowActivity.class, bundle);
        });

        bt_supplement.setOnClickListener(v -> {
            // Reuses this screen's own intent, retargeted at AddAttachmentActivity, so its
            // BookingId extra goes along without being copied.
            startActivity(getIntent().setClass(mContext, AddAttachmentActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in initData refreshes the list after returning from the
        // add screen.
        getData();
    }

    public void getData() {
        networkRequest.setURL(RequestUrl.GetTransactionDetailAttachs + "?BookingId=" + BookingId);
        networkRequest.request(1, "附件信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                AttachmentListBean bean = gson.fromJson(json, AttachmentListBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first entry of data is read; when its attachment list is null the
                    // adapter is not refreshed and keeps its rows.
                    listAttachs = bean.getData().get(0).getListAttachs();
                    if (listAttachs != null) {
                        adapter.refreshData(listAttachs);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
