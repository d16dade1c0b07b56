/*
 * Shows product rows in the item_net_value layout, writing a ProductListBean.ProductList item's
 * fund name to tv01 and its fund code to tv02, and nothing else.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.ProductListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 产品列表adapter
 */
public class ProductListAdapter extends CommonBaseAdapter {

	private List list;

	public ProductListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_net_value);
		this.list = mData;
	}

	/**
	 * The unchecked cast means any item passed in must be a ProductListBean.ProductList; another
	 * type throws ClassCastException.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundName = (TextView) viewHolder.getView(R.id.tv01); // 基金名称
		final TextView tv_fundCode = (TextView) viewHolder.getView(R.id.tv02); // 基金代码

		ProductListBean.ProductList productList = (ProductListBean.ProductList) item;
		tv_fundName.setText(productList.getFundName());
		tv_fundCode.setText(productList.getFundCode());
	}

}
