/*
 * Adds a horizontal ProgressBar as a child at the top and installs WebProgressClient, which
 * updates it from the load progress.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** 顶部带加载进度条的 WebView：加载中显示进度，加载完隐藏（WebProgressClient） */
public class ProgressWebView extends WebView {
    final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 3 dp tall, converted by density, so at density 2 it
        // is 6 px high at x 0, y 0.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        setWebChromeClient(new WebProgressClient(this));
    }
}
