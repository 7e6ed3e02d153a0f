/*
 * Single-line text view whose text shrinks uniformly, in 1sp steps, to fit its bounds, from its
 * starting size down to 8sp.
 */
package com.quanevan.tyty.common.customView.AutoFitView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text view that shrinks its text (down to 8sp) so it fits its width.
 */
public class AutofitTextView extends AppCompatTextView {

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // The maximum is the starting text size converted from pixels to sp, for example 42px at
        // scaledDensity 3 gives 14sp. It is at least 9 because the auto-size call rejects a
        // maximum not above the 8sp minimum.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, Math.max(9, (int) (getTextSize() / getResources().getDisplayMetrics().scaledDensity)), 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
