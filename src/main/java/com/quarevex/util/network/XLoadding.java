/*
 * An AlertDialog using the same loading layout that shows a message set at construction or later,
 * hiding the text view when the message is null or empty.
 */
package com.quarevex.util.network;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevex.R;

/**
 * 网络请求时等待
 *
 */
public class XLoadding extends AlertDialog {
        Context mContext;
        private ProgressBar tips_loading_img;
        private TextView tips_loading_msg;
        private String message = null;

        public XLoadding(Context context) {
            super(context);
            // Only this constructor supplies a default message; the others take the caller's
            // title, which may be null.
            message = "加载中...";
            mContext = context;
        }

        public XLoadding(Context context, int theme, String title) {
            super(context, theme);
            this.message = title;
            mContext = context;
            setCancelable(true);
        }

        public XLoadding(Context context, String title) {
            super(context);
            this.message = title;
            mContext = context;
            setCancelable(true);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.dialog_loading);
            tips_loading_msg = (TextView) this.findViewById(R.id.tv_dialog_loading_hint);

            // A null or empty message hides the text view entirely.
            if (TextUtils.isEmpty(message)) {
                tips_loading_msg.setVisibility(View.GONE);
            } else {
                tips_loading_msg.setText(message);
            }
        }

        public void setText(String message) {
            this.message = message;
            // tips_loading_msg exists only after onCreate, so call this after the dialog is shown;
            // unlike onCreate, an empty message here does not hide the view.
            tips_loading_msg.setText(message);
        }

        public void setText(int message) {
            // Resolves the string resource and delegates to setText(String).
            setText(getContext().getResources().getString(message));
        }
    }
