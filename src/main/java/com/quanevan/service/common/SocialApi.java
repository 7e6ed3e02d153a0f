/*
 * Single social facade whose methods do one of two things. Some forward to a private ShareService,
 * at times under other names or in another argument order. The rest call the inherited get, post,
 * put and delete of FacadeService with a route, an optional body, the reply class and name/value
 * query pairs. Writes that carry lists or argument objects pass them through wrap with a name; the
 * other writes send no body and put their arguments in the query. Group listing and sorting take
 * the untyped ServiceCallback, so their callers receive the reply as an Object and cast it
 * themselves.
 */
package com.quanevan.service.common;

import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.AssignedSharesResponse;
import com.quanevan.service.social.model.AssignmentsDetailsModel;
import com.quanevan.service.social.model.AssignmentsResponse;
import com.quanevan.service.social.model.BindBookResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.CheckWorkcellResponse;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.GetGroupResponse;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.RefundCourseResponse;
import com.quanevan.service.social.model.SGroupWorkcellArguV2;
import com.quanevan.service.social.model.SerialDaysResponse;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.StuPeriodResponse;
import com.quanevan.service.social.model.SupportLateTaskDateResponse;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.service.social.model.course.CourseInfoAndStateResponse;
import com.quanevan.service.social.model.course.eAvailableOrder;
import com.quanevan.service.social.model.course.eSearchTypeType;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.service.social.model.ePubTempTypeEnum;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eQueryProjectType;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.service.social.model.eUserShareRankType;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.service.user.model.OpusesResponse;
import com.quanevan.service.user.model.eQueryOpusParam;

import java.util.List;

/**
 * Social facade: shares (handed on to ShareService), groups, workcell assignments, courses of a
 * student. Reached as CourseService.social / socialService / shareService / bookService /
 * instance, Services.social and ServiceLocator.social.
 */
public class SocialApi extends FacadeService {
    /**
     * Built once per SocialApi with a null argument and shared by every share method below.
     */
    private final ShareService shares = new ShareService(null);

    // ---- shares (ShareService)
    public void getUserShares(String userId, eUserShareRankType rankType, eQueryMeidaType mt, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // Pure forwarding; the arguments reach ShareService in the same order.
        shares.getUserShares(userId, rankType, mt, startPos, endPos, callback);
    }

    public void getGroupShares(String groupId, eQueryMeidaType mt, int startPos, int endPos, String order, ResponseCallback<SharesResponse> callback) {
        // Pure forwarding, with order passed through as given.
        shares.getGroupShares(groupId, mt, startPos, endPos, order, callback);
    }

    public void getGroupWorkcells(String groupId, eQueryMeidaType mt, String searchKey, int startPos, int endPos, String order,
                                  eWorkcellType workcellType, eWorkcellDoneStatus doneStatus, ResponseCallback<SharesResponse> callback) {
        // Reaches ShareService as getGroupSharesWorkcell, keeping the argument order.
        shares.getGroupSharesWorkcell(groupId, mt, searchKey, startPos, endPos, order, workcellType, doneStatus, callback);
    }

    public void getOpuses(eQueryMeidaType mt, String categoryId, eQueryOpusParam param, int startPos, int endPos, ResponseCallback<OpusesResponse> callback) {
        // Forwards the opus query to ShareService unchanged.
        shares.getOpuses(mt, categoryId, param, startPos, endPos, callback);
    }

    public void getRecommendShares(eQueryMeidaType mt, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // Pure forwarding of the paged recommended-share query.
        shares.getRecommendShares(mt, startPos, endPos, callback);
    }

    public void getShares(eQueryMeidaType mt, eCrowdScope crowdScope, eTimeScope timeScope, String groupId, String date,
                          int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // Maps to ShareService.getStoryShares, with groupId and date passed through as given.
        shares.getStoryShares(mt, crowdScope, timeScope, groupId, date, startPos, endPos, callback);
    }

