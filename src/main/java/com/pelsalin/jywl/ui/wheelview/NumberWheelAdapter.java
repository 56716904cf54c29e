/*
 * Supplies WheelView with the consecutive integers from min to max inclusive, either as plain text
 * or through a String.format pattern.
 */
package com.pelsalin.jywl.ui.wheelview;

/** 滚轮的数字项 min..max，可按 format（如 "%02d"）格式化 */
public class NumberWheelAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumberWheelAdapter(int min, int max) {
        this(min, max, null);
    }

    public NumberWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public int getItemsCount() {
        // The range is inclusive, e.g. min 1 and max 12 give 12 items.
        return max - min + 1;
    }

    public String getItem(int index) {
        // Index 0 maps to min, so with min 1 it gives "1", or "01" with "%02d".
        return format == null ? Integer.toString(min + index) : String.format(format, min + index);
    }
}
