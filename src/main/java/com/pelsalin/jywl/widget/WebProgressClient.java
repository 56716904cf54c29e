/*
 * Copies each reported progress value, 0 to 100, into the view's bar, shows the bar below 100 and
 * hides it at 100, so a later load shows it again.
 */
package com.pelsalin.jywl.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 把网页加载进度画到 ProgressWebView 的进度条上，到 100 时隐藏 */
class WebProgressClient extends WebChromeClient {
    final ProgressWebView webView;

    WebProgressClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.progressBar.setProgress(newProgress);
        webView.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }
}
