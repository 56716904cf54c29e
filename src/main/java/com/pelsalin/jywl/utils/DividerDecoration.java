/*
 * Reserves height pixels below every row through getItemOffsets and paints that gap in onDraw,
 * spanning the list width minus its horizontal padding. The builder turns a dimension resource
 * into pixels and a color resource into a color int, and build passes both to the private
 * constructor.
 */
package com.pelsalin.jywl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每行下方画一条指定高度和颜色的线。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so each gap sits under its row, where onDraw paints.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Painting from the child's bottom to bottom plus height fills exactly the reserved
            // gap; for example, height 2 under a child ending at y 100 paints y 100 to 102.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }

    public static class DividerBuilder {
        private final Context context;
        private int height;
        private int color;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        /**
         * @param dimenRes 高度的尺寸资源
         */
        public DividerBuilder setHeight(int dimenRes) {
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * @param colorRes 颜色资源
         */
        public DividerBuilder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
