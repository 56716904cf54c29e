/*
 * Handles the confirm tap of the pay-code dialog: an empty field only shows a long toast and
 * leaves the dialog open, while any other text is sent to the handler as a message, after which
 * the keyboard is hidden and the dialog shared through PayCodeDialog.dialog is closed.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsalin.jywl.utils.KeyboardUtil;

/**
 * 验证码确定
 */
final class PayCodeConfirmListener implements View.OnClickListener {


    final EditText et_paycode;
    final Activity context;
    final int what;
    final Handler handler;

    PayCodeConfirmListener(EditText et_paycode, Activity context, int what, Handler handler) {
        this.et_paycode = et_paycode;
        this.context = context;
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        String content = et_paycode.getText().toString(); // 获取用户输入的验证码
        // 如果用户输入为空，提示用户输入
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入手机接收的支付验证码", Toast.LENGTH_LONG).show();
        } else {
            Message msg = new Message();
            // what becomes msg.what and the entered code becomes msg.obj.
            msg.what = what;
            msg.obj = et_paycode.getText().toString(); // 用户输入的验证码传过去
            handler.sendMessage(msg);
            KeyboardUtil.hideKeyboard(et_paycode, context);
            // The dialog closes last, after the message is queued and the keyboard is hidden; a
            // whitespace-only entry counts as non-empty and reaches this point.
            PayCodeDialog.dialog.dismiss();
        }
    }
}
