/*
 * Fills and submits AttestationActivity's real-name form for an unverified driver. open logs the
 * driver in, grants camera and storage and builds the activity. choose presses a picker, waits for
 * the dialog with the wanted title and confirms it. takePhoto goes through the photo dialog, plays
 * the camera or gallery app by writing a file and handing back the result, then waits for the
 * uploaded path in the activity's photos field. The second test checks that a missing field is
 * reported and nothing changes on the server.
 */
package com.pelsalin.jywl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.other.TipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

public class AttestationActivityTest extends AppTestCase {

    private AttestationActivity open(String driverId) {
        loginAs(driverId);
        // Camera and storage are granted ahead of time so that no permission request sits before
        // the photo intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AttestationActivity.class).setup().get();
    }

    /** 点开选择弹窗（地区要等服务器回来），按"确定"取中间一项 */
    private void choose(AttestationActivity activity, int id, String title) throws Exception {
        activity.findViewById(id).performClick();
        // A one-element array lets the lambda hand the decor view out, because locals captured by
        // a lambda must be effectively final.
        View[] decor = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            decor[0] = d == null ? null : d.getWindow().getDecorView();
            // Matching the title keeps an earlier dialog from being mistaken for the one just
            // opened, which matters for the area picker whose data comes from the server.
            return decor[0] != null && title.equals(((TextView) decor[0].findViewById(R.id.dialog_title)).getText().toString());
        });
        decor[0].findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 证件照：拍照弹窗选相机或相册，把"别的应用"的结果交回，等上传的路径回来 */
    private void takePhoto(AttestationActivity activity, int id, int index, boolean camera) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ll_camera leads to an image-capture intent and ll_photo to a pick intent.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(camera ? R.id.ll_camera : R.id.ll_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            // 相机应用写进 EXTRA_OUTPUT 交出的缓存文件
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera path returns no data intent; the file named by the last segment of
            // EXTRA_OUTPUT in the cache directory is written instead.
            try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), output.getLastPathSegment()))) {
                out.write(new byte[]{1, 2, 3});
            }
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            // Each index gets its own file name so that each upload has its own source.
            File picked = new File(app.getFilesDir(), "picked" + index + ".jpg");
            try (OutputStream out = new FileOutputStream(picked)) {
                out.write(new byte[]{4, 5, 6});
            }
            result = new Intent().setData(Uri.fromFile(picked));
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // photos is private and read by reflection; its slot at index is expected to be filled
        // once the upload reply arrives.
        waitFor(() -> ((String[]) ReflectionHelpers.getField(activity, "photos"))[index] != null);
    }

    @Test
    public void filledFormWithPhotosIsSubmittedForReview() throws Exception {
        AttestationActivity activity = open("drv002");
        ((EditText) activity.findViewById(R.id.et_name)).setText("李明");
        ((EditText) activity.findViewById(R.id.et_idCard)).setText("330102199001011234");
        choose(activity, R.id.tv_vehicleType, "车辆类型");
        choose(activity, R.id.tv_area, "所在地区");
        choose(activity, R.id.tv_isFirstAid, "是否受过急救培训");
        choose(activity, R.id.tv_experience, "驾驶经验");
        // The front side goes through the camera path, the back and the licence through the
        // gallery path, so both result shapes are covered.
        takePhoto(activity, R.id.iv_idCardFront, 0, true);
        takePhoto(activity, R.id.iv_idCardBack, 1, false);
        takePhoto(activity, R.id.iv_driverLicense, 2, false);
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);

        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("2", tips.getStringExtra("data"));
        Map<String, Object> driver = server.driver("drv002");
        // The server is expected to store isRealname as the Long 2 once the submission is under
        // review.
        assertEquals(2L, driver.get("isRealname"));
        Map<?, ?> auth = new Gson().fromJson((String) driver.get("authJson"), Map.class);
        assertEquals("李明", auth.get("fullName"));
        assertEquals("5座轿车", auth.get("vehicleType"));
        assertEquals("330100", auth.get("areaId"));
        assertEquals("杭州市", auth.get("area"));
        assertEquals("1年以下", auth.get("driverYears"));
        String[] photos = ReflectionHelpers.getField(activity, "photos");
        assertEquals(photos[0], auth.get("idCardFront"));
        assertEquals(photos[2], auth.get("driverLicense"));
        // Uploaded paths are expected to start with "zimg/", and the two ID sides must not share a
        // path.
        assertTrue(photos[0].startsWith("zimg/") && !photos[0].equals(photos[1]));
    }

    @Test
    public void missingFieldIsToldAndNothingSent() throws Exception {
        AttestationActivity activity = open("drv002");
        ((EditText) activity.findViewById(R.id.et_name)).setText("李明");
        // With only the name filled, the first field reported missing is the ID number.
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeping between two idles gives any request time to arrive; isRealname staying 0 shows
        // nothing was sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写身份证号", latestToast());
        assertEquals(0L, server.driver("drv002").get("isRealname"));
    }
}
