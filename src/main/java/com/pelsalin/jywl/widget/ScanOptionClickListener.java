/*
 * Scan dialog option: it sends its code to the handler and closes the static scan dialog. The code
 * is an Integer that is unboxed into message.what, so a null code throws before anything is sent.
 */
package com.pelsalin.jywl.widget;

final class ScanOptionClickListener implements android.view.View.OnClickListener {
    final java.lang.Integer messageCode;
    final android.os.Handler handler;

    ScanOptionClickListener(java.lang.Integer messageCode, android.os.Handler handler) {
        this.messageCode = messageCode;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = messageCode;
        handler.sendMessage(message);
        ScanDialog.dialog.dismiss();
    }
}
