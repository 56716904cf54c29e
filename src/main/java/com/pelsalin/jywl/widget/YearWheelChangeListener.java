package com.pelsalin.jywl.widget;

/**
 * On a year change, rebuilds the month and day ranges, caps them at the limit date (minYear,
 * minMonth, endDay), then refreshes the label.
 */
final class YearWheelChangeListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final int yearOffset;
    final int minYear;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final int minMonth;
    final java.util.List longMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final java.util.List shortMonths;
    final int endDay;
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView weekWheel;
    final int timeMode;

    YearWheelChangeListener(int yearOffset, int minYear,
                            com.pelsalin.jywl.ui.wheelview.WheelView monthWheel, int minMonth,
                            java.util.List longMonths, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                            java.util.List shortMonths, int endDay,
                            android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView hourWheel,
                            com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel, com.pelsalin.jywl.ui.wheelview.WheelView secondWheel,
                            com.pelsalin.jywl.ui.wheelview.WheelView weekWheel, int timeMode) {
        this.yearOffset = yearOffset;
        this.minYear = minYear;
        this.monthWheel = monthWheel;
        this.minMonth = minMonth;
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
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
        // Index to year: for example, with yearOffset 2000, index 5 is year 2005.
        DateDialog.selectedYear = newIndex + yearOffset;
        // Years before minYear get all 12 months. From minYear on, months stop at minMonth + 1.
        if (DateDialog.selectedYear < minYear) {
            monthWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 12));
        } else {
            monthWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, minMonth + 1));
        }

        // Month lists hold month numbers as strings, so the 0-based wheel index is turned into a
        // 1-based string.
        if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter adapter = new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 31);
            dayWheel.setAdapter(adapter);
        } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter adapter = new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 30);
            dayWheel.setAdapter(adapter);
        } else if (DateDialog.selectedYear % 4 == 0 && DateDialog.selectedYear % 100 != 0
                || DateDialog.selectedYear % 400 == 0) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 29));
        } else {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 28));
        }

        // At or past the limit month of the limit year, this cap replaces the day range from
        // above. It uses the static selectedMonth, not the month wheel.
        if (DateDialog.selectedYear >= minYear && DateDialog.selectedMonth >= minMonth + 1) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, endDay));
        }
        DateDialog.updateText(dateLabel, hourWheel, monthWheel, dayWheel, minuteWheel,
                secondWheel, weekWheel, timeMode, yearOffset);
    }
}
