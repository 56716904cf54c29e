package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Posts the given message code to the handler, then closes the photo dialog.
 */
final class PhotoSendListener implements View.OnClickListener {
    final Integer what;
    final Handler handler;

    PhotoSendListener(Integer what, Handler handler) {
        this.what = what;
        this.handler = handler;
    }
    @Override
    public void onClick(View v) {
        Message num = new Message();
        num .what=what;
        handler.sendMessage(num);
        // Dismissed after sending, so the handler receives the choice even though the dialog goes
        // away.
        PhotoDialog.dialog.dismiss();
    }
}
