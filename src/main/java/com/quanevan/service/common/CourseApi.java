/*
 * Turns each course, lecture, remark, group and growth-diary operation into one call of the
 * FacadeService helpers. The route is built by appending ids to a fixed prefix, optional filters
 * go as name/value pairs, and bodies are built with wrap or a gson argument class. Because baseUrl
 * is not overridden, every route here lives under the social service base URL. Each method returns
 * at once, and the result reaches the caller only through the callback, typed by the response
 * class passed along. A null id becomes the text null inside the route, while null filter values
 * are dropped from the query.
 */
package com.quanevan.service.common;

import com.quanevan.service.social.model.GetGroupResponse;
import com.quanevan.service.social.model.HaveAnyLectureByGroupResponse;
import com.quanevan.service.social.model.HaveAnyLectureResponse;
import com.quanevan.service.social.model.HaveGroupResponse;
import com.quanevan.service.social.model.HaveGrowthDiaryResponse;
import com.quanevan.service.social.model.UserLecturesDateResponse;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.AttendanceRecordResponse;
import com.quanevan.service.social.model.course.CourseEndLogResponse;
import com.quanevan.service.social.model.course.CourseListResponse;
import com.quanevan.service.social.model.course.GrowthDiaryResponse;
import com.quanevan.service.social.model.course.LeaveCommentResponse;
import com.quanevan.service.social.model.course.LecturesResponse;
import com.quanevan.service.social.model.course.RemarkListResponse;
import com.quanevan.service.social.model.course.SRemarkTemplate;
import com.quanevan.service.social.model.course.SRemarkTemplateResponse;
import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.remark.RecommendRemarkListResponse;
import com.quanevan.service.social.model.remark.RemarkUserReq;
import com.quanevan.service.social.model.remark.gson_RemarkUserReq;
import com.quanevan.service.social.model.remark.gson_TemplateArgu;
import com.quanevan.service.social.model.course.eLiveLectureType;

/**
 * Courses, lectures, remarks, groups and growth diaries. Reached as CourseService.course /
 * courseApi / lectureApi / lectureService / remarkService / groupApi / groupService /
 * growthDiaryService.
 */
public class CourseApi extends FacadeService {

    /**
     * The int range values are boxed and never null, so they are always sent, while a null search,
     * lectureType or status is left out. For example, ("i1", null, null, "open", 0, 19) requests
     * course/Inst/i1/ArrangedCourses with only status, startPos and endPos.
     */
    public void getArrangedCourses(String instId, String search, eLectureType lectureType, String status, int startPos, int endPos,
                                   ResponseCallback<ArrangedCourseResponse> callback) {
        get("course/Inst/" + instId + "/ArrangedCourses", ArrangedCourseResponse.class, callback, "search", search,
                "lectureType", lectureType, "status", status, "startPos", startPos, "endPos", endPos);
    }

    /**
     * The institution's courses (with their price tiers), optionally filtered by a search text.
     */
    public void getCourses(String instId, String search, int startPos, int endPos, ResponseCallback<CourseListResponse> callback) {
        get("course/Inst/" + instId + "/Courses", CourseListResponse.class, callback, "search", search, "startPos", startPos, "endPos", endPos);
    }

    /**
     * Asks for one arranged course by its id, with no query parameters; the reply uses the same
     * class as the list call.
     */
    public void getArrangedCourse(String courseId, ResponseCallback<ArrangedCourseResponse> callback) {
        get("course/ArrangedCourse/" + courseId, ArrangedCourseResponse.class, callback);
    }

    public void deleteCourse(String courseId, ResponseCallback<BaseResponse> callback) {
        // A DELETE with no body or parameters; success is only known from the code in the
        // BaseResponse given to the callback.
        delete("course/" + courseId, BaseResponse.class, callback);
    }

    public void removeArrangedCourse(String courseId, boolean removeAll, ResponseCallback<ArrangedCourseResponse> callback) {
        // removeAll is boxed, so it is sent as true or false on every call and never dropped.
        delete("course/ArrangedCourse/" + courseId, ArrangedCourseResponse.class, callback, "removeAll", removeAll);
    }

    /**
     * With a null userId the userId parameter is dropped, leaving the request to the server's
     * default for that case.
     */
    public void getLeaveComment(String courseId, String userId, ResponseCallback<LeaveCommentResponse> callback) {
        get("course/" + courseId + "/LeaveComment", LeaveCommentResponse.class, callback, "userId", userId);
    }

    public void setCoursesEnded(String userId, boolean ended, String[] courseIds, ResponseCallback<BaseResponse> callback) {
        // A PUT whose body is {"courseIds": [...]}, with ended as a query value. A null array
        // still produces the key, because wrap keeps null values.
        put("course/User/" + userId + "/Ended", wrap("courseIds", courseIds), BaseResponse.class, callback, "ended", ended);
    }

    /**
     * Asks for the end logs of one course; a null userId is left out of the query.
     */
    public void getCourseEndLogs(String courseId, String userId, ResponseCallback<CourseEndLogResponse> callback) {
        get("course/" + courseId + "/EndLogs", CourseEndLogResponse.class, callback, "userId", userId);
    }

    /**
     * Attendance records of one course (attended, leave, absent, consumed periods); a null userId
     * asks for every student of the course. The route is a guess.
     */
    public void getAttendanceRecords(String courseId, String userId, ResponseCallback<AttendanceRecordResponse> callback) {
        get("course/" + courseId + "/AttendanceRecords", AttendanceRecordResponse.class, callback, "userId", userId);
    }