    public void getAssignedShares(String userId, int startPos, int endPos, String searchKey, String order, eWorkcellType workcellType,
                                  eQueryScope queryScope, eWorkcellDoneStatus doneStatus, ResponseCallback<AssignedSharesResponse> callback) {
        // Forwards to getAssignmentsByUser; note that searchKey comes before order in this
        // overload.
        shares.getAssignmentsByUser(userId, startPos, endPos, searchKey, order, workcellType, queryScope, doneStatus, callback);
    }

    public void getAssignedShares(String userId, int startPos, int endPos, String order, String searchKey, eWorkcellType workcellType,
                                  eQueryScope queryScope, eWorkcellDoneStatus doneStatus, com.quanevan.service.social.model.eProjectType projectType,
                                  String startDate, ResponseCallback<AssignedSharesResponse> callback) {
        // This overload puts order before searchKey, unlike the one above, and forwards to
        // getAssignedSharesByUser along with projectType and startDate. Check the argument order
        // when switching between the two overloads.
        shares.getAssignedSharesByUser(userId, startPos, endPos, order, searchKey, workcellType, queryScope, doneStatus, projectType, startDate, callback);
    }

    /**
     * Days of a serial workcell share: share/Workcell/{shareId}/Days.
     */
    public void getSerialDays(String shareId, ResponseCallback<SerialDaysResponse> callback) {
        get("share/Workcell/" + shareId + "/Days", SerialDaysResponse.class, callback);
    }

    // ---- achievement
    /**
     * The signed-in user's achievement counts (stars, flowers, thumbs, points) for the home
     * header. The social service's Achievement route, as WordService.getAchievement names it.
     */
    public void getAchievement(ResponseCallback<GetAchievementResponse> callback) {
        get("Achievement", GetAchievementResponse.class, callback);
    }

    // ---- books
    /**
     * The signed-in user's favourite books, filtered by search when given. Route guessed.
     */
    public void getFavoritePapers(String search, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        get("paper/Favorite", PapersResponse.class, callback, "search", search, "startPos", startPos, "endPos", endPos);
    }

    /**
     * Adds one book to the favourites (the library's collect mode). Route guessed, like
     * getFavoritePapers.
     */
    public void addFavoritePaper(String mediaId, ResponseCallback<BaseResponse> callback) {
        // Sends no body, so the mediaId in the route is the only input. Listing, adding and
        // removing favourites all share the paper/Favorite route.
        post("paper/Favorite/" + mediaId, null, BaseResponse.class, callback);
    }

    /**
     * Removes one book from the favourites. Route guessed, like getFavoritePapers.
     */
    public void deleteFavoritePaper(String mediaId, ResponseCallback<BaseResponse> callback) {
        // Uses the same route as addFavoritePaper; the two are told apart only by the verb.
        delete("paper/Favorite/" + mediaId, BaseResponse.class, callback);
    }

    public void bindBook(String bookId, eBindType bindType, ResponseCallback<BindBookResponse> callback) {
        // Forwards binding to ShareService unchanged.
        shares.bindBook(bookId, bindType, callback);
    }

    /**
     * Categories of one paid-book type.
     */
    public void getCategories(int startPos, int endPos, String paidBookType, ResponseCallback<CategoriesResponse> callback) {
        // The parameter order differs: paidBookType moves to the front for getRelationCategories.
        shares.getRelationCategories(paidBookType, startPos, endPos, callback);
    }

    /**
     * Uses the same route as PaperApi.searchPapers, but here the keyword comes before the category
     * in the argument list.
     */
    public void searchPapers(eSearchType searchType, String keyword, String categoryId, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        get("paper/Search", PapersResponse.class, callback, "searchType", searchType, "search", keyword,
                "categoryId", categoryId, "startPos", startPos, "endPos", endPos);
    }

