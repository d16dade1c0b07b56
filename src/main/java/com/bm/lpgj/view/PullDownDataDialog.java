/*
 * Builds and shows a third-party options picker that lists the content text of each ListData item.
 * setData must come before show, because setData creates the picker and stores mList. On confirm,
 * the listener looks up the chosen item in mList by index, invokes the three OnCallback hooks in
 * order and dismisses the picker.
 */
package com.bm.lpgj.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bm.lpgj.util.network.CommonRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: com.bm.lpgj.view
 * @作用:
 */

public class PullDownDataDialog {
    private Context mActivity;

    public PullDownDataDialog(Context activity) {
        this.mActivity = activity;

    }

    OptionsPickerView mHobbyPickerView;

    public void setData(String title, List<CommonRequestUtil.ListData> list) {
        // 监听确定选择按钮
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Only the first-level index is used. It lines up with mList because listString
                // was built from mList in the same order.
                CommonRequestUtil.ListData listData = mList.get(options1);
                //返回的分别是三个级别的选中位置

                if (onCallback!=null) {
                    onCallback.onResult(listData.getContent());
                }
                if (onCallback!=null) {
                    onCallback.onResultIndex(options1);
                }
                if (onCallback!=null) {
                    onCallback.onResult(listData,options1);
                }
                mHobbyPickerView.dismiss();
            }
        };


        // 条件选择器初始化
        mHobbyPickerView = new OptionsPickerBuilder(mActivity, listener)
                .setTitleText(title)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(15)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)  // 设置 首次选中的下标
                .build();

        // Each call replaces both the picker and the list, so show displays only the most recently
        // built picker.
        this.mList = list;
        List<String> listString = new ArrayList<>();
        for (int i = 0; i <mList.size() ; i++) {
            listString.add(mList.get(i).getContent());
        }
        //设置条件选择器的数据源
        mHobbyPickerView.setPicker(listString);
    }

    List<CommonRequestUtil.ListData> mList;

    public void show() {
        mHobbyPickerView.show();
    }


    /**
     * The hooks have empty bodies, so a caller overrides only the ones it needs; all three fire on
     * each selection.
     */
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
