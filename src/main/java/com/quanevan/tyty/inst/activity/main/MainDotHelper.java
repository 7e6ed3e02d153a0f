/*
 * Maps a workbench action type to the dot type that tracks it and lets AppConfig.dots drive the
 * dot view. dotTypeOf first reduces the action through eMainItemActionType.getOriginalType, so a
 * variant gets the same dot as its original type. bindDot hides the view whenever no dot applies.
 */
package com.quanevan.tyty.inst.activity.main;

import android.view.View;
import android.widget.TextView;

import com.quanevan.service.apppages.model.CommonFunctionBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * Binds the red dot of a workbench entry to the dot type its action shows (AppConfig.dots); an
 * entry whose action has no dot keeps its dot hidden.
 */
public class MainDotHelper {

    /**
     * Several actions share one dot: homework and publishedTasks map to check_task, notice and
     * school_notice to inst_notice, AddMembers and ApplicationForAccession to join_inst. Null and
     * any type not listed give null.
     */
    public static eDotType dotTypeOf(eMainItemActionType actionType) {
        if (actionType == null) {
            return null;
        }
        switch (eMainItemActionType.getOriginalType(actionType)) {
            case instMoment:
                return eDotType.inst_moment;
            case homework:
            case publishedTasks:
                return eDotType.check_task;
            case notice:
            case school_notice:
                return eDotType.inst_notice;
            case class_Notice:
                return eDotType.class_notice;
            case AddMembers:
            case ApplicationForAccession:
                return eDotType.join_inst;
            case lecture_remark:
                return eDotType.classroom_evaluation;
            case prize:
                return eDotType.points_redemption;
            default:
                return null;
        }
    }

    public void bindDot(CommonFunctionBean item, TextView dotView) {
        // A null dot view makes the call do nothing, so entries without a dot view can still be
        // passed.
        if (dotView == null) {
            return;
        }
        eDotType type = item == null ? null : dotTypeOf(item.moduleActionType);
        if (type == null) {
            // GONE rather than INVISIBLE, so the hidden dot also takes no space in the entry.
            dotView.setVisibility(View.GONE);
            return;
        }
        AppConfig.dots.bindView(type, dotView);
    }
}
