/*
 * Backs the inherited wheel with a string list: WheelView asks itemCount and itemText while
 * drawing, and the selected index lives in the parent, so getCenterItem maps that index back into
 * the list.
 */
package com.pelsalin.jywl.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** 字符串滚轮：逐项 addItem，getCenterItem 取中间一项；拖动和绘制同 WheelView */
public class WheelView2 extends WheelView {
    private final List<String> items = new ArrayList<>();

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(String item) {
        items.add(item);
        invalidate();
    }

    public void setCenterItem(int index) {
        setCurrentItem(index);
    }

    public void setCircle(boolean circle) {
        setCyclic(circle);
    }

    /** 可见行数，行高 = 控件高 / showSize */
    public void setShowSize(int showSize) {
        this.showSize = showSize;
        invalidate();
    }

    public String getCenterItem() {
        // Throws IndexOutOfBoundsException while no item has been added, because the list is then
        // empty.
        return items.get(getCurrentItem());
    }

    @Override
    int itemCount() {
        return items.size();
    }

    @Override
    String itemText(int index) {
        return items.get(index);
    }
}
