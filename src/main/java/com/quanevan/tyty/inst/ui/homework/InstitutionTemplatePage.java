/*
 * Supplies the template page's query: the institution's serial-type workcells matching the page's
 * keyword in the range startPos to endPos. TemplatePage calls query with its own positions and
 * callback and handles paging and display.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.service.social.model.eWorkcellType;

/**
 * The institution's serial (clock-in) templates (tablet twin of InstitutionTemplateGridFragment).
 */
public class InstitutionTemplatePage extends TemplatePage {

    public InstitutionTemplatePage(BaseActivity activity, String keyword, boolean clockIn) {
        super(activity, keyword, clockIn);
    }

    @Override
    protected void query(int startPos, int endPos, ResponseCallback<WorkcellsResponse> callback) {
        CourseService.workcellService.queryWorkcells(eWorkcellType.serial, startPos, endPos, keyword, callback);
    }
}
