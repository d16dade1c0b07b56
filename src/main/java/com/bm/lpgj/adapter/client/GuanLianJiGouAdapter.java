/*
 * Binds one related-institution row from the bean's name, code, average monthly scale and creation
 * date fields.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.GuanLianJiGouBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 关联机构列表
 */
public class GuanLianJiGouAdapter extends CommonBaseAdapter<GuanLianJiGouBean.DataBean.CustomerOrganizationsBean> {

    public GuanLianJiGouAdapter(Context context, List<GuanLianJiGouBean.DataBean.CustomerOrganizationsBean> list) {
        super(context, list, R.layout.item_client_guan_lian_ji_gou);
    }

    /**
     * Uses the bean's display form of the creation date, CreatedateShow, and shows the scale
     * string as given, with no formatting here.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, GuanLianJiGouBean.DataBean.CustomerOrganizationsBean bean) {
        //机构名称
        setText(holder, R.id.tv_item_client_guan_lian_ji_gou_name, bean.getAccountName());
        //机构代码
        setText(holder, R.id.tv_item_client_guan_lian_ji_gou_code, bean.getAccountCode());
        //月均存续规模
        setText(holder, R.id.tv_item_client_guan_lian_ji_gou_scale, bean.getMonth_AverageSurvivingScale());
        //创建时间
        setText(holder, R.id.tv_item_client_guan_lian_ji_gou_date, bean.getCreatedateShow());
    }

    /**
     * Casts to TextView, so each id must name a TextView in the item layout; content is set as is.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
