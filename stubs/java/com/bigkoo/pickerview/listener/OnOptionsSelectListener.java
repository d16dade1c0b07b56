/*
 * Stand-in for the unserved library com.bigkoo.pickerview (Android-PickerView): only the members
 * this app calls, over platform widgets.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 确定 of an OptionsPickerView: the picked index of each of the three levels (a one-level picker
 * reports 0 for the other two) and the view that was clicked.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
