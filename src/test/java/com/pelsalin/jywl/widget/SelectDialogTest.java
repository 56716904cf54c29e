/*
 * Shows the area dialog with four cities and drags its wheel up by two rows. It then checks that
 * confirming sends the centred city and its index to the handler and closes the dialog; drag()
 * feeds the wheel a single touch gesture.
 */
package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.AreaVo;
import com.pelsalin.jywl.ui.wheelview.WheelView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectDialogTest {

    @Test
    public void areaDialogSendsTheAreaDraggedToTheCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
        // Gson reads these unquoted keys and single quotes; only areaName is set on each AreaVo.
        ArrayList<AreaVo> areas = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{areaName:'北京'},{areaName:'上海'},{areaName:'广州'},{areaName:'深圳'}]", AreaVo[].class)));

        // 0 is the starting index and 9 becomes message.what.
        SelectDialog.showAreaDialog(activity, areas, 0, handler, 9, "选择地区");
        shadowOf(Looper.getMainLooper()).idle();
        View decor = SelectDialog.dialog.getWindow().getDecorView();
        WheelView2 wheel = decor.findViewById(R.id.wv_sex);
        // 五行可见，上推两行：广州到中间
        drag(wheel, -2 * wheel.getHeight() / 5);
        decor.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("广州", received.get(0).obj);
        assertEquals(2, received.get(0).arg1);
        assertEquals(9, received.get(0).what);
        assertFalse(SelectDialog.dialog.isShowing());
    }

    /** 慢慢拖动 dy 像素后松手（速度小，不甩动） */
    static void drag(View view, int dy) {
        // All four events share the down time t, which ties them into one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 150 + dy / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 150 + dy, 0));
        // The up comes at the last move's position, so no extra distance is added on release.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 150 + dy, 0));
    }
}
