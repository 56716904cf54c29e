/*
 * A touch listener that stores a pager but returns false for every event, so the view handles each
 * touch itself.
 */
package com.pelsalin.jywl.widget;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {

    final BannerPager pager;

    BannerTouchListener(BannerPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
