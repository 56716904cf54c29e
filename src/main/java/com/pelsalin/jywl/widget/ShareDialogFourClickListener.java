package com.pelsalin.jywl.widget;

/**
 * Sends code 4 to the handler, then closes the shared share dialog.
 */
final class ShareDialogFourClickListener implements android.view.View.OnClickListener {
    final android.os.Handler handler;

    ShareDialogFourClickListener(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = 4;
        handler.sendMessage(message);
        ShareDialog.dialog.dismiss();
    }
}
