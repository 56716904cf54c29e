/*
 * Tests the feedback screen's save action. Whitespace-only text is refused with a toast, and
 * nothing reaches the server. Valid text is trimmed and stored by the server, then the activity
 * finishes. snackAfterSendingTo points the API host at a given address before opening the screen,
 * and returns the snackbar text after checking that no feedback was stored.
 */
package com.pelsalin.jywl.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

public class FeedBackActivityTest extends AppTestCase {

    @Test
    public void emptyTextIsRefusedWithoutRequest() {
        loginAs("drv001");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        activity.findViewById(R.id.tv_titlesave).performClick();
        assertEquals("内容不能为空", latestToast());
        // The feedback list is checked at once, right after the click, and is still empty.
        assertTrue(server.feedbacks().isEmpty());
    }

    @Test
    public void feedbackIsStoredByServer() throws Exception {
        loginAs("drv001");
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(" 希望增加夜间模式 ");
        activity.findViewById(R.id.tv_titlesave).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功", latestToast());
        // The leading and trailing spaces around the text are removed before it is stored.
        assertEquals("希望增加夜间模式", server.feedbacks().get(0).get("content"));
    }

    /** Snack text shown when the feedback goes to this host. */
    private String snackAfterSendingTo(String host) throws Exception {
        loginAs("drv001");
        // The property is set before the activity is built, so its request goes to this host.
        System.setProperty("jywl.api.host", host);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.tv_titlesave).performClick();
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView snack = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // The request went to the other host, so the test server has no feedback.
        assertTrue(server.feedbacks().isEmpty());
        return snack.getText().toString();
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        // Nothing answers on port 1 of the loopback address, so the request fails at the network
        // level.
        assertEquals(app.getString(R.string.err_net), snackAfterSendingTo("http://127.0.0.1:1"));
    }

    @Test
    public void errorPageShowsServerError() throws Exception {
        // A 200 reply with an HTML page is still reported as a server error; this page starts with
        // a doctype and an upper-case HTML tag.
        String page = "<!DOCTYPE html>\n<HTML><body>502 Bad Gateway</body></HTML>";
        assertEquals("服务器异常", snackAfterSendingTo(hostAnswering(200, page, new CountDownLatch(0))));
    }
}
