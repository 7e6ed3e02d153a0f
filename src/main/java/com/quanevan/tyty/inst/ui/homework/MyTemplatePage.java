/*
 * Supplies the template page's query with the user's own workcells, passing the keyword and range
 * straight through. Unlike the institution page it sets no workcell type, and TemplatePage drives
 * paging and display.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.WorkcellsResponse;

/**
 * The templates I made (tablet twin of MyTemplateGridFragment).
 */
public class MyTemplatePage extends TemplatePage {

    public MyTemplatePage(BaseActivity activity, String keyword, boolean clockIn) {
        super(activity, keyword, clockIn);
    }

    @Override
    protected void query(int startPos, int endPos, ResponseCallback<WorkcellsResponse> callback) {
        CourseService.workcellService.queryMyWorkcells(keyword, startPos, endPos, callback);
    }
}
