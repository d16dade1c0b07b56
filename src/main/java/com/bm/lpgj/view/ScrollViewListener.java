/*
 * Callback that receives a scroll view together with its new and previous x and y scroll
 * positions.
 */
package com.bm.lpgj.view;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
