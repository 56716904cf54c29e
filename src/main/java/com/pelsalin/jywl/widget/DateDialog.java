/*
 * Shows a date and time picker at the bottom of the screen and formats the picked value as text
 * according to an integer mode. showDateTimeDialog builds the dialog once, seeds six wheels from
 * the current clock, hides the wheels the mode does not use and gives listeners references to
 * every wheel, the text view, the mode and startYear. updateText and buildDateText turn wheel
 * positions into text the same way: item index plus startYear for the year, index plus one for
 * month and day, and the index itself for hour, minute and second. The dialog and the selected
 * year and month live in static fields, so all callers share one picker.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.wheelview.NumberWheelAdapter;
import com.pelsalin.jywl.ui.wheelview.WheelView;
import com.pelsalin.jywl.utils.DateFormatter;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateDialog extends Activity {
    /**
     * selectedYear stores a wheel index (year minus startYear), not a year. selectedMonth stores
     * the one-based month.
     */
    static int selectedYear, selectedMonth;
    /**
     * A single dialog is shared by every caller. showDateTimeDialog only builds one while this is
     * null.
     */
    static AlertDialog dialog;

    /**
     * Writes the current wheel positions into dateText. Year concatenation adds before joining
     * strings because + runs left to right, so index 3 with startYear 10 gives "13年", not "310年".
     */
    static void updateText(TextView dateText, WheelView yearWheel, WheelView monthWheel,
                           WheelView dayWheel, WheelView hourWheel, WheelView minuteWheel,
                           WheelView secondWheel, int mode, int startYear) {
        // The "00" pattern pads to two digits, so month item 0 prints "01" and day item 8 prints
        // "09".
        DecimalFormat format = new DecimalFormat("00");
        switch (mode) {
            // Mode 3 shows the clock time that buildDateText sends on confirm.
            case 0:
                dateText.setText(yearWheel.getCurrentItem() + startYear + "年"
                        + format.format(monthWheel.getCurrentItem() + 1) + "月"
                        + format.format(dayWheel.getCurrentItem() + 1) + "日");
                break;
            case 1:
                dateText.setText(format.format(minuteWheel.getCurrentItem()) + "分"
                        + format.format(secondWheel.getCurrentItem()) + "秒");
                break;
            case 2:
                // Mode 2 shows the 年/月 form on screen, while buildDateText returns a dashed
                // year-month for the same mode.
                dateText.setText(yearWheel.getCurrentItem() + startYear + "年"
                        + format.format(monthWheel.getCurrentItem() + 1) + "月");
                break;
            case 3:
                dateText.setText(buildDateText(dateText, yearWheel, monthWheel, dayWheel, hourWheel,
                        minuteWheel, secondWheel, mode, startYear));
                break;
            case 4:
                dateText.setText(yearWheel.getCurrentItem() + startYear + "-"
                        + format.format(monthWheel.getCurrentItem() + 1) + "-"
                        + format.format(dayWheel.getCurrentItem() + 1));
                break;
            case 5:
                dateText.setText("" + (yearWheel.getCurrentItem() + startYear));
        }

    }

    /**
     * Returns the text for the mode without touching any view. The dateText argument is not read
     * here.
     */
    static String buildDateText(TextView dateText, WheelView yearWheel, WheelView monthWheel,
                                WheelView dayWheel, WheelView hourWheel, WheelView minuteWheel,
                                WheelView secondWheel, int mode, int startYear) {
        String result = "";
        DecimalFormat format = new DecimalFormat("00");
        switch (mode) {
            case 0:
                result = yearWheel.getCurrentItem() + startYear + "年"
                        + format.format(monthWheel.getCurrentItem() + 1) + "月"
                        + format.format(dayWheel.getCurrentItem() + 1) + "日";
                break;
            case 1:
                result = format.format(minuteWheel.getCurrentItem()) + "分"
                        + format.format(secondWheel.getCurrentItem()) + "秒";
                break;
            case 2:
                result = yearWheel.getCurrentItem() + startYear + "-"
                        + format.format(monthWheel.getCurrentItem() + 1);
                break;
            case 3:
                // Hours 12 to 23 are tagged PM and 0 to 11 AM; 13 to 23 become 1 to 11, 12 stays.
                if (hourWheel.getCurrentItem() >= 12) {
                    // Hour 13 with minute 5 gives "1:05PM". The hour itself is not padded.
                    result = (hourWheel.getCurrentItem() - 12) + ":" + format.format(minuteWheel.getCurrentItem()) + "PM";
                    // Subtracting 12 would turn hour 12 into "0", so this line rebuilds the text
                    // with the raw hour.
                    if (hourWheel.getCurrentItem() == 12) {
                        result = hourWheel.getCurrentItem() + ":" + format.format(minuteWheel.getCurrentItem()) + "PM";
                    }
                } else {
                    // Hour 0 with minute 5 gives "0:05AM".
                    result = hourWheel.getCurrentItem() + ":" + format.format(minuteWheel.getCurrentItem()) + "AM";
                }

                // Returning here has the same effect as break followed by the final return.
                return result;
            case 4:
                result = yearWheel.getCurrentItem() + startYear + "-"
                        + format.format(monthWheel.getCurrentItem() + 1) + "-"
                        + format.format(dayWheel.getCurrentItem() + 1);
                break;
            case 5:
                result = "" + (yearWheel.getCurrentItem() + startYear);
        }

        return result;
    }

    /**
     * what and handler reach only the confirm-button listener. initialText fills the text view
     * before any wheel moves.
     */
    public static void showDateTimeDialog(Activity activity, int mode, Handler handler, int what, int startYear, String initialText) {
        // When a dialog already exists, the call does nothing, even if it was opened with another
        // mode or handler.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
            // show() runs before setContentView because AlertDialog installs its own content when
            // first shown. Setting the custom layout afterwards keeps it in place.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DateDialogDismissListener());
            Window window = dialog.getWindow();
            // The window sits at the bottom edge, fills the width and wraps its height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setContentView(R.layout.time_layout);
            View decorView = window.getDecorView();
            Calendar calendar = Calendar.getInstance();
            // MONTH is zero-based.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // Month numbers are stored as strings because the checks below compare them with
            // String.valueOf(month + 1).
            String[] longMonths = new String[]{"1", "3", "5", "7", "8", "10", "12"};
            String[] shortMonths = new String[]{"4", "6", "9", "11"};
            List longMonthList = Arrays.asList(longMonths);
            List shortMonthList = Arrays.asList(shortMonths);
            TextView dateText = decorView.findViewById(R.id.tv_date);
            dateText.setText(initialText);
            WheelView yearWheel = decorView.findViewById(R.id.year);
            // The year wheel is built from startYear and the current year, which is parsed as an
            // integer from the formatted clock time.
            yearWheel.setAdapter(new NumberWheelAdapter(startYear, Integer.valueOf(DateFormatter.formatMillis(System.currentTimeMillis(), DateFormatter.yearFormat))));
            yearWheel.setCyclic(false);
            yearWheel.setLabel("年");
            // The index is year minus startYear, so a startYear five below the current year
            // selects item 5. A startYear above the current year gives a negative index.
            selectedYear = year - startYear;
            yearWheel.setCurrentItem(selectedYear);
            WheelView monthWheel = decorView.findViewById(R.id.month);
            // The month wheel is built with 1 and the current one-based month. Because MONTH is
            // zero-based, the current month sits at index month.
            monthWheel.setAdapter(new NumberWheelAdapter(1, month + 1));
            monthWheel.setCyclic(false);
            monthWheel.setLabel("月");
            selectedMonth = month + 1;
            monthWheel.setCurrentItem(month);
            WheelView dayWheel = decorView.findViewById(R.id.day);
            dayWheel.setCyclic(false);
            // Day count: 31 for a long month and 30 for a short one. Otherwise it is February: 28
            // unless the year is a multiple of 4 that is not a multiple of 100, or is a multiple
            // of 400, which gets 29.
            if (longMonthList.contains(String.valueOf(month + 1))) {
                dayWheel.setAdapter(new NumberWheelAdapter(1, 31));
            } else if (shortMonthList.contains(String.valueOf(month + 1))) {
                dayWheel.setAdapter(new NumberWheelAdapter(1, 30));
            } else if ((year % 4 != 0 || year % 100 == 0) && year % 400 != 0) {
                dayWheel.setAdapter(new NumberWheelAdapter(1, 28));
            } else {
                dayWheel.setAdapter(new NumberWheelAdapter(1, 29));
            }

            dayWheel.setLabel("日");
            // Days start at 1, so day 15 is item 14.
            dayWheel.setCurrentItem(day - 1);
            WheelView hourWheel = decorView.findViewById(R.id.hour);
            hourWheel.setAdapter(new NumberWheelAdapter(0, 23));
            hourWheel.setCyclic(true);
            hourWheel.setLabel("时");
            // The hour, minute and second adapters start at 0, so each index equals its value.
            hourWheel.setCurrentItem(hour);
            WheelView minuteWheel = decorView.findViewById(R.id.mins);
            minuteWheel.setAdapter(new NumberWheelAdapter(0, 59, "%02d"));
            minuteWheel.setCyclic(true);
            minuteWheel.setLabel("分");
            minuteWheel.setCurrentItem(minute);
            WheelView secondWheel = decorView.findViewById(R.id.second);
            secondWheel.setAdapter(new NumberWheelAdapter(0, 59, "%02d"));
            secondWheel.setCyclic(true);
            secondWheel.setLabel("秒");
            secondWheel.setCurrentItem(second);
            // Hidden wheels keep their positions. The formatters still read them only in the modes
            // that use them.
            hideWheels(yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode);
            // The year and month listeners also receive the starting year, month and day, along
            // with the shared month-length lists.
            YearWheelChangeListener yearListener = new YearWheelChangeListener(startYear, year, monthWheel, month, longMonthList, dayWheel, shortMonthList, day, dateText, yearWheel, hourWheel, minuteWheel, secondWheel, mode);
            MonthWheelChangeListener monthListener = new MonthWheelChangeListener(longMonthList, dayWheel, shortMonthList, yearWheel, startYear, year, month, day, dateText, monthWheel, hourWheel, minuteWheel, secondWheel, mode);
            // Four separate listener instances with identical arguments, one each for the day,
            // hour, minute and second wheels.
            DateDisplayRefreshListener dayListener = new DateDisplayRefreshListener(dateText, yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode, startYear);
            DateDisplayRefreshListener hourListener = new DateDisplayRefreshListener(dateText, yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode, startYear);
            DateDisplayRefreshListener minuteListener = new DateDisplayRefreshListener(dateText, yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode, startYear);
            DateDisplayRefreshListener secondListener = new DateDisplayRefreshListener(dateText, yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode, startYear);
            yearWheel.addChangingListener(yearListener);
            monthWheel.addChangingListener(monthListener);
            dayWheel.addChangingListener(dayListener);
            hourWheel.addChangingListener(hourListener);
            minuteWheel.addChangingListener(minuteListener);
            secondWheel.addChangingListener(secondListener);
            // getDimension returns pixels as a float. The cast drops the fraction before the size
            // is copied to every wheel.
            int wheelTextSize = (int) activity.getResources().getDimension(R.dimen.sp_20);
            dayWheel.textSize = wheelTextSize;
            hourWheel.textSize = wheelTextSize;
            minuteWheel.textSize = wheelTextSize;
            monthWheel.textSize = wheelTextSize;
            yearWheel.textSize = wheelTextSize;
            secondWheel.textSize = wheelTextSize;
            TextView sureButton = decorView.findViewById(R.id.btn_datetime_sure);
            TextView cancelButton = decorView.findViewById(R.id.btn_datetime_cancel);
            // Confirm gets everything needed to build the result plus what and handler. Cancel
            // gets a listener with no arguments.
            sureButton.setOnClickListener(new DateConfirmClickListener(what, dateText, yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel, mode, startYear, handler));
            cancelButton.setOnClickListener(new DateDialogCloseListener());
        }

    }

    // Hides the wheels that the given mode does not use.
    private static void hideWheels(WheelView yearWheel, WheelView monthWheel,
                                   WheelView dayWheel, WheelView hourWheel, WheelView minuteWheel, WheelView secondWheel, int mode) {
        // Modes 0 and 4 keep year, month and day. Mode 1 keeps minute and second, mode 2 year and
        // month, mode 3 hour and minute, and mode 5 only year. Any other mode leaves all six
        // wheels visible.
        switch (mode) {
            case 0:
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                return;
            case 1:
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                return;
            case 2:
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                return;
            case 3:
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                return;
            case 4:
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                return;
            case 5:
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
            default:
        }
    }
}
