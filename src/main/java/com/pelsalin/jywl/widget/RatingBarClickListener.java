/*
 * Turns a tap on a star child of a RatingBar into a new rating. It uses the tapped child's index
 * and the current starCount, and, on the boundary star, whether that star currently shows the half
 * drawable.
 */
package com.pelsalin.jywl.widget;

import android.view.View;
import android.widget.ImageView;

import java.math.BigDecimal;

class RatingBarClickListener implements View.OnClickListener {
    final ImageView starImage;
    final RatingBar ratingBar;

    RatingBarClickListener(RatingBar ratingBar, ImageView starImage) {
        this.ratingBar = ratingBar;
        this.starImage = starImage;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.clickable) {
            int fullStars = (int) ratingBar.starCount;

            // Float.toString is used so the comparison works on decimal text; 2.5f becomes exactly
            // 2.5.
            BigDecimal rating = new BigDecimal(Float.toString(ratingBar.starCount));
            BigDecimal wholeStars = new BigDecimal(Integer.toString(fullStars));
            // fullStars becomes the index of the last filled or half star. A rating of 3.0 gives
            // index 2, and 2.5 also gives index 2.
            if (rating.subtract(wholeStars).floatValue() == 0)
                fullStars--;

            // A tap past the boundary fills up to the tapped star, so index 4 sets 5. A tap below
            // the boundary (the final else) sets that star full, so index 0 gives 1.0.
            if (ratingBar.indexOfChild(v) > fullStars)
                ratingBar.setStar(ratingBar.indexOfChild(v) + 1);
            else if (ratingBar.indexOfChild(v) == fullStars) {
                if (ratingBar.stepSize == RatingBar.StepSize.Full)
                    return;

                // On the boundary star, a half star becomes full and a full one becomes half, so
                // repeated taps toggle it.
                if (starImage.getDrawable().getCurrent().getConstantState()
                        .equals(ratingBar.starHalfDrawable.getConstantState()))
                    ratingBar.setStar(ratingBar.indexOfChild(v) + 1);
                else
                    ratingBar.setStar(ratingBar.indexOfChild(v) + 0.5f);
            } else
                ratingBar.setStar(ratingBar.indexOfChild(v) + 1.0f);
        }
    }
}
