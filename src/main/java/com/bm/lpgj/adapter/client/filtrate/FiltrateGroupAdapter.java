/*
 * Binds each filter group's name and embeds that group's own child adapter in a tag grid. It
 * records in mapSelected which child was tapped in each group, so the choice is restored whenever
 * the group row is bound again.
 */
package com.bm.lpgj.adapter.client.filtrate;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.view.TagFlowGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiltrateGroupAdapter extends CommonBaseAdapter {

    /**
     * 记录每个group当前选择的子项位置
     */
    public Map<Integer, Integer> mapSelected = new HashMap<>();

    public FiltrateGroupAdapter(Context context, List data) {
        super(context, data, R.layout.item_filtrate_group);
    }

    @Override
    public void convert(CommonViewHolder holder, int positionGroup, Object o) {
        TextView tvGroup = holder.getView(R.id.tv_item_filtrate_group_name);
        TagFlowGridView tagFlowList = holder.getView(R.id.tagFlow_item_filtrate_group_list);
        FiltrateDialog.FiltrateGroupData groupData = ((FiltrateDialog.FiltrateGroupData) o);
        tvGroup.setText(groupData.getGroupName());
        // The selection is restored before setAdapter, and a group never tapped falls back to
        // child 0; e.g. after tapping child 3 in group 2, mapSelected holds {2=3} and rebinding
        // group 2 selects child 3.
        groupData.getChildAdapter().setSelectedPosition(mapSelected.get(positionGroup) == null ? 0 : mapSelected.get(positionGroup));
        tagFlowList.setAdapter(groupData.getChildAdapter());

        tagFlowList.setItemClickListener(new TagFlowGridView.TagItemClickListener() {
            @Override
            public void itemClick(int positionChild, Object data) {
                groupData.getChildAdapter().setSelectedPosition(positionChild);
                tagFlowList.notifyDataSetChanged();
                // The listener captures positionGroup from this bind, so the tap is recorded under
                // the group this row was showing.
                mapSelected.put(positionGroup, positionChild);
            }
        });
    }
}
