/*
 * Stacks a NEW tag, an icon and a name vertically and centred. setEnable dims the item and records
 * the flag that getEnable reports. setNewTag shows or hides the tag.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One work type of WorkTypeSelectDialog: its icon over its name, a "new" mark, and dimmed when
 * the type is not enabled.
 */
public class WorkTypeItem extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final TextView newTagView;
    private boolean enable = true;

    public WorkTypeItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        newTagView = new TextView(context);
        newTagView.setText("NEW");
        // GONE rather than INVISIBLE, so a hidden tag takes no room and the icon sits at the top.
        newTagView.setVisibility(GONE);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(newTagView);
        addView(imageView);
        addView(textView);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Only the alpha and the flag change, while the view's own enabled state and clicks are
        // untouched. Code that must refuse a disabled type has to read getEnable.
        setAlpha(enable ? 1f : 0.4f);
    }

    public boolean getEnable() {
        return enable;
    }

    public void setNewTag(boolean newTag) {
        newTagView.setVisibility(newTag ? View.VISIBLE : GONE);
    }
}
