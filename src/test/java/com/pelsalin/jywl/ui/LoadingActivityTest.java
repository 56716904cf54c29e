/*
 * Checks the splash timing and target: nothing starts within 2.9 s, and by 3 s the activity is
 * finishing and has opened LoginActivity, or MainActivity when a driver is stored as the user.
 */
package com.pelsalin.jywl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.ui.home.MainActivity;
import com.pelsalin.jywl.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LoadingActivityTest extends AppTestCase {

    private String nextAfterSplash() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Idling 2900 ms and then 100 ms requires the delay to exceed 2.9 s and not exceed 3 s, so
        // a shorter or longer delay fails one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noStoredUserOpensLoginAfterSplash() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void storedUserOpensMainAfterSplash() {
        // loginAs runs before the activity is built, so the stored user is already present when
        // the splash decides.
        loginAs("drv001");
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }
}
