/*
 * Checks that the filter tab in DriverSelectActivity opens the right-hand drawer and marks itself
 * selected but not the recommend tab. It also checks that a second tap closes the drawer.
 */
package com.pelsalin.jywl.ui.selectitem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class DriverSelectActivityTest extends AppTestCase {

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // A second of looper time lets the drawer's delayed work run; computeScroll then advances
        // its slide, and the final idle runs what that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterTabOpensThenClosesRightDrawer() {
        DriverSelectActivity activity = Robolectric.buildActivity(DriverSelectActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View right = activity.findViewById(R.id.ll_drawerRight);
        View filter = activity.findViewById(R.id.tv_select);

        filter.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(right));
        assertTrue(filter.isSelected());
        // Selecting filter leaves the recommend tab unselected.
        assertFalse(activity.findViewById(R.id.tv_recommend).isSelected());

        filter.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(right));
    }
}
