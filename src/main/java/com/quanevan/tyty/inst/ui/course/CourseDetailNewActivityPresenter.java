/*
 * Loads course-detail data for a CourseDetailView: group titles, the current user's leave comment
 * and the arranged course. Each load shows the loading state first, its callback hides it, and
 * data reaches the view only when the response check passes. Group titles are requested in
 * parallel, one request per id, and a CompletionGroup reports once all the per-id callbacks have
 * finished.
 */
package com.quanevan.tyty.inst.ui.course;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.Utils.CompletionGroup;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.social.model.GetGroupResponse;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.LeaveCommentResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class CourseDetailNewActivityPresenter extends BasePresenter<CourseDetailView>{

    public void loadGroupTitles(List<String> groupIds) {
        getView().showLoading();
        // Shared by every request callback, so titles are appended in the order the responses
        // arrive, not the order of groupIds.
        final StringBuilder builderGroupTitles = new StringBuilder();
        CompletionGroup groups = new CompletionGroup("groupInfo");
        for (int i = 0; i < groupIds.size(); i++) {
            CompletionCallback callback = groups.newCallback("groupId:" + groupIds.get(i));
            CourseService.groupApi.getGroup(groupIds.get(i),(response, e) -> onGroupFetched(builderGroupTitles, callback, response, e));
        }
        // The single flag this handler receives is treated by onGroupTitlesCollected as whether
        // every group was fetched.
        groups.onComplete((success) -> onGroupTitlesCollected(builderGroupTitles, success));
    }

    private void onGroupFetched(StringBuilder builderGroupTitles, CompletionCallback callback, GetGroupResponse response, Exception e) {
        // Both branches finish the callback, so the group can complete even when a request fails.
        if (ResponseChecker.check(getView(), response,e)) {
            builderGroupTitles.append(response.group.title);
            builderGroupTitles.append(",");
            callback.onFinish(true);
        } else {
            callback.onFinish(false);
        }
    }

    private void onGroupTitlesCollected(StringBuilder builderGroupTitles, boolean all) {
        getView().hideLoading();
        if (all) {
            // Drops the trailing comma, so "A,B," becomes "A,B". Any failure sends null instead,
            // so a partial list is never shown.
            String groupTitles = builderGroupTitles.substring(0, builderGroupTitles.toString().length() - 1);
            getView().showGroupTitles(groupTitles);
        } else {
            getView().showGroupTitles(null);
        }
    }

    public void loadLeaveComment(String courseId) {
        getView().showLoading();
        // The comment is requested for the signed-in account's user id.
        CourseService.courseApi.getLeaveComment(courseId, AppConfig.appSession.account.userId, (response, e) -> onLeaveCommentLoaded(response, e));
    }

    private void onLeaveCommentLoaded(LeaveCommentResponse response, Exception e) {
        getView().hideLoading();
        if(ResponseChecker.check(getView(), response, e, solid.ren.skinlibrary.b.i.c(R.string.description_hqsj))){
            getView().showLeaveComment(response.comment);
        }
    }

    public void loadArrangedCourse(String courseId) {
        getView().showLoading();
        CourseService.courseApi.getArrangedCourse(courseId, (response, e) -> onArrangedCourseLoaded(response, e));
    }

    private void onArrangedCourseLoaded(ArrangedCourseResponse response, Exception e){
        getView().hideLoading();
        if(ResponseChecker.check(getView(), response, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_get_arranged_lectured_info))){
            getView().showArrangedCourse(response.course);
        }
    }



}
