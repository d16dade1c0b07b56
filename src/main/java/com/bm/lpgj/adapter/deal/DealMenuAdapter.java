/*
 * Fills each row of the deal menu with the function's icon (loaded from its path), its title and a
 * count badge.
 */
package com.bm.lpgj.adapter.deal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.deal.DealMenuBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.ImageLoadUtil;

import java.util.List;

public class DealMenuAdapter extends CommonBaseAdapter {

    public DealMenuAdapter(Context context, List data) {
        super(context, data, R.layout.item_for_deal_menu);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object o) {
        ImageView iv = holder.getView(R.id.iv_deal_menu_icon);
        TextView tvName = holder.getView(R.id.tv_deal_menu_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        DealMenuBean.DataBean.ListFunBean bean = ((DealMenuBean.DataBean.ListFunBean) o);

        ImageLoadUtil.loading(mContext, bean.getIconPath(), iv);
        tvName.setText(bean.getFunTitle());
        // The badge shows only for a positive count, e.g. 5 shows "5"; a count of zero or below
        // hides it with GONE. Both branches set visibility, so the badge depends on this item
        // alone.
        if (bean.getCount() > 0) {
            tvNum.setText(String.valueOf(bean.getCount()));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