    /**
     * Schedules the course's lessons (number of them, the first at startTime) for classes and/or
     * students; a live lesson's classroom layout and colour theme go along when picked. The route
     * and body are guesses.
     */
    public void arrangeCourse(String courseId, eLectureType lectureType, java.util.List<String> groupIds, java.util.List<String> userIds,
                              String number, String startTime, boolean smartClassroom, eClassLayoutType classLayoutType,
                              eClassColorType classColorType, ResponseCallback<BaseResponse> callback) {
        // Unlike query parameters, every key goes into the body even when its value is null. Key
        // order is not kept, since HashMap does not preserve insertion order.
        java.util.Map<String, Object> argu = new java.util.HashMap<>();
        argu.put("lectureType", lectureType);
        argu.put("groupIds", groupIds);
        argu.put("userIds", userIds);
        argu.put("number", number);
        argu.put("startTime", startTime);
        // The body key is isSmartClassroom, not the parameter name smartClassroom; the server
        // reads this key.
        argu.put("isSmartClassroom", smartClassroom);
        argu.put("classLayoutType", classLayoutType);
        argu.put("classColorType", classColorType);
        // The map is nested once more, so the POST body is {"ArrangeCourseArgu": {...}}, with the
        // number of lessons sent as text.
        post("course/" + courseId + "/Arrange", wrap("ArrangeCourseArgu", argu), BaseResponse.class, callback);
    }

    // ---- lectures
    public void getUserLecturesDate(String groupId, eLectureType lectureType, ResponseCallback<UserLecturesDateResponse> callback) {
        get("lecture/Group/" + groupId + "/Dates", UserLecturesDateResponse.class, callback, "lectureType", lectureType);
    }

    /**
     * Takes eLiveLectureType, unlike the other lecture calls, which take eLectureType. date and
     * search are optional filters.
     */
    public void queryLectures(String userId, eLiveLectureType lectureType, String date, String search, ResponseCallback<LecturesResponse> callback) {
        get("lecture/User/" + userId + "/Lectures", LecturesResponse.class, callback, "lectureType", lectureType, "date", date, "search", search);
    }

    /**
     * No id is passed; the request relies on the user token that call always asks for.
     */
    public void haveAnyLecture(ResponseCallback<HaveAnyLectureResponse> callback) {
        get("lecture/HaveAny", HaveAnyLectureResponse.class, callback);
    }

    /**
     * Same question as haveAnyLecture, limited to one group given in the route.
     */
    public void haveAnyLectureByGroup(String groupId, ResponseCallback<HaveAnyLectureByGroupResponse> callback) {
        get("lecture/Group/" + groupId + "/HaveAny", HaveAnyLectureByGroupResponse.class, callback);
    }

    /**
     * Remarks filtered by the given fields; a null filter is left out.
     */
    public void getRemarkList(String search, String categoryId, Object categoryType, Object commentType, Object remarkType, Object source,
                              int startPos, int endPos, ResponseCallback<RemarkListResponse> callback) {
        get("remark/Remarks", RemarkListResponse.class, callback, "search", search, "categoryId", categoryId, "categoryType", categoryType,
                "commentType", commentType, "remarkType", remarkType, "source", source, "startPos", startPos, "endPos", endPos);
    }

    // ---- remark templates and recommended remarks (routes guessed)
    public void getRemarkTemplates(String instId, ResponseCallback<SRemarkTemplateResponse> callback) {
        get("remark/Inst/" + instId + "/Templates", SRemarkTemplateResponse.class, callback);
    }

    public void addRemarkTemplate(SRemarkTemplate template, ResponseCallback<BaseResponse> callback) {
        // The body is a gson_TemplateArgu built from the template, not the template object itself.
        post("remark/Template", new gson_TemplateArgu(template), BaseResponse.class, callback);
    }

    /**
     * Remark categories, each with its remarks.
     */
    public void getRecommendRemarks(ResponseCallback<RecommendRemarkListResponse> callback) {
        get("remark/RecommendRemarks", RecommendRemarkListResponse.class, callback);
    }

    public void addRemarkCategory(String categoryName, ResponseCallback<BaseResponse> callback) {
        // wrap is nested, so the POST body is {"RemarkCategoryArgu": {"categoryName": name}}.
        post("remark/Category", wrap("RemarkCategoryArgu", wrap("categoryName", categoryName)), BaseResponse.class, callback);
    }

    public void addCategoryRemark(String categoryId, RemarkUserReq remark, ResponseCallback<BaseResponse> callback) {
        // The category goes in the route and the remark in a gson_RemarkUserReq body.
        post("remark/Category/" + categoryId + "/Remark", new gson_RemarkUserReq(remark), BaseResponse.class, callback);
    }

    // ---- groups and growth diaries
    public void getGroup(String groupId, ResponseCallback<GetGroupResponse> callback) {
        get("group/" + groupId, GetGroupResponse.class, callback);
    }

    /**
     * Asks whether the given user belongs to a group; a null userId is omitted from the query.
     */
    public void haveGroup(String userId, ResponseCallback<HaveGroupResponse> callback) {
        get("group/HaveGroup", HaveGroupResponse.class, callback, "userId", userId);
    }

    /**
     * No user id is sent, so the list depends on the token's user; only the range is passed.
     */
    public void getGrowthDiaries(int startPos, int endPos, ResponseCallback<GrowthDiaryResponse> callback) {
        get("growthDiary/Diaries", GrowthDiaryResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }

    /**
     * Asks whether the user has any growth diary; a null userId is omitted from the query.
     */
    public void haveGrowthDiary(String userId, ResponseCallback<HaveGrowthDiaryResponse> callback) {
        get("growthDiary/HaveDiary", HaveGrowthDiaryResponse.class, callback, "userId", userId);
    }
}
