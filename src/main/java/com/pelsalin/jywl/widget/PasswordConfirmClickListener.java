/*
 * Confirm button for an account password field: if the field is empty, it only shows a toast
 * asking for the password and leaves the dialog open. Otherwise it sends the typed text under the
 * given code, hides the keyboard and closes the static SetPriceDialog dialog.
 */
package com.pelsalin.jywl.widget;

final class PasswordConfirmClickListener implements android.view.View.OnClickListener {
    final android.widget.EditText input;
    final android.app.Activity activity;
    final int what;
    final android.os.Handler handler;

    PasswordConfirmClickListener(android.widget.EditText input, android.app.Activity activity, int what, android.os.Handler handler) {
        this.input = input;
        this.activity = activity;
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        if (android.text.TextUtils.isEmpty(input.getText().toString())) {
            android.widget.Toast.makeText(activity, "请输入账户密码", android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        android.os.Message message = new android.os.Message();
        message.what = what;
        message.obj = input.getText().toString();
        handler.sendMessage(message);
        com.pelsalin.jywl.utils.KeyboardUtil.hideKeyboard(input, activity);
        SetPriceDialog.dialog.dismiss();
    }
}
