package com.quanevan.tyty.inst.ui.homework;

import android.app.Activity;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.WorkcellResponse;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Opens a workcell template for publishing: loads the workcell, then starts
 * CreateCardPracticeNewActivity with it.
 */
public class WorkcellLauncher {

    /**
     * @param independent       the template is a "normal" workcell, used on its own
     * @param customTask        the end date may be edited freely (custom task)
     * @param finishOnPublished the calling screen closes once the workcell was published
     * @param clockIn           the workcell is published as a clock-in activity
     */
    public static void launch(BaseActivity activity, boolean independent, PlanTaskModel model, String workcellId,
                              boolean customTask, boolean finishOnPublished, boolean clockIn) {
        model.setIndependent(independent);
        model.setClockIn(clockIn);
        activity.showLoading();
        CourseService.workcellService.getWorkcell(workcellId, (response, e) -> onLoaded(activity, customTask, finishOnPublished, response, e));
    }

    /**
     * The grid pages' form: fromTemplateLibrary is set when the template comes from a template
     * library page; the page's own clockIn decides whether a clock-in activity is published.
     */
    public static void launch(BaseActivity activity, boolean independent, PlanTaskModel model, String workcellId,
                              boolean customTask, boolean finishOnPublished, boolean clockIn, boolean fromTemplateLibrary) {
        launch(activity, independent, model, workcellId, customTask, finishOnPublished, clockIn);
    }

    private static void onLoaded(BaseActivity activity, boolean customTask, boolean finishOnPublished, WorkcellResponse response, Exception e) {
        activity.hideLoading();
        if (!ResponseChecker2.check(activity, response, e, i.c(R.string.description_hqsj)) || response.workcell == null) {
            return;
        }
        CreateCardPracticeNewActivity.start(activity, response.workcell, customTask, (resultCode, data) -> {
            if (finishOnPublished && resultCode == Activity.RESULT_OK) {
                activity.finish();
            }
        });
    }
}
