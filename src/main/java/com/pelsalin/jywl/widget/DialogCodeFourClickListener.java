/*
 * Click handler that queues a message with code 4 to the given handler and then dismisses the
 * given alert dialog; the message carries no arguments or object, so the receiver acts on the code
 * alone.
 */
package com.pelsalin.jywl.widget;

final class DialogCodeFourClickListener implements android.view.View.OnClickListener {
    final android.os.Handler handler;
    final android.app.AlertDialog dialog;

    DialogCodeFourClickListener(android.os.Handler handler, android.app.AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = 4;
        handler.sendMessage(message);
        dialog.dismiss();
    }
}
