/*
 * A dialog anchored to the bottom that offers two choices and a cancel button. Its views are
 * inflated and wired in the constructor, and the window is made transparent and full width. Every
 * click dismisses the dialog, then reports which of the two choices was tapped to the OnCallback,
 * if one is set.
 */
package com.quarevex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarevex.R;

/**
 * Description:底部弹出的选择框：拍照 / 相册 / 取消。两个选项的文字可以由调用者改
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * 第一项（默认“拍照”）
     */
    public TextView tvCamera = null;

    /**
     * 第二项（默认“从相册选择”）
     */
    public TextView tvAlbum = null;

    private TextView tvCancel = null;

    private OnCallback onCallback = null;

    public SelectPhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views are made here, not in onCreate, so callers can change the texts right after
        // construction.
        setContentView(R.layout.dialog_select_photo);
        tvCamera = (TextView) findViewById(R.id.tv_dialog_select_photo_camera);
        tvAlbum = (TextView) findViewById(R.id.tv_dialog_select_photo_album);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_select_photo_cancel);
        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // A transparent background lets the layout's own shape show, and MATCH_PARENT width with
        // bottom gravity makes the dialog span the bottom edge of the window.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and happens for every view, so cancel only closes the dialog and a
        // missing callback does no harm.
        dismiss();
        if (onCallback == null) {
            return;
        }
        if (v == tvCamera) {
            onCallback.onSkipCamera();
        } else if (v == tvAlbum) {
            onCallback.onSkipAlbum();
        }
    }

    /**
     * 选择结果的回调，按需重写
     */
    public static abstract class OnCallback {

        /**
         * 点击了第一项（拍照）
         */
        public void onSkipCamera() {
        }

        /**
         * 点击了第二项（相册）
         */
        public void onSkipAlbum() {
        }
    }
}
