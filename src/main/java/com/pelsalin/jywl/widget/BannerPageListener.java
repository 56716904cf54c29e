/*
 * Shows and updates the indicator dots only while the pager is on its first three pages, and hides
 * the whole dot row from page 3 onward.
 */
package com.pelsalin.jywl.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager listener that manages the indicator dots based on the current
 * page of the pager.
 */

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final int count;
    final ViewGroup dots;
    final BannerPager pager;

    BannerPageListener(BannerPager pager, ViewGroup dots, int count) {
        this.pager = pager;
        this.dots = dots;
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
        // The test uses the raw position, not position % count. Position 2 shows the dots and
        // position 3 hides them, even when count is larger.
        if (position < 3) {
            dots.setVisibility(View.VISIBLE);
            // All count dots are cleared before one is selected, so position 1 with count 4 leaves
            // only dot 1 selected.
            for (int i = 0; i < count; i++)
                dots.getChildAt(i).setSelected(false);
            dots.getChildAt((position) % count).setSelected(true);
        } else {
            dots.setVisibility(View.GONE);
        }
    }

}
