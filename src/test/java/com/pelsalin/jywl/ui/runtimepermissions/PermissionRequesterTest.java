package com.pelsalin.jywl.ui.runtimepermissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.pelsalin.jywl.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequesterTest extends AppTestCase {

    private static final String[] NEEDED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final List<String> answers = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied(String permission) {
            answers.add("denied " + permission);
        }
    };

    @Test
    public void grantedAlreadyAnswersAtOnce() {
        shadowOf(app).grantPermissions(NEEDED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequester.getInstance().request(activity, callback);
        assertEquals("[granted]", answers.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void asksTheSystemAndReportsTheFirstDenied() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequester.getInstance().request(activity, callback);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{NEEDED[0], NEEDED[1], NEEDED[3], NEEDED[4], NEEDED[5]}, asked);
        // 别处（如 RxPermissions 只申请定位）的结果不算本次申请的回答
        PermissionRequester.getInstance().onRequestPermissionsResult(new String[]{NEEDED[0]}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[]", answers.toString());
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        PermissionRequester.getInstance().onRequestPermissionsResult(asked, results);
        assertEquals("[denied android.permission.CAMERA]", answers.toString());
    }
}
