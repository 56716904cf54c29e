/*
 * Activity that shows either a URL or an HTML string in a ProgressWebView under a title bar.
 * getData pulls url, titleName and flag from the intent's "data" map. onCreate sets the layout and
 * calls initViews, which sets the title, wires the back row, configures the WebView settings and
 * then loads the content. Loading does nothing unless the WebView has been found, so
 * initWebSettings must run before loadContent.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 公共 Web 页面显示
 */
public class Public_webview extends BaseActivity {

    private TextView titleView;
    private LinearLayout backLayout;

    private ProgressWebView webView;
    private Context context;
    private WebSettings webSettings;

    private String url = "";
    private String titleName; // 页面显示标题
    private String flag = ""; // 0 为字符串形式的 html，else 为网址url

    /**
     * Reads url, titleName and flag, so getData must have filled them from the intent first.
     */
    private void initViews() {
        titleView = findViewById(R.id.base_title);
        backLayout = findViewById(R.id.layout_back_bt);
        titleView.setText(this.titleName);
        backLayout.setOnClickListener(new WebviewCloseListener(this));
        // 初始化 WebView 设置
        initWebSettings();
        // 加载网络地址
        loadContent(url);
    }

    /**
     * 初始化 WebView 设置
     */
    public void initWebSettings() {
        webView = findViewById(R.id.product_webview_ww);
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // 支持 viewport
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持 JS
        webSettings.setJavaScriptEnabled(true);

        // 不使用缓存，始终从网络加载页面
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //  设置出现缩放工具 是否使用WebView内置的缩放组件
        webSettings.setDisplayZoomControls(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 禁止 file 协议跨域访问，禁止混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These are applied only from API 21: pages loaded from file URLs may not reach other
            // files or other origins, and HTTP content inside HTTPS pages is blocked.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * 加载网络地址
     */
    public void loadContent(String urlStr) {
        // Does nothing until initWebSettings has found the WebView.
        if (null != webView) {
            // A flag of exactly "0" treats the string as HTML; any other value, including null
            // when the map lacks the key, loads it as a URL.
            if ("0".equals(flag)) {
                loadHtml(urlStr);
            } else {
                loadUrl(urlStr);
            }
            // 设置 WebViewClient
            webView.setWebViewClient(new WebSslClient(this));
        }
    }

    /**
     * 显示连接的url
     */
    public void loadUrl(String url) {
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    /**
     * 显示html片段
     */
    public void loadHtml(String html) {
        if (null != webView) {
            // With a null base URL the page loads under about:blank, so relative links in the
            // fragment have no real base to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面布局
        setContentView(R.layout.product_webview);
        initViews();
    }

    @Override
    protected void getData() {
        // 获取到传过来的参数
        HashMap param = (HashMap) getIntent().getSerializableExtra("data");
        // Expects a serializable HashMap under "data"; each missing key sets its field to null,
        // replacing the empty-string defaults.
        url = (String) param.get("url");
        titleName = (String) param.get("titleName");
        flag = (String) param.get("flag");
    }

    @Override
    public void onSuccess(String eventType, String json) {

    }

}
