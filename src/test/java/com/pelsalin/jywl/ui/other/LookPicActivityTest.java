/*
 * Opens the picture viewer with a map extra holding three image paths and start index 1. It checks
 * the page count, the current page and that pages are PhotoViews, then swipes slowly leftward and
 * expects the third image with title "3/3".
 */
package com.pelsalin.jywl.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.widget.BannerPager2;
import com.pelsalin.jywl.widget.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class LookPicActivityTest extends AppTestCase {

    @Test
    public void opensAtIndexAndSwipeShowsPositionInTitle() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("list", new ArrayList<>(Arrays.asList("zimg/a.png", "zimg/b.png", "zimg/c.png")));
        // The index is zero-based, so 1 opens the second picture.
        data.put("index", 1);
        Intent intent = new Intent(app, LookPicActivity.class).putExtra("data", data);
        LookPicActivity activity = Robolectric.buildActivity(LookPicActivity.class, intent).setup().get();
        // The test idles the looper so that work posted during setup runs before the pager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        BannerPager2 pager = activity.findViewById(R.id.bp_Pic);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getChildAt(0) instanceof PhotoView);

        // 从右向左慢慢划过大半屏，翻到第三张
        int w = pager.getWidth();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at 90% of the width, makes eight moves of 10% each 200 ms apart,
        // and lifts at 10% after 2000 ms: 80% of the width in two seconds.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));

        assertEquals(2, pager.getCurrentItem());
        // The title shows the one-based position over the count: index 2 of 3 gives "3/3".
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tv_headCenter)).getText().toString());
    }
}
