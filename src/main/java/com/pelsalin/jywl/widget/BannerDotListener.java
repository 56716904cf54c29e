/*
 * Marks exactly one child of a dot container as selected whenever the pager selects a page. The
 * page index is mapped back into the item range with modulo.
 */
package com.pelsalin.jywl.widget;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager listener that manages the indicator dots based on the current
 * page of the pager.
 */
class BannerDotListener implements ViewPager.OnPageChangeListener {
    final int count;
    final ViewGroup dots;
    final BannerPager2 pager;

    BannerDotListener(BannerPager2 pager, int count, ViewGroup dots) {
        this.pager = pager;
        this.count = count;
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is cleared first so that only the current one stays selected. The container
        // needs at least count children; a missing index returns a null child.
        for (int i = 0; i < count; i++)
            dots.getChildAt(i).setSelected(false);
        // Position 6 with count 4 selects dot 2.
        dots.getChildAt(position % count).setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }
}
