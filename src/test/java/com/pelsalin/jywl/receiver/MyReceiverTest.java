/*
 * Sends push broadcasts to the app and checks what they cause. An opened notification, with the
 * app not running, starts LoadingActivity in a new task carrying the push extra. A received
 * notification leads to an "action.refresh" broadcast.
 */
package com.pelsalin.jywl.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.ui.LoadingActivity;

import org.junit.Test;

public class MyReceiverTest extends AppTestCase {

    @Test
    public void openedNotificationWithAppNotRunningStartsLoading() throws Exception {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"serialNo\":\"SN001\"}");
        app.sendBroadcast(push);
        // A condition that holds at once still idles the main looper one time, which delivers the
        // broadcast.
        waitFor(() -> true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"serialNo\":\"SN001\"}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // The start must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from outside an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void receivedNotificationSendsRefresh() throws Exception {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(push);
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "action.refresh".equals(i.getAction())));
    }
}
