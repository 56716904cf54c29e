/*
 * Opens DateDialog on a bare activity and turns its wheels. It then checks that the label shows
 * the chosen value and that confirming sends it to the handler as a Message. The dialog is read
 * from the static DateDialog.dialog right after it is shown.
 */
package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateDialogTest {

    @Test
    public void confirmSendsTheDateSetOnTheWheels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> received = new ArrayList<>();
        // The looper recycles each Message after dispatch, so a copy is kept for the asserts.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

        // Here 4 picks date mode, 3 becomes message.what, and 2000 is the year at wheel index 0,
        // so index lastYear - 2000 selects lastYear.
        DateDialog.showDateTimeDialog(activity, 4, handler, 3, 2000, "");
        View decor = DateDialog.dialog.getWindow().getDecorView();
        ((WheelView) decor.findViewById(R.id.year)).setCurrentItem(lastYear - 2000);
        ((WheelView) decor.findViewById(R.id.month)).setCurrentItem(0);
        ((WheelView) decor.findViewById(R.id.day)).setCurrentItem(14);
        // Wheel indices are zero-based: month index 0 shows 01 and day index 14 shows 15, and the
        // label follows the wheels before any confirm.
        assertEquals(lastYear + "-01-15", ((TextView) decor.findViewById(R.id.tv_date)).getText().toString());
        decor.findViewById(R.id.btn_datetime_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Message message = received.get(0);
        assertEquals(3, message.what);
        assertEquals(lastYear + "-01-15", message.obj);
        assertEquals(lastYear, message.arg1);
        // arg1 carries the year and arg2 the month as 1 to 12, so index 0 gives 1.
        assertEquals(1, message.arg2);
    }

    @Test
    public void timeModeShowsTheTimeItSends() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));

        DateDialog.showDateTimeDialog(activity, 3, handler, 5, 2000, "");
        View decor = DateDialog.dialog.getWindow().getDecorView();
        ((WheelView) decor.findViewById(R.id.hour)).setCurrentItem(9);
        ((WheelView) decor.findViewById(R.id.mins)).setCurrentItem(5);
        // Hour index 9 shows 9 and minute index 5 shows 05, with the AM suffix of a 12-hour clock.
        assertEquals("9:05AM", ((TextView) decor.findViewById(R.id.tv_date)).getText().toString());
        decor.findViewById(R.id.btn_datetime_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9:05AM", received.get(0).obj);
    }
}