    // ---- groups
    public void getInstGroups(int startPos, int endPos, String search, ServiceCallback callback) {
        get("group/Inst/Groups", GroupsResponse.class, callback::onFinish, "startPos", startPos, "endPos", endPos, "search", search);
    }

    /**
     * Admin form of the institution group list, on its own route. callback::onFinish turns the
     * untyped ServiceCallback into the typed callback that get expects, so the GroupsResponse
     * arrives as an Object.
     */
    public void getInstGroupsForAdmin(int startPos, int endPos, String search, ServiceCallback callback) {
        get("group/Inst/Admin/Groups", GroupsResponse.class, callback::onFinish, "startPos", startPos, "endPos", endPos, "search", search);
    }

    /**
     * groupType narrows the list to one kind of the caller's own groups.
     */
    public void getMyGroups(eGroupType groupType, int startPos, int endPos, String search, ServiceCallback callback) {
        get("group/Mine/Groups", GroupsResponse.class, callback::onFinish, "groupType", groupType, "startPos", startPos, "endPos", endPos, "search", search);
    }

    /**
     * Moves the group at index to position newIndex (1-based).
     */
    public void sortGroup(String groupType, String index, String newIndex, ServiceCallback callback) {
        // index and newIndex travel as strings in the query with no body. The reply is a
        // ServiceResponse, which carries code and message only.
        put("group/Sort", null, ServiceResponse.class, callback::onFinish, "groupType", groupType, "index", index, "newIndex", newIndex);
    }

    public void sortGroupForAdmin(String groupType, String index, String newIndex, ServiceCallback callback) {
        // Admin form of sortGroup, with the same parameters on the admin route.
        put("group/Admin/Sort", null, ServiceResponse.class, callback::onFinish, "groupType", groupType, "index", index, "newIndex", newIndex);
    }

    public void createGroup(String title, String photoUrl, String instCode, ResponseCallback<GetGroupResponse> callback) {
        // Creates a group with no body: title, photo and institution code go as query parameters,
        // and the reply carries the new group.
        post("group", null, GetGroupResponse.class, callback, "title", title, "photoUrl", photoUrl, "instCode", instCode);
    }

    public void setGroupName(String groupId, String title, String desc, ResponseCallback<GetGroupResponse> callback) {
        // desc can change in the same call as the title.
        put("group/" + groupId + "/Name", null, GetGroupResponse.class, callback, "title", title, "desc", desc);
    }

    public void setGroupPhoto(String groupId, String photoUrl, ResponseCallback<GetGroupResponse> callback) {
        // The new photo URL goes as a query parameter with no body.
        put("group/" + groupId + "/Photo", null, GetGroupResponse.class, callback, "photoUrl", photoUrl);
    }

    /**
     * Members of a crowd (a class, or the institution) ranked by stars, flowers, likes or tasks over a
     * time scope; beginDate/endDate (yyyy-MM-dd) only for the custom scope.
     */
    public void getUserRanking(eCrowdScope crowdScope, String crowdId, com.quanevan.service.social.model.eRankType rankType, eTimeScope timeScope,
                               String beginDate, String endDate, int startPos, int endPos,
                               ResponseCallback<com.quanevan.service.social.model.UserRankingResponse> callback) {
        get("user/Ranking", com.quanevan.service.social.model.UserRankingResponse.class, callback, "crowdScope", crowdScope, "crowdId", crowdId,
                "rankType", rankType, "timeScope", timeScope, "beginDate", beginDate, "endDate", endDate, "startPos", startPos, "endPos", endPos);
    }

    public void deleteGroup(String groupId, ResponseCallback<BaseResponse> callback) {
        // Deletes the whole group, identified by the id in the route.
        delete("group/" + groupId, BaseResponse.class, callback);
    }

    /**
     * Gives the class a new join code (the reply's group carries it in classRegCode).
     */
    public void resetClassRegCode(String groupId, ResponseCallback<GetGroupResponse> callback) {
        // A PUT with neither body nor parameters.
        put("group/" + groupId + "/ClassRegCode", null, GetGroupResponse.class, callback);
    }

