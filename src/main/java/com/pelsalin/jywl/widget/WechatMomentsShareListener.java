package com.pelsalin.jywl.widget;

/**
 * "微信朋友圈" (WeChat Moments) option: sends code 5 to the handler, then closes the shared share
 * dialog.
 */
final class WechatMomentsShareListener implements android.view.View.OnClickListener {
    final android.os.Handler handler;

    WechatMomentsShareListener(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = 5;
        handler.sendMessage(message);
        // Dismisses the static ShareDialog.dialog after sending; code 5 is Moments and 4 is
        // friends.
        ShareDialog.dialog.dismiss();
    }
}
