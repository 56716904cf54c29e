package com.pelsalin.jywl.widget;

/**
 * On a month change, sets the day range for that month, caps it at the limit date, resets the day
 * to the first and refreshes the label.
 */
final class MonthWheelChangeListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final java.util.List longMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final java.util.List shortMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final int yearOffset;
    final int minYear;
    final int minMonth;
    final int endDay;
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView weekWheel;
    final int timeMode;

    MonthWheelChangeListener(java.util.List longMonths, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                             java.util.List shortMonths, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel, int yearOffset,
                             int minYear, int minMonth, int endDay,
                             android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView hourWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel, com.pelsalin.jywl.ui.wheelview.WheelView secondWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView weekWheel, int timeMode) {
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
        this.yearWheel = yearWheel;
        this.yearOffset = yearOffset;
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.endDay = endDay;
        this.dateLabel = dateLabel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.weekWheel = weekWheel;
        this.timeMode = timeMode;
    }

    @Override
    public void onWheelChanged(com.pelsalin.jywl.ui.wheelview.WheelView wheel, int oldIndex, int newIndex) {
        // Wheel index is 0-based, so index 0 is month 1.
        DateDialog.selectedMonth = newIndex + 1;
        if (longMonths.contains(String.valueOf(DateDialog.selectedMonth))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(DateDialog.selectedMonth))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 30));
        } else if (((yearWheel.getCurrentItem() + yearOffset) % 4 == 0
                && (yearWheel.getCurrentItem() + yearOffset) % 100 != 0)
                || (yearWheel.getCurrentItem() + yearOffset) % 400 == 0) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 29));
        } else {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 28));
        }

        // Caps days at endDay once at or past the limit month of the limit year. Year is read from
        // static selectedYear, which the year listener keeps up to date.
        if (DateDialog.selectedYear >= minYear && DateDialog.selectedMonth >= minMonth + 1) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, endDay));
        }
        // Resets to day 1, so the old index cannot point past a shorter new range.
        dayWheel.setCurrentItem(0);
        DateDialog.updateText(dateLabel, yearWheel, hourWheel, dayWheel, minuteWheel,
                secondWheel, weekWheel, timeMode, yearOffset);
    }
}
