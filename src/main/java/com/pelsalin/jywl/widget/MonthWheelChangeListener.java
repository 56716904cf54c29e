/*
 * Reacts to a month change in the date dialog: it stores the chosen month in the static
 * DateDialog.selectedMonth, rebuilds the day wheel's range, caps that range at the limit day when
 * needed, resets the day and redraws the label. Month lengths come from two string lists of 31-day
 * and 30-day months; a month in neither list is treated as February and gets 29 or 28 days by the
 * Gregorian leap rule, applied to the year wheel's year. It reads DateDialog.selectedYear, which
 * the year listener writes, so the two listeners share that state.
 */
package com.pelsalin.jywl.widget;

final class MonthWheelChangeListener implements com.pelsalin.jywl.ui.wheelview.WheelChangeListener {
    final java.util.List longMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView dayWheel;
    final java.util.List shortMonths;
    final com.pelsalin.jywl.ui.wheelview.WheelView yearWheel;
    final int yearOffset;
    final int currentYear;
    final int currentMonth;
    final int currentDay;
    final android.widget.TextView dateLabel;
    final com.pelsalin.jywl.ui.wheelview.WheelView monthWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView hourWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel;
    final com.pelsalin.jywl.ui.wheelview.WheelView secondWheel;
    final int timeMode;

    MonthWheelChangeListener(java.util.List longMonths, com.pelsalin.jywl.ui.wheelview.WheelView dayWheel,
                             java.util.List shortMonths, com.pelsalin.jywl.ui.wheelview.WheelView yearWheel, int yearOffset,
                             int currentYear, int currentMonth, int currentDay,
                             android.widget.TextView dateLabel, com.pelsalin.jywl.ui.wheelview.WheelView monthWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView hourWheel, com.pelsalin.jywl.ui.wheelview.WheelView minuteWheel,
                             com.pelsalin.jywl.ui.wheelview.WheelView secondWheel, int timeMode) {
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
        this.yearWheel = yearWheel;
        this.yearOffset = yearOffset;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
        this.dateLabel = dateLabel;
        this.monthWheel = monthWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.timeMode = timeMode;
    }

    @Override
    public void onWheelChanged(com.pelsalin.jywl.ui.wheelview.WheelView wheel, int oldIndex, int newIndex) {
        // Month index 0 is month 1, so newIndex 1 sets month 2.
        DateDialog.selectedMonth = newIndex + 1;
        // The lists hold month numbers as strings, so the month is turned into its decimal text
        // before the lookup; for example, 7 becomes "7".
        if (longMonths.contains(String.valueOf(DateDialog.selectedMonth))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(DateDialog.selectedMonth))) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 30));
        } else if (((yearWheel.getCurrentItem() + yearOffset) % 4 == 0
                && (yearWheel.getCurrentItem() + yearOffset) % 100 != 0)
                || (yearWheel.getCurrentItem() + yearOffset) % 400 == 0) {
            // Leap rule: the year must divide by 4 but not by 100, or divide by 400; 2000 gives 29
            // days and 1900 gives 28.
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 29));
        } else {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, 28));
        }

        // Caps days at currentDay once at or past the current month of the current year. Year is
        // read from static selectedYear, which the year listener keeps up to date.
        if (DateDialog.selectedYear >= currentYear && DateDialog.selectedMonth >= currentMonth + 1) {
            dayWheel.setAdapter(new com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter(1, currentDay));
        }
        // The day wheel goes back to index 0, which is day 1, after every month change, so the old
        // position never points past the end of a shorter new range.
        dayWheel.setCurrentItem(0);
        DateDialog.updateText(dateLabel, yearWheel, monthWheel, dayWheel, hourWheel,
                minuteWheel, secondWheel, timeMode, yearOffset);
    }
}
