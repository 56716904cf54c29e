/*
 * Updates a position counter and shows or hides an arrow each time the pager selects a page. The
 * raw page index is folded into the item range with modulo, so count must be non-zero. The two
 * scroll callbacks do nothing.
 */
package com.pelsalin.jywl.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager listener that manages both the current position counter and the
 * indicator based on the current page of the pager.
 */
class BannerCounterIndicatorListener implements ViewPager.OnPageChangeListener {
    final int count;
    final ImageView arrowView;
    final int threshold;
    final BannerPager2 pager;
    final TextView counterView;

    BannerCounterIndicatorListener(BannerPager2 pager, int count,
                                   int threshold, ImageView arrowView, TextView counterView) {
        this.pager = pager;
        this.count = count;
        this.threshold = threshold;
        this.arrowView = arrowView;
        this.counterView = counterView;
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
        // The index is reduced modulo count before the comparison. For example, with count 5 and
        // threshold 3, position 7 gives 2 and hides the arrow, while position 8 gives 3 and shows
        // it.
        if (position % count < threshold)
            arrowView.setVisibility(View.GONE);
        else
            arrowView.setVisibility(View.VISIBLE);
        // Shows a 1-based index, so position 7 with count 5 displays "3/5".
        counterView.setText((position) % count + 1 + "/" + count);
    }
}
