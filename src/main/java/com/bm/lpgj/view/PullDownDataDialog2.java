/*
 * Full-screen popup with a title, a close button and a list of ListData content strings, offering
 * the same three callbacks as the picker-based dialog. The constructor inflates the layout and
 * wires closing, and setData fills the list and handles item clicks. show places the popup over
 * the decor view and dims the activity window to half opacity. Dismissal runs the
 * OnDismissListener, which restores full opacity.
 */
package com.bm.lpgj.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * @类名: com.bm.lpgj.view
 * @作用:
 */

public class PullDownDataDialog2 extends PopupWindow {
    private TextView tvTitle;
    private LinearLayout llColse;
    private ListView lvList;
    private Activity mActivity;

    public PullDownDataDialog2(Activity activity) {
        this.mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.l_pull_down_data_dialog, null);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A non-null background together with focusable lets the popup close on back press or an
        // outside touch, and that close also goes through the dismiss listener.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha(1f);

            }
        });
        tvTitle = (TextView) view.findViewById(R.id.tv_pull_dwon_data_dialog_title);
        llColse = (LinearLayout) view.findViewById(R.id.ll_pull_down_data_dialog_close);
        lvList = (ListView) view.findViewById(R.id.lv_pull_dwon_data_dialog_list);
        llColse.setOnClickListener((View v)->{

            this.dismiss();

        });

    }

    public void setData(String title,List<CommonRequestUtil.ListData> list) {
        tvTitle.setText(title);
        // Builds a new adapter on each call; each row shows only the item's content text.
        lvList.setAdapter(new CommonBaseAdapter<CommonRequestUtil.ListData>(mActivity,list,R.layout.item_pull_down_data) {
            @Override
            public void convert(CommonViewHolder holder, int position, CommonRequestUtil.ListData bean) {
                TextView tvName = (TextView) holder.getView(R.id.tv_item_pull_dwon_data_content);
                tvName.setText(bean.getContent());
            }
        });
        lvList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id)-> {
                // The clicked item comes from the adapter at the clicked position, and that same
                // position is passed to onResultIndex and onResult.
                CommonRequestUtil.ListData listData = (CommonRequestUtil.ListData) parent.getItemAtPosition(position);
              if (onCallback!=null) {
                    onCallback.onResult(listData.getContent());
                }
            if (onCallback!=null) {
                onCallback.onResultIndex(position);
            }
            if (onCallback!=null) {
                onCallback.onResult(listData,position);
            }
                // Dismissing after the callbacks also restores the window alpha through the
                // dismiss listener.
                this.dismiss();

        });

    }


    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, not of the popup: 0.5 while shown and 1
        // after dismissal.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }


    public void show() {
        // 设置好参数之后再show
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        backgroundAlpha(0.5f);
    }

    public static abstract class OnCallback {
        public void onResult(String string) {
        }
        public void onResultIndex(int index) {
        }
        public void onResult(CommonRequestUtil.ListData listData, int position) {
        }

    }
    public OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