    /**
     * Members of a group: all of them, the students (groupMember) or the teachers (adminAndTeacher).
     */
    public void getGroupUsers(String groupId, com.quanevan.service.social.model.eGroupQueryType queryType, int startPos, int endPos,
                              ResponseCallback<com.quanevan.service.social.model.UserListResponse> callback) {
        get("group/" + groupId + "/Users", com.quanevan.service.social.model.UserListResponse.class, callback,
                "queryType", queryType, "startPos", startPos, "endPos", endPos);
    }

    // ---- workcell assignments
    public void assignWorkcell(SGroupWorkcellArguV2 argu, ResponseCallback<BaseResponse> callback) {
        // The argument object goes through wrap under the name GroupWorkcellArgu rather than as
        // the bare body.
        post("workcell/Assign", wrap("GroupWorkcellArgu", argu), BaseResponse.class, callback);
    }

    /**
     * Paged workcell query in which every filter travels as a query parameter.
     */
    public void queryWorkcells(int startPos, int endPos, eQueryProjectType projectType, ePubTempTypeEnum tempType, String search,
                               eWorkcellType workcellType, ResponseCallback<WorkcellsResponse> callback) {
        get("workcell/Workcells", WorkcellsResponse.class, callback, "startPos", startPos, "endPos", endPos,
                "projectType", projectType, "tempType", tempType, "search", search, "workcellType", workcellType);
    }

    /**
     * Sends no parameters beyond the route.
     */
    public void getSupportLateTaskDates(ResponseCallback<SupportLateTaskDateResponse> callback) {
        get("workcell/SupportLateTask/Dates", SupportLateTaskDateResponse.class, callback);
    }

    /**
     * date picks the day of the share that the details cover.
     */
    public void getAssignmentDetails(String shareId, String date, ResponseCallback<AssignmentsDetailsModel> callback) {
        get("workcell/Share/" + shareId + "/Details", AssignmentsDetailsModel.class, callback, "date", date);
    }

    public void checkWorkcell(String shareId, String date, ResponseCallback<CheckWorkcellResponse> callback) {
        // A PUT with the date in the query and no body.
        put("workcell/Share/" + shareId + "/Check", null, CheckWorkcellResponse.class, callback, "date", date);
    }

    public void urgeWorkcell(String userId, String shareId, String date, ResponseCallback<BaseResponse> callback) {
        // userId names the student to urge; like checkWorkcell, it sends no body.
        put("workcell/Share/" + shareId + "/Urge", null, BaseResponse.class, callback, "userId", userId, "date", date);
    }

    /**
     * Assignments of one team in a workcell on a date.
     */
    public void getAssignments(String teamId, String workcellId, String date, int startPos, int endPos, ResponseCallback<AssignmentsResponse> callback) {
        get("workcell/" + workcellId + "/Assignments", AssignmentsResponse.class, callback, "teamId", teamId, "date", date,
                "startPos", startPos, "endPos", endPos);
    }

    /**
     * Assignments of a course in a group on a date (homework ranking).
     */
    public void getAssignments(String courseId, String groupId, String date, ResponseCallback<AssignmentsResponse> callback) {
        get("assignment/Group/" + groupId + "/Assignments", AssignmentsResponse.class, callback, "courseId", courseId, "date", date);
    }

    /**
     * A raw List, so any element type is accepted. The list goes through wrap under the name
     * Results.
     */
    public void submitResults(List results, ResponseCallback<BaseResponse> callback) {
        post("assignment/Results", wrap("Results", results), BaseResponse.class, callback);
    }

    // ---- courses of a student
    public void getCourseInfoAndState(String courseId, String userId, ResponseCallback<CourseInfoAndStateResponse> callback) {
        get("course/InfoAndState", CourseInfoAndStateResponse.class, callback, "courseId", courseId, "userId", userId);
    }

