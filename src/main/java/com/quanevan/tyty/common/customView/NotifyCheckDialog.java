/*
 * Builds a padded vertical block, a message line above a check box, into the dialog's content
 * during onCreate; the setters then fill in the message, text size, box state and buttons.
 * messageTv and checkBox stay null until onCreate has run, so the message, size and check box
 * setters need it to have run first.
 */
package com.quanevan.tyty.common.customView;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.i;

/**
 * A notice with a "do not show again" box and two buttons. Call the setters after show().
 */
public class NotifyCheckDialog extends CustomDialog {
    private TextView messageTv;
    private CheckBox checkBox;

    public NotifyCheckDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2 this is 32.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, 0, padding, 0);
        messageTv = new TextView(getContext());
        checkBox = new CheckBox(getContext());
        checkBox.setText(i.c(R.string.description_never_notify));
        content.addView(messageTv);
        content.addView(checkBox);
        getContentLayout().addView(content);
    }

    public void setTextSizeRes(int dimenRes) {
        // getDimension already returns pixels, so the size is given as PX to avoid scaling it a
        // second time.
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(dimenRes));
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setCheckBox(boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // The state is set before the new listener is attached, so the new listener is not called
        // for the initial value.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setLeftButton(String text, android.view.View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setRightButton(String text, android.view.View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }
}
