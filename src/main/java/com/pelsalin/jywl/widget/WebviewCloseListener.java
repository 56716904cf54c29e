/*
 * A click listener that finishes the given Public_webview activity, closing that screen when the
 * view is tapped.
 */
package com.pelsalin.jywl.widget;

import android.view.View;

/**
 * 关闭webview
 */
class WebviewCloseListener implements View.OnClickListener {
    final Public_webview activity;

    WebviewCloseListener(Public_webview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
