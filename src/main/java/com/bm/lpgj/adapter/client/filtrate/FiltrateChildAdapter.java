/*
 * Lists the child options of one filter group and marks one position as selected by toggling the
 * text view's selected state. The group adapter sets that position when it binds the group and
 * again when a child is tapped.
 */
package com.bm.lpgj.adapter.client.filtrate;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class FiltrateChildAdapter extends CommonBaseAdapter {

    /**
     * Starts at 0, so the first child shows as chosen until told otherwise; a value past the end
     * of the list leaves no row selected.
     */
    private int selectedPosition = 0;

    public FiltrateChildAdapter(Context context, List data) {
        super(context, data, R.layout.item_filtrate_child);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object o) {
        TextView tvContent = holder.getView(R.id.tv_item_filtrate_child_content);
        tvContent.setText(((FiltrateDialog.FiltrateGroupData.FiltrateChildData) o).getChildName());
        if (selectedPosition == position) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }
    }
}
