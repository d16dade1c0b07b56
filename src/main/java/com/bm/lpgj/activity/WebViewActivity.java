/*
 * Shows the page named by the "url" extra in a WebView with JavaScript enabled. The title bar uses
 * the "title" extra when it is non-empty, and otherwise follows the title the page reports while
 * loading.
 */
package com.bm.lpgj.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bm.lpgj.R;

/**
 * 打开网页：extra "url" 为地址，"title" 为标题（不传时用网页自己的标题）。
 */
public class WebViewActivity extends BaseActivityLuPu {

    private WebView webView;
    /**
     * Fixed caption from the intent. When it is non-empty it wins, and onReceivedTitle leaves the
     * title bar alone.
     */
    private String title;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_web_view);
        webView = (WebView) findViewById(R.id.webView_web_view);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleBarTitle(title);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // 页面里的链接也在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    setTitleBarTitle(pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown so its resources are released.
        webView.destroy();
        super.onDestroy();
    }
}
