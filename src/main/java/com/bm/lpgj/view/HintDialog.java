/*
 * A full-screen PopupWindow built from l_hint_dialog that exposes its views as public fields, so
 * callers can set texts and show or hide the edit sections before calling show(). show() places it
 * over the activity's decor view and dims the activity window to half opacity. Every dismiss path
 * restores full opacity through the dismiss listener. Both buttons dismiss first and then call the
 * optional OnCallback.
 */
package com.bm.lpgj.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.R;

/**
 * 这个是弹窗
 */
public class HintDialog extends PopupWindow {
    /**
     * The activity whose decor view anchors the popup and whose window alpha is changed.
     */
    private Activity mActivity;

    //页面信息
    public LinearLayout llMain;
    public TextView tvTitle;
    public TextView tvContent;  //主体
    public LinearLayout llEdit;
    public EditText etEdit;
    public LinearLayout llCanKao;
    public EditText etCanKao;
    public View line;
    public TextView tvCancel;
    public TextView tvConfirm;


    /**
     * The views must exist in the inflated layout, because the click listeners are attached to
     * tvCancel and tvConfirm without null checks.
     */
    public HintDialog(final Activity activityContext) {
        mActivity = activityContext;
        View parent = LayoutInflater.from(activityContext).inflate(R.layout.l_hint_dialog,
                null);//获取父布局的

        setContentView(parent);
        //设置宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true); //获得焦点
        setBackgroundDrawable(new BitmapDrawable());
        // Placing the restore in the listener covers the buttons and any other dismissal alike.
        setOnDismissListener(new OnDismissListener() {  //监听如果dismiss的话，恢复背景透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        //获取信息
        llMain = parent.findViewById(R.id.ll_hint_dialog_main);
        tvTitle = parent.findViewById(R.id.tv_hint_dialog_title);
        tvContent = parent.findViewById(R.id.tv_hint_dialog_content);
        llEdit = parent.findViewById(R.id.ll_hint_dialog_edit);
        etEdit = parent.findViewById(R.id.et_hint_dialog_edit);
        llCanKao = parent.findViewById(R.id.ll_hint_dialog_add_cankao_content);
        etCanKao = parent.findViewById(R.id.et_hint_dialog_add_cankao_content);
        line = parent.findViewById(R.id.line);
        tvCancel = parent.findViewById(R.id.tv_hint_dialog_cancel);
        tvConfirm = parent.findViewById(R.id.tv_hint_dialog_confirm);

        //按钮的点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. 先关闭再回调，回调里可以再次显示
                dismiss();
                if (onCallback != null) {
                    onCallback.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先关闭再回调，回调里可以再次显示（如输入为空时）
                dismiss();
                if (onCallback != null) {
                    onCallback.onConfirm();
                }
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it, 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0;

        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        // Shown at 0,0 with no gravity; the popup's size is set to match parent.
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // The dimming is applied after the popup is shown, and is undone only by the dismiss
        // listener.
        backgroundAlpha(0.5f);
    }

    /********************************
     * 自定义 Dialog 点击回调
     ********************************/

    public static abstract class OnCallback {
        /**
         * Both handlers are empty by default, so a subclass overrides only the one it needs.
         */
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }

    /**
     * Null until setOnCallback is called; it is read when a button is clicked, so it can be
     * replaced at any time before then.
     */
    public OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
