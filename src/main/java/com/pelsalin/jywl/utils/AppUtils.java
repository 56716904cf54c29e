/*
 * Answers whether any of up to 100 tasks reported by ActivityManager has a base activity from this
 * app's package.
 */
package com.pelsalin.jywl.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用状态工具
 */
public class AppUtils {

    /**
     * 本应用是否有正在运行的任务
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // Tasks without a base activity are skipped rather than compared.
            if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
