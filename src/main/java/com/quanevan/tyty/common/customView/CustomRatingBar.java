/*
 * RatingBar fixed to five stars in half-star steps; setStar sets the score and whether touch can
 * change it.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating bar (five stars, half steps).
 */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so these override any numStars or stepSize given in XML.
        setNumStars(5);
        setStepSize(0.5f);
    }

    /**
     * Shows the score; editable lets the user change it.
     */
    public void setStar(float score, boolean editable) {
        setRating(score);
        setIsIndicator(!editable);
    }
}
