/*
 * Wheel change listener that only redraws the date label: it ignores which wheel moved and both
 * indices, and asks DateDialog.updateText to rebuild the text from the current positions of all
 * six wheels. It keeps no state of its own beyond the references handed in, so the same refresh
 * happens for any wheel it is attached to.
 */
package com.pelsalin.jywl.widget;

final class DateDisplayRefreshListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    /**
     * Both values go unchanged to updateText, where the year is the year wheel index plus
     * yearOffset.
     */
    final int timeMode;
    final int yearOffset;

    DateDisplayRefreshListener(android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView monthWheel, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView hourWheel, com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView secondWheel, int timeMode, int yearOffset) {
        this.dateLabel = dateLabel;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.timeMode = timeMode;
        this.yearOffset = yearOffset;
    }

    @Override
    public void onWheelChanged(com.pelsalin.jywl.ui.wheelview.WheelView wheel, int oldIndex, int newIndex) {
        // Passes timeMode before yearOffset, the order updateText takes.
        DateDialog.updateText(dateLabel, yearWheel, monthWheel, dayWheel, hourWheel,
                minuteWheel, secondWheel, timeMode, yearOffset);
    }
}
