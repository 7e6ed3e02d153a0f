/*
 * Task-status constants, plus a lookup that maps each status to a string resource id and returns
 * the result of i.c for that id.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eTaskStatus {


    no_start,
    doing,
    done,
    check,
    notask,
    no_check,
    no_comment,
    ;


    /**
     * A null status throws NullPointerException at the switch. Every current constant has its own
     * case, so the -1 start value and the empty-string result are reached only by a constant added
     * without one. Both no_start and notask map to description_wks, so they get the same name.
     */
    public static String getStatusName(eTaskStatus status){
        int statusNameId = -1;
        switch (status) {
            case no_start: {
                statusNameId = R.string.description_wks;
                break;
            }
            case no_check: {
                statusNameId = R.string.description_djc;
                break;
            }
            case no_comment: {
                statusNameId = R.string.description_ddp;
                break;
            }
            case done: {
                statusNameId = R.string.description_ywj;
                break;
            }
            case doing: {
                statusNameId = R.string.description_jxz;
                break;
            }
            case check: {
                statusNameId = R.string.description_yjc;
                break;
            }
            case notask: {
                statusNameId = R.string.description_wks;
                break;
            }
            default:
        }

        return statusNameId == -1 ? "" : i.c(statusNameId);
    }

}
