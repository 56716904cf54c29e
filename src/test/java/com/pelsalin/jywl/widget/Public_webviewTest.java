/*
 * Opens Public_webview with flag "0" and checks the title, the HTML loaded into the web view and
 * its mixed-content setting. It also checks that the back button finishes the activity.
 */
package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

public class Public_webviewTest extends AppTestCase {

    @Test
    public void flagZeroShowsGivenHtmlAndBackCloses() {
        HashMap<String, String> data = new HashMap<>();
        // With flag "0" the "url" value is the HTML itself: it reaches loadDataWithBaseURL as data
        // rather than being loaded as an address.
        data.put("url", "<p>服务协议正文</p>");
        data.put("titleName", "服务协议");
        data.put("flag", "0");
        Public_webview activity = Robolectric.buildActivity(Public_webview.class,
                new Intent(app, Public_webview.class).putExtra("data", data)).setup().get();

        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        ProgressWebView webView = activity.findViewById(R.id.product_webview_ww);
        assertEquals("<p>服务协议正文</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // A secure page in this web view may not load insecure content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        activity.findViewById(R.id.layout_back_bt).performClick();
        assertTrue(activity.isFinishing());
    }
}
