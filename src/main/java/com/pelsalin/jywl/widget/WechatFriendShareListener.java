package com.pelsalin.jywl.widget;

/**
 * "微信好友" (WeChat friends) option: sends code 4 to the handler, then closes the shared share
 * dialog.
 */
final class WechatFriendShareListener implements android.view.View.OnClickListener {
    final android.os.Handler handler;

    WechatFriendShareListener(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = 4;
        handler.sendMessage(message);
        // Dismisses the static ShareDialog.dialog after sending; code 4 is friends and 5 is
        // Moments.
        ShareDialog.dialog.dismiss();
    }
}
