/*
 * Stand-in for the unserved library com.bigkoo.pickerview (Android-PickerView): only the members
 * this app calls, over platform widgets.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A one-level option picker: a dialog at the bottom of the screen with a bar (取消, title, 确定)
 * above a NumberPicker listing the options.
 */
public class OptionsPickerView {

    private Dialog dialog;
    private NumberPicker numberPicker;
    private OnOptionsSelectListener listener;
    private int selectOption;
    private int optionCount;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int titleSize, int subCalSize, String cancelText, String submitText,
                             int contentTextSize, int selectOption) {
        this.listener = listener;
        this.selectOption = selectOption;
        int padding = dp(context, 12);

        LinearLayout llMain = new LinearLayout(context);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setBackgroundColor(Color.WHITE);

        LinearLayout llBar = new LinearLayout(context);
        llBar.setOrientation(LinearLayout.HORIZONTAL);
        llBar.setGravity(Gravity.CENTER_VERTICAL);
        llBar.setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView tvCancel = new TextView(context);
        tvCancel.setText(cancelText);
        tvCancel.setTextSize(subCalSize);
        tvCancel.setTextColor(Color.parseColor("#666666"));
        tvCancel.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(titleText);
        tvTitle.setTextSize(titleSize);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvSubmit = new TextView(context);
        tvSubmit.setText(submitText);
        tvSubmit.setTextSize(subCalSize);
        tvSubmit.setTextColor(Color.parseColor("#1E6FD9"));
        tvSubmit.setPadding(padding, padding, padding, padding);
        llBar.addView(tvCancel);
        llBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llBar.addView(tvSubmit);
        llMain.addView(llBar);

        numberPicker = new NumberPicker(context);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                context.getResources().getDisplayMetrics()));
        numberPicker.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        llMain.addView(numberPicker, lp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(llMain);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list has nothing to pick: 确定 then only closes.
                if (optionCount == 0) {
                    dismiss();
                    return;
                }
                // Unlike Android-PickerView, whose picker closes itself after reporting 确定, this
                // stub leaves the dialog open, so closing it is up to the listener.
                OptionsPickerView.this.listener.onOptionsSelect(numberPicker.getValue(), 0, 0, v);
            }
        });
    }

    /**
     * Options to list, one row each, the row of setSelectOptions selected.
     */
    public void setPicker(List<String> options) {
        optionCount = options.size();
        String[] values = optionCount == 0 ? new String[]{""} : options.toArray(new String[0]);
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(values.length - 1);
        numberPicker.setDisplayedValues(values);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(Math.max(0, Math.min(selectOption, values.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
