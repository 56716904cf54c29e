/*
 * Stand-in for Umeng's sign-in/share service (com.umeng.socialize, no registry serves it): no
 * platform is reachable here, so no sign-in is ever started and no authorisation ever completes;
 * there is never a pending sign-in to resume, save or release. Only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** 恢复被系统回收前未完成的授权；本替身从无未完成的授权，listener 不会被调用。 */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    /** 保存未完成的授权；无可保存。 */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** 释放授权占用的资源；无可释放。 */
    public void release() {
    }
}
