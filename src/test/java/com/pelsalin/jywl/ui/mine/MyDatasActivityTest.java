/*
 * Tests the personal-data screen for a logged-in driver who has camera and storage permission.
 * pickPhoto drives the head-photo flow: tap the photo row, choose the album entry in the dialog,
 * then answer the pick intent with a three-byte file. One test first checks the name and vehicle
 * type shown, then polls the cached user until its headPhoto is set and reads that path back from
 * the file host. The other test points the API host at a server that returns an HTML page and
 * expects the server-error snackbar.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

public class MyDatasActivityTest extends AppTestCase {

    private MyDatasActivity open() {
        loginAs("drv001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MyDatasActivity.class).setup().get();
    }

    /** Picks three bytes as a photo from the album, which uploads them. */
    private void pickPhoto(MyDatasActivity activity) throws Exception {
        activity.findViewById(R.id.ll_headPhoto).performClick();
        // Idling the main looper lets the dialog opened by the click appear before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ll_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album entry must have started an ACTION_PICK for a result; its intent is reused so
        // that receiveResult matches that request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(app.getFilesDir(), "head.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{7, 8, 9});
        }
        // The result carries a file: Uri for the bytes written above, and the activity uploads
        // from that Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void albumPhotoBecomesTheStoredHeadPhoto() throws Exception {
        MyDatasActivity activity = open();
        assertEquals("张建国", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("7座商务车", ((TextView) activity.findViewById(R.id.tv_vehicleType)).getText().toString());
        pickPhoto(activity);

        UserVo[] stored = new UserVo[1];
        // The one-element array lets the lambda keep the user it read from the cache; the
        // condition polls until that user's headPhoto is non-empty.
        waitFor(() -> !((stored[0] = (UserVo) CacheUtils.readObject(app, "pelsalin_user")).getHeadPhoto()).isEmpty());
        assertEquals(server.driver("drv001").get("headPhoto"), stored[0].getHeadPhoto());
        // 存下的路径就是服务器上这张图
        try (InputStream in = new URL(System.getProperty("jywl.file.host") + stored[0].getHeadPhoto()).openStream()) {
            byte[] got = new byte[3];
            // readFully throws EOFException if fewer than three bytes come back, so a short file
            // fails the test instead of comparing zeros.
            new DataInputStream(in).readFully(got);
            assertArrayEquals(new byte[]{7, 8, 9}, got);
        }
    }

    @Test
    public void errorPageAnsweringUploadShowsServerError() throws Exception {
        MyDatasActivity activity = open();
        // The property is set after open(), so the page load uses the real host and only the
        // upload meets the 200 answer with an HTML body; the latch of zero lets that answer go out
        // at once.
        System.setProperty("jywl.api.host", hostAnswering(200, "  <html><body>error</body></html>", new CountDownLatch(0)));
        pickPhoto(activity);
        // The snackbar appears asynchronously, so the test waits until its text view exists.
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView snack = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("服务器异常", snack.getText().toString());
    }
}
