/*
 * Maps a task label to the drawable resource id that a task cell shows.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.service.social.model.task.eLabelType;
import com.quanevan.tyty.inst.R;

/**
 * The small tag image a task cell shows for the task's label.
 */
public class TaskLabelUtil {

    /**
     * Drawable of the label, or 0 (no image) for none or a missing label.
     */
    public static int getTagImage(eLabelType labelType) {
        if (labelType == null) {
            return 0;
        }
        // Only ai and internalTrainingCourse have an image; every other label falls to default
        // and, like null, returns 0.
        switch (labelType) {
            case ai:
                return R.drawable.task_label_ai;
            case internalTrainingCourse:
                return R.drawable.task_label_training;
            default:
                return 0;
        }
    }
}
