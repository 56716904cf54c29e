/*
 * Keeps at most one loading dialog in a static field: showing cancels any dialog already held
 * before it creates and shows a new one, and dismissing cancels and forgets it. Exceptions from
 * either step are caught and only printed, so callers never receive them.
 */
package com.pelsalin.jywl.widget;

import com.pelsalin.jywl.R;

public class LoadingDialogManager {
    private static LoadingDialog loadingDialog = null;

    public static void showLoading(final android.content.Context context) {
        try {
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(context, R.style.CustomDialog);
            loadingDialog.show();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (java.lang.Exception e) {
            System.out.println("进度条关闭失败！");
        }
    }
}
