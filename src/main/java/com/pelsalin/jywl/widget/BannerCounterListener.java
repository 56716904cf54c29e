package com.pelsalin.jywl.widget;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager listener that manages a current position counter of the form
 * <position>/<count> based on the current page of the pager.
 */

class BannerCounterListener implements ViewPager.OnPageChangeListener {
    final int count;
    final BannerPager pager;
    final TextView counterView;

    BannerCounterListener(BannerPager pager, TextView counterView, int count) {
        this.pager = pager;
        this.counterView = counterView;
        this.count = count;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows a 1-based position; with count 4, position 5 shows "2/4". The modulo keeps looping
        // positions within the count.
        counterView.setText((position) % count + 1 + "/" + count);
    }
}
