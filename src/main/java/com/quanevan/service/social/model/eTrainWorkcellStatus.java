/*
 * Three states of a training workcell, with a static helper that maps a state to its label.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum  eTrainWorkcellStatus {
    unpublished,
    published,
    ended;

    public static String getStatusName(eTrainWorkcellStatus status) {
        // A null status is treated as unpublished and gets that label, so the switch never sees
        // null.
        if (status == null) {
            return i.c(R.string.description_unpublish);
        }
        int resId = -1;
        switch (status) {
            case unpublished:
                resId = R.string.description_unpublish;
                break;

            case published:
                resId = R.string.description_jxz;
                break;

            case ended:
                resId = R.string.description_yjs;
                break;
        }
        // -1 means no case matched, so an empty string is returned without calling i.c.
        return resId == -1 ? "" : i.c(resId);
    }
}
