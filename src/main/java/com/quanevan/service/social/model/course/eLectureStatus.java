/*
 * Lecture attendance and progress states, each linked to display text and a color. Each constant
 * receives a label from i.c when the enum initializes, while getStatusString, getStatusColor and
 * getStatusText call i.c or i.a afresh on every invocation, each with its own resource mapping.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eLectureStatus {

    /**
     * These arguments are evaluated once, when the enum class is first loaded, so i.c must be
     * usable at that point.
     */
    all(i.c(R.string.description_q_bu)),
    not_start(i.c(R.string.description_wks)),
    done(i.c(R.string.description_yjs)),
    absent(i.c(R.string.description_k_ke)),
    leave(i.c(R.string.description_q_jia)),
    doing(i.c(R.string.description_skz)),
    extra(i.c(R.string.description_b_ke)),
    extra_done(i.c(R.string.description_bkywc)),
    absent_extra_done(i.c(R.string.description_bkywc)),
    leave_extra_done(i.c(R.string.description_bkywc));

    private String statusString;

    eLectureStatus(String statusString) {
        this.statusString = statusString;
    }

    /**
     * Picks the same resource per constant as the constructor argument, but resolves it at call
     * time.
     */
    public String getStatusString() {
        String str;
        switch (this) {
            case all:
                str = i.c(R.string.description_q_bu);
                break;
            case not_start:
                str = i.c(R.string.description_wks);
                break;
            case done:
                str = i.c(R.string.description_yjs);
                break;
            case absent:
                str = i.c(R.string.description_k_ke);
                break;
            case leave:
                str = i.c(R.string.description_q_jia);
                break;
            case doing:
                str = i.c(R.string.description_skz);
                break;
            case extra:
                str = i.c(R.string.description_b_ke);
                break;
            // The three completed-makeup states share description_bkywc here, unlike
            // getStatusText, where the absent and leave variants differ.
            case extra_done:
                str = i.c(R.string.description_bkywc);
                break;
            case absent_extra_done:
                str = i.c(R.string.description_bkywc);
                break;
            case leave_extra_done:
                str = i.c(R.string.description_bkywc);
                break;
            // No constant reaches this branch; it exists only so that str is definitely assigned.
            default:
                str = "";
        }

        return str;
    }

    public int getStatusColor() {

        eLectureStatus myStatus = this;

        int colorResId;
        // Red covers absent, done, leave and every extra-done state; yellow covers not_start and
        // extra; doing uses the theme color; all is green.
        switch (myStatus) {
            case all:
                colorResId = i.a(R.color.ls_new_color_green);
                break;
            case not_start:
                colorResId = i.a(R.color.ls_new_color_yellow);
                break;
            case absent:
                colorResId = i.a(R.color.ls_new_color_red);
                break;
            case done:
                colorResId = i.a(R.color.ls_new_color_red);
                break;
            case leave:
                colorResId = i.a(R.color.ls_new_color_red);
                break;
            case doing:
                colorResId = i.a(R.color.ls_new_color_theme);
                break;
            case extra:
                colorResId = i.a(R.color.ls_new_color_yellow);
                break;
            case extra_done:
            case absent_extra_done:
            case leave_extra_done:
                colorResId = i.a(R.color.ls_new_color_red);
                break;
            default:
                colorResId = i.a(R.color.ls_new_color_green);
        }
        return colorResId;
    }

    public String getStatusText() {
        String resStatusText;
        // Only four states get their own text; every other state, including done, doing and
        // not_start, falls to the attendance label description_c_qin, so extra returns the same
        // text as done.
        switch (this){
            case absent:
                resStatusText = i.c(R.string.description_k_ke);
                break;
            case leave:
                resStatusText = i.c(R.string.description_q_jia);
                break;
            case absent_extra_done:
                resStatusText = i.c(R.string.description_kkyb);
                break;
            case leave_extra_done:
                resStatusText = i.c(R.string.description_qjyb);
                break;
            default:
                resStatusText = i.c(R.string.description_c_qin);
        }
        return resStatusText;
    }
}
