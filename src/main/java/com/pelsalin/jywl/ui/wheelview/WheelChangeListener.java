/*
 * Called by WheelView.setCurrentItem only when the index really changes, with the old and the new
 * index.
 */
package com.pelsalin.jywl.ui.wheelview;

/** 滚轮当前项变化的回调 */
public interface WheelChangeListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
