/*
 * A click listener that posts a Message carrying the given what code to the handler, then
 * dismisses the shared PublicDialog.dialog.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//回调窗口信息
final class PublicDialogOptionListener implements View.OnClickListener{
    final Integer what;
    final Handler handler;

    PublicDialogOptionListener(Integer what, Handler handler) {
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        // Assigning the Integer unboxes it, so a null what throws NullPointerException before
        // anything is sent.
        message.what = what;
        handler.sendMessage(message);
        PublicDialog.dialog.dismiss();
    }
}
