/*
 * An ImageView preset with the lock icon, shown centred at its own size, whose background
 * setBackgroundFillColor sets from a drawable resource.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quanevan.tyty.inst.R;

/**
 * Lock mark laid over a locked book's cover: a lock icon centred on a fill background.
 */
public class LockView extends ImageView {

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER keeps the icon at its own size, whatever size the view has.
        setScaleType(ScaleType.CENTER);
        setImageResource(R.drawable.btn_essential_course_lock);
    }

    /** The background behind the lock icon, a drawable resource. */
    public void setBackgroundFillColor(int drawableRes) {
        setBackgroundResource(drawableRes);
    }
}
