/*
 * Subclasses supply both hooks, and PermissionRequester calls one of them for each finished
 * request.
 */
package com.pelsalin.jywl.ui.runtimepermissions;

/**
 * 权限申请结果回调：全部授权调 onGranted，有权限被拒调 onDenied。
 */
public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
