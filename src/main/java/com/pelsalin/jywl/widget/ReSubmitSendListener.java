/*
 * A click listener that posts a Message with the fixed code 1 to the handler, then closes the
 * dialog in ReSubmitDialog's static field.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 回调ID
 */
final class ReSubmitSendListener implements View.OnClickListener {

    final Handler handler;

    ReSubmitSendListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        ReSubmitDialog.dialog.dismiss();
    }
}
