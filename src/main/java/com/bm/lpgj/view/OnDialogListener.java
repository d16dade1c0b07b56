/*
 * Callback interface whose single method passes one int to the implementer.
 */
package com.bm.lpgj.view;

public interface OnDialogListener {
    void onClosetClick(int i);
}
