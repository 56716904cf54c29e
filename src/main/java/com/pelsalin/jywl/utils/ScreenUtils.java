/*
 * Colors the status bar from a color resource and reports the display size in pixels from the
 * resources' display metrics.
 */
package com.pelsalin.jywl.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 屏幕工具：状态栏颜色与屏幕尺寸。
 */
public class ScreenUtils {

    /**
     * @param colorRes 颜色资源
     * @param type     1 为纯色
     */
    public static void setStatusBarColor(Activity activity, int colorRes, int type) {
        // The status bar color only takes effect when the window draws system bar backgrounds, so
        // this flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 返回 {宽, 高}，单位像素
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
