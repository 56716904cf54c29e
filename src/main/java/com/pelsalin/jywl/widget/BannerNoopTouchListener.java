/*
 * A touch listener that returns false for every event. Touches are never consumed here and reach
 * the view's own handling.
 */
package com.pelsalin.jywl.widget;

import android.view.MotionEvent;
import android.view.View;

class BannerNoopTouchListener implements View.OnTouchListener {
    final BannerPager pager;

    BannerNoopTouchListener(BannerPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!pager.touchEnabled) {
        }
        // An unconsumed event still goes to the view.
        return false;
    }

}
