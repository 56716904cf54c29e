package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that pauses auto-play while a view is touched and, when the
 * touch is released, opens the item or moves to the next page.
 */
class BannerAutoPlayTouchListener implements View.OnTouchListener {
    final Activity activity;
    final BannerPager2 pager;

    BannerAutoPlayTouchListener(BannerPager2 pager, Activity activity) {
        this.pager = pager;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When touch is off the listener does nothing and lets the event pass.
        if (!pager.touchEnabled)
            return false;
        // Any action other than up pauses auto-play; up either opens the item or goes forward one
        // page.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pager.openOnTap) {
                pager.openCurrentItem(activity);
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1); // 点下跳转
            }
        }else{
            pager.pauseAutoPlay();
        }
        // Returns false so the pager still handles the gesture.
        return false;
    }
}
