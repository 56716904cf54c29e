/*
 * Confirm button for an area picker: it compares the wheel's centre text with each area's name,
 * sends the matching index and name to the handler under the given code, then closes the static
 * select dialog.
 */
package com.pelsalin.jywl.widget;

final class AreaWheelSelectClickListener implements android.view.View.OnClickListener {
    final int what;
    final java.util.ArrayList areas;
    final com.pelsalin.jywl.ui.wheelview.WheelView2 wheel;
    final android.os.Handler handler;

    AreaWheelSelectClickListener(int what, java.util.ArrayList areas,
                                 com.pelsalin.jywl.ui.wheelview.WheelView2 wheel,
                                 android.os.Handler handler) {
        this.what = what;
        this.areas = areas;
        this.wheel = wheel;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        android.os.Message message = new android.os.Message();
        message.what = what;
        int selectedIndex = 0;
        // The loop never breaks, so when names repeat, the last match's index is sent; when
        // nothing matches, index 0 is kept.
        for (int i = 0; i < areas.size(); i++) {
            if (wheel.getCenterItem().equals(((com.pelsalin.jywl.obj.AreaVo) areas.get(i)).getAreaName())) {
                selectedIndex = i;
            }
        }
        message.arg1 = selectedIndex;
        // The list must not be empty, since get(0) throws on an empty list.
        message.obj = ((com.pelsalin.jywl.obj.AreaVo) areas.get(selectedIndex)).getAreaName();
        handler.sendMessage(message);
        SelectDialog.dialog.dismiss();
    }
}
