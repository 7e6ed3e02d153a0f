/*
 * A LinearLayout that acts as one radio option: a click only ever checks it, and each real change
 * of the checked flag is copied into the view's selected state and reported once to a single
 * listener. RadioButtonGroup sets that listener to uncheck the other options, and the label and
 * other children can style themselves from the selected state.
 */
package com.quanevan.tyty.common.customView.LayoutRadioButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A layout that behaves as a radio button: checking it marks it and its children selected, and
 * a click checks it. Its label is the first TextView inside (added when there is none).
 */
public class CustomLayoutRadioButton extends LinearLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomLayoutRadioButton button, boolean checked);
    }

    /**
     * The value isChecked returns; setChecked keeps the selected state equal to it.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CustomLayoutRadioButton(Context context) {
        this(context, null);
    }

    public CustomLayoutRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A click never unchecks: clicking an already checked button reaches setChecked(true),
        // which returns early, so nothing is reported.
        setOnClickListener(v -> setChecked(true));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning when nothing changes keeps listeners from hearing repeated values, and so
        // stops a group from looping when it unchecks its members.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // LinearLayout passes the selected state on to its children, so the label and any other
        // children can restyle.
        setSelected(checked);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setText(CharSequence text) {
        TextView label = findLabel(this);
        if (label == null) {
            label = new TextView(getContext());
            // A created label takes its drawable state from this layout, so it shows pressed and
            // selected like the other children.
            label.setDuplicateParentStateEnabled(true);
            addView(label);
        }
        label.setText(text);
    }

    /**
     * Depth-first search in child order: the first TextView found at any depth is the label, and
     * null means there is none.
     */
    private static TextView findLabel(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findLabel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
