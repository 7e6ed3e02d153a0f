/*
 * Maps each time scope to the display label used by the rank spinner, menu and share header.
 */
package com.quanevan.tyty.qpinst.ui.group.rank;

import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class TimeScopeNames {
    public static String getScopeLabel(eTimeScope scope) {
        // A null scope makes the enum switch throw NullPointerException.
        switch (scope) {
            case all:
                return i.c(R.string.button_z_bang);
            case month:
                return i.c(R.string.button_b_yue);
            case lastmonth:
                return i.c(R.string.button_s_yue);
            case custom:
                return i.c(R.string.button_zdy);
            case week:
                return i.c(R.string.button_b_zhou);
            case lastWeek:
                return i.c(R.string.button_s_zhou);
            // The day scope has a label of its own that is not among the spinner menu's items.
            case day:
                return i.c(R.string.description_j_ri);
            // Any scope not listed shares the label of the all-time scope.
            default:
                return i.c(R.string.button_z_bang);
        }
    }
}
