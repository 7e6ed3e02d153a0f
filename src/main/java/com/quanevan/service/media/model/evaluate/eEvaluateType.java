/*
 * Three evaluation modes (point, page and whole), each with a label lookup.
 */
package com.quanevan.service.media.model.evaluate;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eEvaluateType {
    PointRead,
    PageRead,
    WholeRead,
    ;
    /**
     * Returns the i.c result for this constant's string resource. The empty-string start value
     * remains only if a constant lacks a case.
     */
    public String toEnum() {
        String name = "";

        switch (this) {
            case PointRead:
                name = i.c(R.string.button_point_rec);
                break;
            case PageRead:
                name = i.c(R.string.button_page_record);
                break;
            case WholeRead:
                name = i.c(R.string.title_overall_recording);
                break;
        }
        return name;
    }
}
