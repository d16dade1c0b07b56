/*
 * Fills one attachment row with five text fields from the bean. Size and upload time are shown
 * exactly as the bean holds them.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.FuJianBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 客户附件列表。点击行由 FuJianActivity 处理（打开 Path）。
 */
public class FuJianAdapter extends CommonBaseAdapter<FuJianBean.DataBean.ModelsBean> {

    public FuJianAdapter(Context context, List<FuJianBean.DataBean.ModelsBean> list) {
        super(context, list, R.layout.item_client_fu_jian);
    }

    /**
     * All five fields are set on every call, so a reused row view keeps nothing from its earlier
     * attachment.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, FuJianBean.DataBean.ModelsBean bean) {
        //附件名称
        setText(holder, R.id.tv_item_client_fu_jian_name, bean.getAttachingName());
        //附件类型
        setText(holder, R.id.tv_item_client_fu_jian_type, bean.getAttachingType());
        //文件大小
        setText(holder, R.id.tv_item_client_fu_jian_size, bean.getFileSize());
        //上传人
        setText(holder, R.id.tv_item_client_fu_jian_uploder, bean.getUploder());
        //上传时间
        setText(holder, R.id.tv_item_client_fu_jian_time, bean.getUplodeTime());
    }

    /**
     * Because of the cast, each id must name a TextView in the row layout.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
