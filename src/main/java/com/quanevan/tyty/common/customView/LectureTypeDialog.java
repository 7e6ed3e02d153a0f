/*
 * Builds a RadioGroup of lecture types into the dialog's content when the dialog is created, and
 * records in selectedType the type of whichever radio button becomes checked. The one-to-one
 * option appears only when studentCount is 0 or 1.
 */
package com.quanevan.tyty.common.customView;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.i;

/**
 * Asks how a series course is given: offline, online one-to-many, or (for a class of at most one
 * student) online one-to-one. Call the button setters after show().
 */
public class LectureTypeDialog extends CustomDialog {
    private final int studentCount;
    private eLectureType selectedType;

    public LectureTypeDialog(BaseActivity activity, int studentCount) {
        super(activity);
        this.studentCount = studentCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup group = new RadioGroup(getContext());
        addType(group, eLectureType.offline, i.c(R.string.title_xxk));
        addType(group, eLectureType.one_to_many_live, i.c(R.string.title_online_one_to_many));
        if (studentCount <= 1) {
            addType(group, eLectureType.one_to_one_live, i.c(R.string.title_online_one_to_one));
        }
        getContentLayout().addView(group);
    }

    private void addType(RadioGroup group, eLectureType type, String label) {
        RadioButton button = new RadioButton(getContext());
        // RadioGroup keeps its buttons exclusive by view id, so each button needs its own id.
        button.setId(View.generateViewId());
        button.setText(label);
        button.setOnCheckedChangeListener((b, checked) -> {
            // Only checks are recorded, so the field keeps the last checked type even after the
            // group unchecks that button.
            if (checked) {
                selectedType = type;
            }
        });
        group.addView(button);
    }

    /**
     * null until a type is ticked.
     */
    public eLectureType getSelectedType() {
        return selectedType;
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }
}
