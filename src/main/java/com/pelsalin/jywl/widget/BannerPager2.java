/*
 * Keeps at most one Timer for auto play: setCanScroll cancels any old timer before it may start a
 * new one, so repeated calls never stack timers.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Timer;

/** 可自动轮播的 BannerPager：setCanScroll(true) 起每 3 秒翻一页（BannerAutoScrollTask 经 setContext 的页面回到主线程） */
public class BannerPager2 extends BannerPager {
    boolean openOnTap; // 点下时打开当前项，而不是翻到下一页
    private Activity activity;
    private Timer timer;

    public BannerPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    /** 开关自动轮播 */
    public void setCanScroll(boolean canScroll) {
        pauseAutoPlay();
        // No timer starts until setContext has supplied an activity.
        if (canScroll && activity != null) {
            timer = new Timer();
            timer.schedule(new BannerAutoScrollTask(this, activity), 3000, 3000);
        }
    }

    void pauseAutoPlay() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and the next start
            // builds a new one.
            timer.cancel();
            timer = null;
        }
    }

    /** 打开当前项：交给本控件的点击监听 */
    void openCurrentItem(Activity activity) {
        performClick();
    }
}
