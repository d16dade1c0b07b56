/*
 * Confirm handler for ClientDetailsNewActivity: confirming runs the base onConfirm, then that
 * activity's delete().
 */
package com.bm.lpgj.activity.client;

import com.bm.lpgj.view.HintDialog;

class ClientDetailsNewDeleteCallback extends HintDialog.OnCallback {

    final ClientDetailsNewActivity activity;

    ClientDetailsNewDeleteCallback(ClientDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        activity.delete();
    }
}
