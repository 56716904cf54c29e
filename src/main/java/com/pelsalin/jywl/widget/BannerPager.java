/*
 * Gates both touch entry points on touchEnabled, so when it is false the pager neither intercepts
 * gestures nor handles swipes, though code can still change pages.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** 轮播 / 引导页用的 ViewPager：touchEnabled 为 false 时不接手指滑动 */
public class BannerPager extends ViewPager {
    boolean touchEnabled = true;

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }
}
