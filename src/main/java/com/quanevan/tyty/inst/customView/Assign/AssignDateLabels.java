/*
 * Holds Android string resource ids, not text; callers resolve them with getString when they show
 * an assignment's date range.
 */
package com.quanevan.tyty.inst.customView.Assign;

import com.quanevan.tyty.inst.R;

/**
 * String ids of the words shown after an assignment's start and end dates.
 */
public class AssignDateLabels {
    public static final int startLabel = R.string.assign_date_start_label;
    public static final int endLabel = R.string.assign_date_end_label;
}
