package com.pelsalin.jywl.widget;

/**
 * Sends code 5 to the handler, then closes the shared share dialog.
 */
final class ShareDialogFiveClickListener implements android.view.View.OnClickListener {
    final android.os.Handler handler;

    ShareDialogFiveClickListener(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = 5;
        handler.sendMessage(message);
        ShareDialog.dialog.dismiss();
    }
}
