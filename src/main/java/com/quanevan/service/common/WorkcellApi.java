/*
 * Builds workcell and homework requests on FacadeService's get, post and put helpers. Each method
 * joins a relative path, wraps any body under the key the server expects, and appends query values
 * as alternating name and value arguments. The reply goes to the caller's ResponseCallback, typed
 * by the response class passed in. Batch review alone goes through a SocialService held by the
 * instance instead of these helpers.
 */
package com.quanevan.service.common;

import com.quanevan.service.social.SocialService;
import com.quanevan.service.social.model.AssignedWorkcellDetailResponse;
import com.quanevan.service.social.model.AssignmentsResponse;
import com.quanevan.service.social.model.HaveTaskResponse;
import com.quanevan.service.social.model.SGroupWorkcellArgu;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.service.social.model.WorkcellResponse;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eReviewType;
import com.quanevan.service.social.model.eWorkcellType;

/**
 * Workcells (activity templates) and the homework built on them. Reached as
 * CourseService.workcellService / homeworkService / reviewService / taskService.
 */
public class WorkcellApi extends FacadeService {
    /**
     * One SocialService per WorkcellApi, created with the object and used only by batchReview.
     */
    private final SocialService social = new SocialService(null);

    /**
     * startPos and endPos are sent as given, so the caller chooses the window of results.
     */
    public void queryWorkcells(eWorkcellType workcellType, int startPos, int endPos, String search, ResponseCallback<WorkcellsResponse> callback) {
        get("workcell/Inst/Workcells", WorkcellsResponse.class, callback, "workcellType", workcellType, "startPos", startPos, "endPos", endPos, "search", search);
    }

    public void queryMyWorkcells(String search, int startPos, int endPos, ResponseCallback<WorkcellsResponse> callback) {
        get("workcell/Mine/Workcells", WorkcellsResponse.class, callback, "search", search, "startPos", startPos, "endPos", endPos);
    }

    /**
     * workcellId is joined into the path as given, so id w1 gives the path workcell/w1.
     */
    public void getWorkcell(String workcellId, ResponseCallback<WorkcellResponse> callback) {
        get("workcell/" + workcellId, WorkcellResponse.class, callback);
    }

    public void addTasks(String workcellId, java.util.List<com.quanevan.service.social.model.STaskSetting> tasks, ResponseCallback<WorkcellResponse> callback) {
        // The task list goes into the body under the key TaskSettings, and the reply is read as a
        // WorkcellResponse.
        post("workcell/" + workcellId + "/Tasks", wrap("TaskSettings", tasks), WorkcellResponse.class, callback);
    }

    public void createWorkcell(SWorkcellArgu argu, ResponseCallback<WorkcellResponse> callback) {
        // The arguments are wrapped under WorkcellArgu and posted to the bare workcell path.
        post("workcell", wrap("WorkcellArgu", argu), WorkcellResponse.class, callback);
    }

    public void modifyGroupWorkcell(SGroupWorkcellArgu argu, ResponseCallback<BaseResponse> callback) {
        // Group changes use put rather than post, and read back only a BaseResponse.
        put("workcell/Group", wrap("GroupWorkcellArgu", argu), BaseResponse.class, callback);
    }

    public void getAssignedWorkcellDetail(String shareId, ResponseCallback<AssignedWorkcellDetailResponse> callback) {
        get("workcell/Share/" + shareId + "/Detail", AssignedWorkcellDetailResponse.class, callback);
    }

    public void batchCheck(eQueryScope queryScope, eWorkcellType workcellType, ResponseCallback<BaseResponse> callback) {
        // There is no body, so the scope and workcell type travel as query values on the put.
        put("workcell/Batch/Check", null, BaseResponse.class, callback, "queryScope", queryScope, "workcellType", workcellType);
    }

    public void batchSupervise(eQueryScope queryScope, eWorkcellType workcellType, ResponseCallback<BaseResponse> callback) {
        // Same shape as batchCheck, but the last path segment is Urge.
        put("workcell/Batch/Urge", null, BaseResponse.class, callback, "queryScope", queryScope, "workcellType", workcellType);
    }

    // ---- homework of one share setting
    public void getAssignments(String shareSettingId, String filter, String date, int startPos, int endPos, ResponseCallback<AssignmentsResponse> callback) {
        get("workcell/ShareSetting/" + shareSettingId + "/Assignments", AssignmentsResponse.class, callback, "filter", filter, "date", date,
                "startPos", startPos, "endPos", endPos);
    }

    public void checkAll(String shareSettingId, ResponseCallback<BaseResponse> callback) {
        // Acts on a whole share setting by its id, with neither a body nor query values.
        put("workcell/ShareSetting/" + shareSettingId + "/CheckAll", null, BaseResponse.class, callback);
    }

    public void urgeAll(String shareSettingId, ResponseCallback<BaseResponse> callback) {
        // Same call as checkAll, with UrgeAll as the last path segment.
        put("workcell/ShareSetting/" + shareSettingId + "/UrgeAll", null, BaseResponse.class, callback);
    }

    /**
     * Automatic review of a batch: the AI comment service's batchEvaluate.
     */
    public void batchReview(eReviewType reviewType, String groupId, ResponseCallback<BaseResponse> callback) {
        // Builds no request of its own: the reply reaches callback from SocialService.
        social.batchEvaluate(reviewType, groupId, callback);
    }

    /**
     * The user id is sent as a query value, not as part of the path.
     */
    public void haveTask(String userId, ResponseCallback<HaveTaskResponse> callback) {
        get("workcell/HaveTask", HaveTaskResponse.class, callback, "userId", userId);
    }
}
