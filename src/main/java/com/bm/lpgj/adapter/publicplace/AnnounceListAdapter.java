/*
 * Shows announcement rows: the constructor hands CommonBaseAdapter the data list and the
 * item_announce_list layout, and convert writes one AnnounceListBean.FundAnnouncementList item's
 * name to tv01 and its upload time to tv02.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.AnnounceListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 公告列表adapter
 */
public class AnnounceListAdapter extends CommonBaseAdapter {

	private List list;

	public AnnounceListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_announce_list);
		this.list = mData;
	}

	/**
	 * The item is cast without a check, so any item passed in must be a FundAnnouncementList;
	 * another type throws ClassCastException.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_title = (TextView) viewHolder.getView(R.id.tv01); // 公告标题
		final TextView tv_address = (TextView) viewHolder.getView(R.id.tv02); // 发布时间

		AnnounceListBean.FundAnnouncementList fundAnnouncementList = (AnnounceListBean.FundAnnouncementList) item;
		tv_title.setText(fundAnnouncementList.getName());
		tv_address.setText(fundAnnouncementList.getUploaderTime());
	}

}
