/*
 * Confirm handler for the client details page: after the base onConfirm, it calls that activity's
 * delete().
 */
package com.bm.lpgj.activity.client;

import com.bm.lpgj.view.HintDialog;

/**
 * 客户详情删除确认回调
 */

class ClientDetailsDeleteCallback extends HintDialog.OnCallback {

    final ClientDetailsActivity activity;

    ClientDetailsDeleteCallback(ClientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        activity.delete();
    }
}
