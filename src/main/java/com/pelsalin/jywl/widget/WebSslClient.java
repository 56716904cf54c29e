/*
 * A WebViewClient for a Public_webview screen. It cancels the load whenever the WebView reports an
 * SSL error, keeps the default URL handling, and ignores page finish.
 */
package com.pelsalin.jywl.widget;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebSslClient extends WebViewClient {

    final Public_webview activity;

    WebSslClient(Public_webview activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Delegates to the base class, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

}
