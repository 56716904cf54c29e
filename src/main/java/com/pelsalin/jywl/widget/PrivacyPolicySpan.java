/*
 * Each click posts an empty message on the handler given at construction, and the span does
 * nothing else.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

/** 协议弹窗里《隐私协议》的点击：发 what 6，HomeMessageCallback 据此载入隐私协议内容 */
class PrivacyPolicySpan extends ClickableSpan {
    final Handler handler;

    PrivacyPolicySpan(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.sendEmptyMessage(6);
    }
}
