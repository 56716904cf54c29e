/*
 * Holds the tab views in one LinearLayout added as its only child, and scrollToChild moves the
 * scroll position to a tab's left edge plus an offset.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** 横向滚动的页签条，随 pager 当前页滚到对应页签（TabStripLayoutListener 所用部分） */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    final LinearLayout tabsContainer;
    ViewPager pager;
    int currentPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    /** 滚到第 position 个页签左边再偏 offset 像素 */
    void scrollToChild(int position, int offset) {
        // Positions past the last tab are ignored; for example, a tab at left 300 with offset -100
        // scrolls to x 200.
        if (position < tabsContainer.getChildCount()) {
            scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
        }
    }
}
