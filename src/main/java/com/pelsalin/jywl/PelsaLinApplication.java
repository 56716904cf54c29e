/*
 * Holds process-wide state in static fields, readable from anywhere without a context: a list of
 * activities and the status bar height, which onCreate looks up once at startup.
 */
package com.pelsalin.jywl;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：保存已打开的页面和状态栏高度。
 */
public class PelsaLinApplication extends Application {

    public static List<Activity> activityList = new LinkedList<Activity>();

    public static int statusBarHeight = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // A missing platform dimen gives id 0, which leaves the height at 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }
}
