/*
 * Shows the institution's remaining live time as hours and minutes in one text view, filled once
 * SurplusLiveTimeLoader answers; a failed answer leaves the view empty.
 */
package com.quanevan.tyty.inst.ui.course.timetable;

import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.livetime.SurplusLiveTimeLoader;

import solid.ren.skinlibrary.b.i;

/**
 * Live-lesson charge note: the remaining live time of the institution.
 */
public class CourseChargeActivity extends ViewBaseActivity {

    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.description_ls_live_charge_help_no)));
        textView = new TextView(this);
        getBodyLayout().addView(textView);
        SurplusLiveTimeLoader.getInstance().load(this, (SurplusCourseLessonResponse r, Exception e) -> {
            if (ResponseChecker2.check(this, r, e, i.c(R.string.message_tst_get_live_time_long), false, true)) {
                // The value is treated as minutes. The sign is written once in front and both
                // parts use the absolute value. So -75 shows "-", then 1 in the hour text and 15
                // in the minute text, rather than -1 and -15.
                int minutes = Math.abs(r.available);
                textView.setText((r.available < 0 ? "-" : "")
                        + String.format(i.c(R.string.description_surplus_live_hour), minutes / 60)
                        + String.format(i.c(R.string.description_surplus_live_minute), minutes % 60));
            }
        });
    }
}
