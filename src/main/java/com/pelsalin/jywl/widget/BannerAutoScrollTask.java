/*
 * Timer task that runs on the timer's own thread and, on each tick, hands the page advance to the
 * activity's UI thread, because views may only be changed there.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
    final BannerPager2 pager;
    final Activity activity;

    BannerAutoScrollTask(BannerPager2 pager, Activity activity) {
        this.pager = pager;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdvanceBannerRunnable(this));
    }
}
