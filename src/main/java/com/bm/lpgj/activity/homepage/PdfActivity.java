/*
 * Shows the ac_pdf layout under a fixed attachment title; initData loads nothing, so only the
 * layout's own content appears.
 */
package com.bm.lpgj.activity.homepage;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;

public class PdfActivity extends BaseActivityLuPu {
    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_pdf);
        setTitleBarTitle("相关附件.pdf");
    }

    @Override
    public void initData() {

    }
}
