/*
 * Keeps the filters for a teacher's list of assigned homework shares and turns view actions into
 * service calls, sending results back to a ShareAssignmentView. The setters for status, group,
 * work type, scope and done status only change fields. loadAssignments reads all of those fields
 * when it queries the share service, so the filters must be set before a load. Group changes,
 * successful shares and successful date edits all end in the view's onShareComplete. The status
 * filter moves between a menu index, a displayed text and the strings in statuses.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.common.cominterface.OnMediaSelectedListener;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.AssignedSharesResponse;
import com.quanevan.service.social.model.AssignedWorkcellDetailResponse;
import com.quanevan.service.social.model.SGroupWorkcellArgu;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.SWorkcellDetail;
import com.quanevan.service.social.model.SerialDaysResponse;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.AppPermission;
import com.quanevan.tyty.common.app.access.AccessConfig;
import com.quanevan.tyty.common.model.AssignmentShareAction;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.tools.TimeUtils;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.b.ShareAssignmentView;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class InstHomeworkPresenter extends BasePresenter<ShareAssignmentView> {

    /**
     * The order matters: setStatusIndex, getStatusIndex and resolveStatus all map positions in
     * this array, so menu index k stands for statuses[k-1].
     */
    private final String[] statuses = {"publishing", "ongoing", "done", "expired"};
    private final String[] scopeLabels = {i.c(R.string.description_sameclass), i.c(R.string.description_onlymyself)};

    // local filter state
    private String groupId = null;
    /**
     * Null means no status filter, and that null value is passed on to getAssignedShares.
     */
    private String statusFilter = null;
    /**
     * Only the eWorkcellType constructor or setWorkcellType sets this, so a presenter built from
     * an eQueryScope queries with a null type until the setter is called.
     */
    private eWorkcellType workcellType;
    /**
     * Defaults to onlyMyself unless the eQueryScope constructor replaces it.
     */
    public eQueryScope queryScope = eQueryScope.onlyMyself;
    public eWorkcellDoneStatus doneStatus = eWorkcellDoneStatus.all;
    public String scopeLabel = scopeLabels[0];

    public InstHomeworkPresenter(eQueryScope queryScope) {
        this.queryScope = queryScope;
    }

    public InstHomeworkPresenter(eWorkcellType workcellType) {
        this.workcellType = workcellType;
    }

    public void setWorkcellType(eWorkcellType workcellType) {
        this.workcellType = workcellType;
    }

    public eWorkcellType getWorkcellType() {
        return workcellType;
    }

    // ---- filter state ----

    public void setStatusFromLabel(String statusText) {
        // Unmatched text resolves to null, which clears the status filter.
        statusFilter = resolveStatus(statusText);
    }

    public void setStatusFilter(String status) {
        this.statusFilter = status;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public void setStatusIndex(int index) {
        // Index 0 clears the filter. Indexes 1 to 4 map to statuses[index - 1], so 3 selects
        // "done". An index above 4 falls outside the array.
        if (index == 0) {
            statusFilter = null;
        } else {
            statusFilter = statuses[index - 1];
        }
    }

    /**
     * Inverse of setStatusIndex, so "done" gives 3. An empty, null or unknown status gives 0.
     */
    public int getStatusIndex() {
        String status = statusFilter;
        if (TextUtils.isEmpty(status)) {
            return 0;
        }

        // publishing, ongoing, done, expired, null: q_bu
        if (status.equals(statuses[0])) {
            return 1;
        }
        if (status.equals(statuses[1])) {
            return 2;
        }
        if (status.equals(statuses[2])) {
            return 3;
        }
        if (status.equals(statuses[3])) {
            return 4;
        }
        return 0;
    }

    public void setQueryScope(eQueryScope scope) {
        queryScope = scope;
    }

    public void setDoneStatus(eWorkcellDoneStatus doneStatus) {
        this.doneStatus = doneStatus;
    }

    public eWorkcellDoneStatus getDoneStatus() {
        return doneStatus;
    }

    public String resolveStatus(String text) {
        // Each displayed text maps to its status string, and both the first text and any unmatched
        // text give null.
        if (text.equals(i.c(R.string.description_q_bu))) {
            return null;
        } else if (text.equals(i.c(R.string.description_wks))) {
            return statuses[0];
        } else if (text.equals(i.c(R.string.description_jxz))) {
            return statuses[1];
        } else if (text.equals(i.c(R.string.description_ywj))) {
            return statuses[2];
        } else if (text.equals(i.c(R.string.description_ygq))) {
            return statuses[3];
        }
        return null;
    }

    // ---- group id ----

    public boolean canAccess(String groupId) {
        // Either full access or the session's right to manage this particular group is enough.
        return AccessConfig.hasFullAccess() || AppConfig.session.canManageGroup(groupId);
    }

    public void setGroupAndRefresh(String groupId) {
        // Unlike setGroupId, this also calls the view's onShareComplete right after the group
        // changes.
        this.groupId = groupId;
        getView().onShareComplete();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean hasGroupId() {
        // Null means the list is not limited to one group.
        return groupId != null;
    }

    // ---- share ----

    public void shareAssignment(BaseActivity activity, SShareAssignment assign) {
        // The callback passes only the success flag, so a failed share leaves the view unchanged.
        AssignmentShareAction.share(activity, assign.id, assign.title, (isSuccess) -> refreshOnSuccess(isSuccess));
    }

    private void refreshOnSuccess(boolean isSuccess) {
        if (isSuccess) {
            getView().onShareComplete();
        }
    }

    // ---- view ----

    public void showAssignment(SShareAssignment assign) {
        eWorkcellType type = assign.workcellType;
        // A share with no type is ignored, and the switch also does nothing for any type other
        // than plan, custom or serial.
        if (type == null) {
            return;
        }

        switch (type) {
            case plan:
            case custom:
                getView().showShareAssignment(assign);
                break;
            case serial:
                getView().hideShareAssignment(assign);
                break;
        }
    }

    public void showAssignmentItem(BaseActivity activity, SShareAssignment assign) {
        boolean isTeacher = AppPermission.isTeacher(activity);
        // Only teachers get a detail item, and the call does nothing for anyone else.
        if (!isTeacher) {
            return;
        }

        DataItem item = buildDataItem(assign);
        getView().showDataItem(item);
    }

    private DataItem buildDataItem(SShareAssignment assign) {
        // Ongoing shares pass a null start date to the constructor, while every other status
        // passes assign.startDate.
        String startDate = (eWorkcellStatus.ongoing == assign.workcellStatus) ? null : assign.startDate;
        DataItem item = new DataItem(assign.id, assign.title, assign.workcellType, assign.date, assign.endDate, startDate,
                UserNameUtils.user2EncodedName(assign.user), assign.user.userId, assign.completedNum, assign.undoneNum)
                .withMediaId(assign.mediaId);

        item.setHasSupportLateTask(assign.hasSupportLateTask);
        item.setStartDate(assign.startDate);

        // requestDate is the expired share's end date, or the start date for publishing or
        // finished shares when AppConfig.shouldRequestByStartDate() holds. Any other case uses
        // today in yyyy-MM-dd form, so an ongoing share always requests today.
        if (eWorkcellStatus.expired == assign.workcellStatus) {
            item.requestDate = assign.endDate;
        } else if ((eWorkcellStatus.publishing == assign.workcellStatus || eWorkcellStatus.finished == assign.workcellStatus) && AppConfig.shouldRequestByStartDate()) {
            item.requestDate = assign.startDate;
        } else {
            item.requestDate = TimeUtils.formatNow("yyyy-MM-dd");
        }

        return item;
    }

    // ---- punch card rule ----

    public void loadPunchCardRule(BaseActivity activity, String shareId) {
        // The dialog is shown before the request and hidden in the callback.
        activity.showLoadingDialog();
        CourseService.workcellService.getAssignedWorkcellDetail(shareId, (response, e) -> onPunchCardRuleLoaded(activity, response, e));
    }

    private void onPunchCardRuleLoaded(BaseActivity activity, AssignedWorkcellDetailResponse response, Exception e) {
        // The dialog is hidden before the response check so that it also closes when the request
        // fails.
        activity.hideLoadingDialog();
        if (ResponseChecker2.check(activity, response, e, i.c(R.string.tst_q_qiu)) && response.workcellDetail != null) {
            SWorkcellDetail detail = response.workcellDetail;
            // The dashes in both dates become slashes, so the range reads "yyyy/MM/dd -
            // yyyy/MM/dd".
            String range = detail.startDate.replace("-", "/") + " - " + detail.endDate.replace("-", "/");
            PunchCardruleDialog.RuleInfo info = new PunchCardruleDialog.RuleInfo(detail.title, range, detail.description);
            info.setAutoShare(true);
            getView().showPunchRule(info, PunchCardruleDialog.Type.teacher);
        }
    }

    // ---- save assignment dates ----

    public void saveAssignmentDates(BaseActivity activity, SShareAssignment assignment,
                                    String title, String startDate, String endDate, boolean supportLateTask) {
        // The call returns only when the title and both dates are all empty. Otherwise every field
        // is sent, including any empty ones.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            return;
        }

        SGroupWorkcellArgu arg = new SGroupWorkcellArgu();
        arg.shareId = assignment.id;
        arg.startDate = startDate;
        arg.endDate = endDate;
        arg.title = title;
        arg.hasSupportLateTask = supportLateTask;
        CourseService.workcellService.modifyGroupWorkcell(arg,
                (response, e) -> onDatesSaved(activity, response, e));
    }

    private void onDatesSaved(BaseActivity activity, BaseResponse response, Exception e) {
        // On success the view is refreshed first and then shown the confirmation message.
        if (ResponseChecker2.check(activity, response, e, i.c(R.string.description_xgzy))) {
            getView().onShareComplete();
            getView().showMessage(i.c(R.string.message_tst_assignworkcelltogroup_modifieddatesuccess));
        }
    }

    // ---- serial days ----

    public void loadSerialDays(BaseActivity activity, String shareId, OnMediaSelectedListener<Integer> listener) {
        CourseService.shareService.getSerialDays(shareId, (response, e) -> onSerialDaysLoaded(activity, listener, response, e));
    }

    private static void onSerialDaysLoaded(BaseActivity activity, OnMediaSelectedListener listener, SerialDaysResponse response, Exception e) {
        // The listener is called only on a successful response, so a failure never reaches it.
        if (ResponseChecker2.check(activity, response, e, i.c(R.string.description_hqxlzyts))) {
            listener.onFinish(response.days);
        }
    }

    // ---- load assignments ----

    public void loadAssignments(int startIndex, int count, OnFinishListener<List<SShareAssignment>, ErrorInfo> listener) {
        // Paging comes from startIndex and count, and every filter field is read at call time.
        CourseService.shareService.getAssignedShares(AppConfig.session.user.userId, startIndex, count, groupId, statusFilter, workcellType, queryScope, doneStatus,
                (response, e) -> onAssignmentsLoaded(listener, response, e));
    }

    private static void onAssignmentsLoaded(OnFinishListener listener, AssignedSharesResponse response, Exception e) {
        // Exactly one of the two arguments is non-null: the shares on success, or an ErrorInfo
        // built from the response and exception on failure.
        if (ResponseChecker2.check(response, e, i.c(R.string.description_hqsj))) {
            listener.onFinish(response.shares, null);
        } else {
            listener.onFinish(null, new ErrorInfo(response, e));
        }
    }
}
