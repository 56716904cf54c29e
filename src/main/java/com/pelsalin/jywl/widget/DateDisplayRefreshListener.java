package com.pelsalin.jywl.widget;

/**
 * Redraws the date label on any wheel change and leaves all wheel ranges as they are.
 */
final class DateDisplayRefreshListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final int yearOffset;
    final int timeMode;

    DateDisplayRefreshListener(android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView monthWheel, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView hourWheel, com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel,
                               com.pelsalin.jywl.ui.wheelview.WheelView secondWheel, int yearOffset, int timeMode) {
        this.dateLabel = dateLabel;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.yearOffset = yearOffset;
        this.timeMode = timeMode;
    }

    @Override
    public void onWheelChanged(com.pelsalin.jywl.ui.wheelview.WheelView wheel, int oldIndex, int newIndex) {
        // Passes yearOffset then timeMode, the same order as the other refresh listeners.
        DateDialog.updateText(dateLabel, yearWheel, monthWheel, dayWheel, hourWheel,
                minuteWheel, secondWheel, yearOffset, timeMode);
    }
}
