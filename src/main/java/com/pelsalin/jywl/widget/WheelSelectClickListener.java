/*
 * Confirm button of a plain list picker: it finds the item equal to the wheel's centre item, sends
 * that item's index and the item itself under the given code, then closes the static select
 * dialog.
 */
package com.pelsalin.jywl.widget;

final class WheelSelectClickListener implements android.view.View.OnClickListener {
    final int what;
    final java.util.ArrayList items;
    final com.pelsalin.jywl.ui.wheelview.WheelView2 wheel;
    final android.os.Handler handler;

    WheelSelectClickListener(int what, java.util.ArrayList items,
                             com.pelsalin.jywl.ui.wheelview.WheelView2 wheel,
                             android.os.Handler handler) {
        this.what = what;
        this.items = items;
        this.wheel = wheel;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = what;
        int selectedIndex = 0;
        // The whole list is scanned, so the last equal item's index is sent; with no match, index
        // 0 and the first item are sent, and an empty list makes get(0) throw.
        for (int i = 0; i < items.size(); i++) {
            if (wheel.getCenterItem().equals(items.get(i))) {
                selectedIndex = i;
            }
        }
        message.arg1 = selectedIndex;
        message.obj = items.get(selectedIndex);
        handler.sendMessage(message);
        SelectDialog.dialog.dismiss();
    }
}
