/*
 * Five workcell states, with a static helper that turns a state into its label via i.c.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eWorkcellStatus {

    publishing,
    done,
    ongoing,
    expired,
    finished;

    /**
     * status must be non-null: a switch on a null enum throws NullPointerException, whereas
     * eTrainWorkcellStatus substitutes a label.
     */
    public static String getStatusName(eWorkcellStatus status) {
        int resId = -1;
        switch (status) {
            case publishing:
                resId = R.string.description_wks;
                break;

            case done:
                resId = R.string.description_ywj;
                break;

            // ongoing shares description_jxz with eTrainWorkcellStatus.published, and finished
            // shares description_yjs with its ended, so each pair shows the same text.
            case ongoing:
                resId = R.string.description_jxz;
                break;

            case expired:
                resId = R.string.description_ygq;
                break;

            case finished:
                resId = R.string.description_yjs;
                break;
        }
        return resId == -1 ? "" : i.c(resId);
    }
}
