/*
 * Builds five square star ImageViews, each with its own click listener, and setStar redraws all of
 * them from one rating. Each star gets a new copy of one of three shared drawables, so the copy's
 * ConstantState shows which kind the star displays.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** 一排五颗星的评分条：点某颗星设分（RatingBarClickListener），stepSize 为 Half 时可半星 */
public class RatingBar extends LinearLayout {
    /** 评分步长：半星或整星 */
    public enum StepSize { Half, Full }

    boolean clickable = true;
    public float starCount;
    StepSize stepSize = StepSize.Half;
    final Drawable starEmptyDrawable = new ColorDrawable(0xFFDDDDDD);
    final Drawable starHalfDrawable = new ColorDrawable(0xFFFFD27F);
    final Drawable starFillDrawable = new ColorDrawable(0xFFFFA500);

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stars are 20 dp square with a quarter of that as right margin, so at density 2 they are
        // 40 px with a 10 px margin.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setOnClickListener(new RatingBarClickListener(this, star));
            addView(star, params);
        }
        setStar(0);
    }

    /** 设分并重画星：整数部分为满星，余下一颗为半星 */
    public void setStar(float rating) {
        starCount = rating;
        int full = (int) rating;
        for (int i = 0; i < getChildCount(); i++) {
            // For rating 2.5, stars 0 and 1 are full, star 2 is half and stars 3 and 4 are empty;
            // for 3.0 no star is half, because rating then equals full.
            Drawable drawable = i < full ? starFillDrawable : i == full && rating > full ? starHalfDrawable : starEmptyDrawable;
            // newDrawable 共用 ConstantState，点击时据此认出半星
            ((ImageView) getChildAt(i)).setImageDrawable(drawable.getConstantState().newDrawable());
        }
    }
}
