/*
 * Holds a row's views as public fields for a caller to fill, and shares one array of relative
 * column weights with the header.
 */
package com.quanevan.tyty.inst.ui.course.progress;

import android.view.View;
import android.widget.TextView;

/**
 * A row of the course-progress list: course, class, progress, students, status and a delete
 * button. The column header uses the same widths.
 */
public class CourseProgressCell {

    /**
     * Weights in column order; e.g. the course column takes 3 of 10.5 parts. columnWidths hands
     * out this same array.
     */
    private static final float[] COLUMN_WIDTHS = {3f, 2f, 1.5f, 1.5f, 1.5f, 1f};

    public static float[] columnWidths() {
        return COLUMN_WIDTHS;
    }

    public TextView titleText;
    public TextView groupText;
    public TextView progressText;
    public TextView studentCountText;
    public TextView statusText;
    public View deleteButton;
}
