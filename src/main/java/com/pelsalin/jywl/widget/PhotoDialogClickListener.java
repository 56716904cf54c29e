package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 选择相应的选项
 */
final class PhotoDialogClickListener implements View.OnClickListener {

    final Integer what;
    final Handler handler;

    PhotoDialogClickListener(Integer what, Handler handler) {
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Message msg = new Message();
        // Unboxed here, so a null what throws. The dialog is dismissed only after sending.
        msg.what = what;
        handler.sendMessage(msg);
        PhotoDialog.dialog.dismiss();
    }
}
