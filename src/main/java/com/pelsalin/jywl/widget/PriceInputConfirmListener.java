/*
 * Confirm button for a price quote: an empty input shows a toast asking for the quote and returns,
 * so the dialog stays open. A non-empty input is sent as the raw typed string under the given
 * code, with no number parsing, and then the keyboard is hidden and SetPriceDialog's static dialog
 * is closed.
 */
package com.pelsalin.jywl.widget;

final class PriceInputConfirmListener implements android.view.View.OnClickListener {
    final android.widget.EditText input;
    final android.app.Activity activity;
    final int what;
    final android.os.Handler handler;

    PriceInputConfirmListener(android.widget.EditText input, android.app.Activity activity, int what, android.os.Handler handler) {
        this.input = input;
        this.activity = activity;
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        if (android.text.TextUtils.isEmpty(input.getText().toString())) {
            android.widget.Toast.makeText(activity, "请输入您的报价", android.widget.Toast.LENGTH_LONG).show();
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
