/*
 * Year-change handler of the date dialog, which shares state with the month listener through
 * DateDialog's static fields: it writes selectedYear and reads selectedMonth. The day range
 * follows from the month wheel's position after the month adapter is replaced, and any month in
 * neither list is treated as February.
 */
package com.pelsalin.jywl.widget;

/**
 * On a year change, rebuilds the month and day ranges, caps them at the limit date (currentYear,
 * currentMonth, currentDay), then refreshes the label.
 */
final class YearWheelChangeListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final int yearOffset;
    final int currentYear;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final int currentMonth;
    final java.util.List longMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final java.util.List shortMonths;
    final int currentDay;
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final int timeMode;

    YearWheelChangeListener(int yearOffset, int currentYear,
                            com.pelsalin.jywl.ui.wheelview.WheelView monthWheel, int currentMonth,
                            java.util.List longMonths, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                            java.util.List shortMonths, int currentDay,
                            android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel,
                            com.pelsalin.jywl.ui.wheelview.WheelView hourWheel, com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel,
                            com.pelsalin.jywl.ui.wheelview.WheelView secondWheel, int timeMode) {
        this.yearOffset = yearOffset;
        this.currentYear = currentYear;
        this.monthWheel = monthWheel;
        this.currentMonth = currentMonth;
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
        this.currentDay = currentDay;
        this.dateLabel = dateLabel;
        this.yearWheel = yearWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.timeMode = timeMode;
    }

    @Override
    public void onWheelChanged(com.pelsalin.jywl.ui.wheelview.WheelView wheel, int oldIndex, int newIndex) {
        // For example, with yearOffset 1950, index 70 gives 2020.
        DateDialog.selectedYear = newIndex + yearOffset;
        // Years before currentYear get all 12 months. From currentYear on, months stop at
        // currentMonth + 1.
        if (DateDialog.selectedYear < currentYear) {
            monthWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 12));
        } else {
            // For example, currentMonth 5 gives months 1 to 6.
            monthWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, currentMonth + 1));
        }

        // The month is read from the month wheel's index after the adapter swap, plus 1, so index
        // 1 is month 2.
        if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 30));
        } else if (DateDialog.selectedYear % 4 == 0 && DateDialog.selectedYear % 100 != 0
                || DateDialog.selectedYear % 400 == 0) {
            // Leap rule on the selected year: 2024 and 2000 give 29 days, and 2100 gives 28.
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 29));
        } else {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 28));
        }

        // The month here is the static selectedMonth, not the month wheel index read above; when
        // both year and month reach the limit, days run only from 1 to currentDay, for example 1
        // to 15 when currentDay is 15.
        if (DateDialog.selectedYear >= currentYear && DateDialog.selectedMonth >= currentMonth + 1) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, currentDay));
        }
        // Unlike the month listener, this handler does not reset the day wheel's position before
        // the label is redrawn.
        DateDialog.updateText(dateLabel, yearWheel, monthWheel, dayWheel, hourWheel,
                minuteWheel, secondWheel, timeMode, yearOffset);
    }
}
