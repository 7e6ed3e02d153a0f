/*
 * Fetches this type's exercise history from the paper service and shows one formatted row per
 * record.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SExerciseRecord;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.TextListSubview;

import solid.ren.skinlibrary.b.i;

/**
 * A tab of the exercise history: the exercises of one kind the user did (title, score, date),
 * loaded when the tab is first shown.
 */
public class ExerciseRecordsSubview extends TextListSubview<SExerciseRecord> {
    private final String type;

    public ExerciseRecordsSubview(BaseActivity activity, String type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected void load() {
        // A null reply, an error or an unsuccessful reply all become a null list, so the base list
        // decides what an absent list shows.
        CourseService.paperService.getExerciseHistory(type, 0, 100,
                (response, e) -> show(response != null && response.isSuccess() ? response.records : null));
    }

    @Override
    protected String rowText(SExerciseRecord record) {
        // A null time prints as an empty field instead of "null".
        return String.format(i.c(R.string.exercise_record_row), record.title, record.score, record.time == null ? "" : record.time);
    }
}
