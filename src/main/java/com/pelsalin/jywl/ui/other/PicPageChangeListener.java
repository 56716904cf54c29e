/*
 * Keeps LookPicActivity's title in step with the pager by reading its titleView and picUrls fields
 * directly; only page selection does any work.
 */
package com.pelsalin.jywl.ui.other;

import androidx.viewpager.widget.ViewPager;

/** 看图页翻页时把标题改成 “第几张/共几张” */
class PicPageChangeListener implements ViewPager.OnPageChangeListener {
    final LookPicActivity activity;

    PicPageChangeListener(LookPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of 5 pictures shows 3/5.
        activity.titleView.setText((position + 1) + "/" + activity.picUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
