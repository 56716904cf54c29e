/*
 * Custom view that draws a vertical list of adapter items around its centre and scrolls it by a
 * pixel offset. Touch moves and fling steps from the Scroller all go through scrollContent, which
 * shifts offset and swaps currentItem each time the offset passes half a row. settle then scrolls
 * the leftover offset back to zero. currentItem changes only through setCurrentItem, which wraps
 * or clamps the index and notifies listeners.
 */
package com.pelsalin.jywl.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/** 数字滚轮：上下拖动或甩动换项，停下时对准一项；中间一项加单位标签 */
public class WheelView extends View {
    /** 字号（像素），调用方直接赋值 */
    public int textSize;
    int showSize; // 可见行数，0 时行高按字号算
    private NumberWheelAdapter adapter;
    private boolean cyclic;
    private String label;
    private int currentItem;
    private int offset; // 内容相对对准位置下移的像素
    private int lastY;
    /**
     * Scroller position already applied, so computeScroll feeds only the difference to
     * scrollContent.
     */
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<WheelChangeListener> listeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(NumberWheelAdapter adapter) {
        this.adapter = adapter;
        // 新范围变短时当前项落到最后一项
        currentItem = Math.max(0, Math.min(currentItem, itemCount() - 1));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        // Cyclic mode wraps, e.g. -1 with 12 items becomes 11; otherwise the index is clamped to
        // the ends.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        int old = currentItem;
        currentItem = index;
        invalidate();
        if (old != index) {
            for (WheelChangeListener listener : listeners) {
                listener.onWheelChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(WheelChangeListener listener) {
        listeners.add(listener);
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    String itemText(int index) {
        return adapter.getItem(index);
    }

    private int itemHeight() {
        // At least 1 pixel, so onDraw never divides by zero; height 200 with showSize 5 gives rows
        // of 40, and showSize 0 gives twice the text size.
        return Math.max(1, showSize > 0 && getHeight() > 0 ? getHeight() / showSize : textSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        int h = itemHeight();
        int centerY = getHeight() / 2;
        paint.setTextSize(textSize);
        // Negating half of ascent plus descent shifts the text so it is vertically centred on the
        // row middle.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        // One extra row past each edge covers the partial rows exposed by offset; e.g. centerY 100
        // and h 40 draw k from -3 to 3.
        for (int k = -centerY / h - 1; k <= centerY / h + 1 && count > 0; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = itemText(index);
            if (k == 0 && label != null) {
                text += label;
            }
            paint.setColor(k == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(text, getWidth() / 2f, centerY + k * h + offset + baseline, paint);
        }
        // 中间选中行的上下两条线
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle in progress; the leftover offset is settled on
                // release.
                scroller.forceFinished(true);
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollContent(y - lastY);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second, the unit that the fling threshold and the
                // Scroller use.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Reset because both fling and settle start their Scroller at y = 0.
                lastScrollerY = 0;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // Very wide bounds let the fling run out freely; scrollContent enforces the
                    // ends of a non-cyclic list instead.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        scrollContent(scroller.getCurrY() - lastScrollerY);
        lastScrollerY = scroller.getCurrY();
        if (!scroller.isFinished()) {
            invalidate();
        } else if (offset != 0) {
            settle();
        }
    }

    // 甩动停下后滑回最近的一项
    private void settle() {
        lastScrollerY = 0;
        // After scrollContent the offset stays within half a row, so scrolling by -offset lands
        // exactly on 0 without changing the item.
        scroller.startScroll(0, 0, 0, -offset, 200);
        invalidate();
    }

    // 内容下移 dy 像素，越过半行就换当前项；不循环时到两端停住
    private void scrollContent(int dy) {
        int h = itemHeight();
        int count = itemCount();
        offset += dy;
        // Example with h 40: offset 25 passes 20, becomes -15, and the item before becomes
        // current; an offset of exactly 20 stays.
        while (offset > h / 2 && (cyclic || currentItem > 0)) {
            offset -= h;
            setCurrentItem(currentItem - 1);
        }
        while (offset < -h / 2 && (cyclic || currentItem < count - 1)) {
            offset += h;
            setCurrentItem(currentItem + 1);
        }
        // Pulling past the first or last item drops the offset and stops the Scroller, so the
        // wheel cannot drift beyond its ends.
        if (!cyclic && (currentItem == 0 && offset > 0 || currentItem == count - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }
}