    /**
     * Filters and ordering all go as query parameters.
     */
    public void getRefundCourses(String userId, eSearchTypeType searchType, eAvailableOrder availableOrder, ResponseCallback<RefundCourseResponse> callback) {
        get("course/Refund/Courses", RefundCourseResponse.class, callback, "userId", userId, "searchType", searchType, "availableOrder", availableOrder);
    }

    /**
     * Takes students out of a class; the reply counts those removed and lists each student with the
     * reason he could not be.
     */
    public void deleteGroupUsers(String groupId, List<String> userIds, ResponseCallback<com.quanevan.service.user.model.DeleteStudentMessage> callback) {
        // A POST on a Delete route, because the ids travel in the body through wrap under the name
        // userIds rather than in the route.
        post("group/" + groupId + "/Users/Delete", wrap("userIds", userIds), com.quanevan.service.user.model.DeleteStudentMessage.class, callback);
    }

    /**
     * Moves students from a class into newGroupId; the reply counts those moved and lists those who
     * lack courses of the new class.
     */
    public void exchangeGroup(String groupId, String newGroupId, List<String> userIds, ResponseCallback<com.quanevan.service.social.model.ExchangeGroupResponse> callback) {
        // The ids go in the wrapped body, while the target class goes in the query as newGroupId.
        post("group/" + groupId + "/Users/Exchange", wrap("userIds", userIds), com.quanevan.service.social.model.ExchangeGroupResponse.class, callback,
                "newGroupId", newGroupId);
    }

    /**
     * The student id is part of the route, and no parameters are sent.
     */
    public void getStudentPeriod(String userId, ResponseCallback<StuPeriodResponse> callback) {
        get("course/Student/" + userId + "/Period", StuPeriodResponse.class, callback);
    }
    // ---- evaluation centre (routes are guesses)
    public void getReportList(int startPos, int endPos, ResponseCallback<com.quanevan.service.social.model.evaluatecenter.ReportListResponse> callback) {
        // Short form with no date bounds.
        getReportList(startPos, endPos, null, null, callback);
    }

    /** Reports created within [startDate, endDate] ("yyyy-MM-dd"; a null bound is left out). */
    public void getReportList(int startPos, int endPos, String startDate, String endDate, ResponseCallback<com.quanevan.service.social.model.evaluatecenter.ReportListResponse> callback) {
        get("evaluate/Reports", com.quanevan.service.social.model.evaluatecenter.ReportListResponse.class, callback, "startPos", startPos, "endPos", endPos, "startDate", startDate, "endDate", endDate);
    }

    /**
     * The template id is part of the route.
     */
    public void getTemplateInfo(String tmpId, ResponseCallback<com.quanevan.service.social.model.evaluatecenter.TemplateInfoResponse> callback) {
        get("evaluate/Template/" + tmpId, com.quanevan.service.social.model.evaluatecenter.TemplateInfoResponse.class, callback);
    }

    public void saveReport(com.quanevan.service.social.model.evaluatecenter.ReportInfo report, ResponseCallback<BaseResponse> callback) {
        // Wrapped by hand in gson_ReportInfoArgu, whose ReportInfoArgu field holds the report,
        // instead of through wrap.
        com.quanevan.service.social.model.evaluatecenter.gson_ReportInfoArgu argu = new com.quanevan.service.social.model.evaluatecenter.gson_ReportInfoArgu();
        argu.ReportInfoArgu = report;
        post("evaluate/Report", argu, BaseResponse.class, callback);
    }

    /**
     * Paged template list with no filters.
     */
    public void getTemplateList(int startPos, int endPos, ResponseCallback<com.quanevan.service.social.model.evaluatecenter.TemplateListResponse> callback) {
        get("evaluate/Templates", com.quanevan.service.social.model.evaluatecenter.TemplateListResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }
}
