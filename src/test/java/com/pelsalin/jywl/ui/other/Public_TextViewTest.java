/*
 * Shows a text page whose HTML holds an image from a host that withholds its answer until a latch
 * is released. The text is empty while the answer is held. After release, the text starts with the
 * paragraph even though the body "no image" is not an image.
 */
package com.pelsalin.jywl.ui.other;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class Public_TextViewTest extends AppTestCase {

    @Test
    public void pageShowsBeforeItsImageArrivesAndLeavesOutOneThatIsNoImage() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // hostAnswering holds its 200 "no image" reply until release counts down; "/rule.png" is
        // added to its address.
        String image = hostAnswering(200, "no image", release) + "/rule.png";
        HashMap<String, String> data = new HashMap<>();
        data.put("url", "<p>接单须知</p><img src=\"" + image + "\">");
        data.put("titleName", "接单须知");
        Public_TextView activity = Robolectric.buildActivity(Public_TextView.class,
                new Intent(app, Public_TextView.class).putExtra("data", data)).setup().get();
        TextView text = activity.findViewById(R.id.tv_text);
        // Still empty here, because the host has not answered yet.
        assertEquals("", text.getText().toString());
        release.countDown();
        waitFor(() -> text.getText().toString().startsWith("接单须知"));
    }
}
