/*
 * Confirm button of the date dialog: it closes the static dialog, then sends the handler one
 * message with the date text built by DateDialog.buildDateText from the wheels, plus the year and
 * month as numbers. It passes the same wheels, time mode and year offset that the dialog's change
 * listeners use, so the sent text is built the same way as the label.
 */
package com.pelsalin.jywl.widget;

final class DateConfirmClickListener implements android.view.View.OnClickListener {
    final int what;
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final int timeMode;
    final int yearOffset;
    final android.os.Handler handler;

    DateConfirmClickListener(int what, android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView monthWheel, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView hourWheel, com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView secondWheel, int timeMode, int yearOffset, android.os.Handler handler) {
        this.what = what;
        this.dateLabel = dateLabel;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.timeMode = timeMode;
        this.yearOffset = yearOffset;
        this.handler = handler;
    }

    @Override
    public void onClick(android.view.View view) {
        // Only DateDialog.dialog is used for the dismiss; the wheels below are read from this
        // listener's own fields.
        DateDialog.dialog.dismiss();
        android.os.Message message = new android.os.Message();
        message.what = what;
        message.obj = DateDialog.buildDateText(dateLabel, yearWheel, monthWheel, dayWheel,
                hourWheel, minuteWheel, secondWheel, timeMode, yearOffset);
        // The wheel index plus yearOffset is the year, as in the text.
        message.arg1 = yearWheel.getCurrentItem() + yearOffset;
        // Month wheel indices start at 0, so index 0 sends month 1 and index 4 sends 5.
        message.arg2 = monthWheel.getCurrentItem() + 1;
        handler.sendMessage(message);
    }
}
