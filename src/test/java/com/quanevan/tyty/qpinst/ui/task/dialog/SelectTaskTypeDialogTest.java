/*
 * Shows the task-type dialog on a plain Robolectric activity and clicks its exam entry, then does
 * the same with the assign-target dialog and its member entry. Each listener writes into a field
 * of the test. The asserts read those fields straight after each click, so both listeners must run
 * inside performClick.
 */
package com.quanevan.tyty.qpinst.ui.task.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Assigning tasks on a phone: the picked task type and target reach the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class SelectTaskTypeDialogTest {
    private eTaskType picked;
    /**
     * Starts at -1, so the last check fails unless the target listener really ran.
     */
    private int target = -1;

    @Test
    public void pickingATypeAndATargetTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before either dialog is created, so dialogs built on this activity get this theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);

        SelectTaskTypeDialog types = new SelectTaskTypeDialog(activity);
        types.setListener(type -> picked = type);
        types.show();
        types.findViewById(R.id.tv_exam).performClick();
        assertEquals(eTaskType.exam, picked);
        // Picking a type must also close the dialog.
        assertFalse(types.isShowing());

        SelectAssignTargetDialogFragment targets = new SelectAssignTargetDialogFragment(activity);
        targets.setListener(id -> target = id);
        targets.show();
        targets.findViewById(R.id.tv_member).performClick();
        // The member entry reports target id 1.
        assertEquals(1, target);
    }
}
