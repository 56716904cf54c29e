/*
 * Shared singleton that checks a fixed list of permissions and asks the system only for those not
 * yet granted. It keeps the callback and the pending names until the activity hands the system
 * result back through onRequestPermissionsResult. When nothing is missing, the callback fires at
 * once and no state is kept.
 */
package com.pelsalin.jywl.ui.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 启动时一次申请应用需要的危险权限（定位、拨号、拍照与存储），结果交给 PermissionCallback。
 */
public class PermissionRequester {
    private static final PermissionRequester instance = new PermissionRequester();
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionCallback callback;
    private List<String> pending = new ArrayList<>();

    public static PermissionRequester getInstance() {
        return instance;
    }

    /**
     * 全部已授权时直接回调 onGranted，否则向系统申请尚未授权的那些。
     */
    public void request(Activity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // State is stored only when a system request follows; a later request replaces both
        // fields.
        this.callback = callback;
        pending = missing;
        // Request code 1 is not checked later; results are matched by permission names instead.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    /**
     * 只处理本类发出的申请（按权限名比对）；第一个被拒的权限回调 onDenied，否则 onGranted。
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // An interrupted request delivers empty arrays, which fail this check and leave the
        // callback waiting.
        if (callback == null || !Arrays.asList(permissions).containsAll(pending)) {
            return;
        }
        PermissionCallback result = callback;
        // Cleared before calling out, so a repeated result cannot fire the same callback twice.
        callback = null;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                result.onDenied(permissions[i]);
                return;
            }
        }
        result.onGranted();
    }
}
