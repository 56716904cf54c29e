/*
 * Holds one static dialog reference shared within the package.
 */
package com.pelsalin.jywl.widget;

import android.app.AlertDialog;

/** 支付验证码弹窗：PayCodeConfirmListener 确认后关掉的共享弹窗（尚无代码打开它） */
public class PayCodeDialog {
    static AlertDialog dialog;
}
