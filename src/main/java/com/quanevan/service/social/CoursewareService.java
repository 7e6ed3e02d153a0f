/*
 * Builds and sends requests to the social service's coursewareGroup endpoint for courseware
 * folders: creating, updating and deleting groups, listing and moving coursewares, listing the
 * caller's own and the institution's papers and groups, and sorting categories and coursewares.
 * Every method follows the same path: build a request on getCoursewareGroupUrl(), with an optional
 * suffix and path segments, then attach the session inherited from BaseService, the caller's
 * callback, query params or a gson-wrapped body, and a RequestSigner matching the kind of
 * operation, then call build() and hand the request to execute(). Methods return nothing, so
 * results reach the caller only through the callback. The V2 variants insert "V2" into the path,
 * and listMyCoursewareGroupsV2 also accepts a category filter.
 */
package com.quanevan.service.social;

import android.os.Handler;
import android.text.TextUtils;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.AgcResponse;
import com.quanevan.service.social.model.CoursewareGroupsListResponse;
import com.quanevan.service.social.model.CoursewareListResponse;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SCoursewareGroupArgu;
import com.quanevan.service.social.model.SCoursewares;
import com.quanevan.service.social.model.SMoveCoursewareArgu;
import com.quanevan.service.social.model.eCategoryType;
import com.quanevan.service.social.model.eCoursewareGroupType;
import com.quanevan.service.social.model.gson_CoursewareGroupArgu;
import com.quanevan.service.social.model.gson_SMoveCoursewareArgu;

import java.util.List;

/**
 * Holds no state of its own; each request reads the session and is dispatched through execute(),
 * both inherited from BaseService.
 */
public class CoursewareService extends BaseService {

    public CoursewareService(Handler handler) {
        super(handler);
    }

    /**
     * The URL is rebuilt on every call from the static ServiceUrls.baseUrls, so a change to the
     * base URL applies to the next request built here.
     */
    public String getCoursewareGroupUrl() {
        return ServiceUrls.baseUrls.SocialServiceBaseUrl + "/coursewareGroup";
    }

    /* *****************************************************************************
     *    授课目录
     * *****************************************************************************/

    public void createCoursewareGroup(String title, String snapshoturl, eCategoryType categoryType, boolean bMyShareFolder, boolean coursePublic,
                                      ResponseCallback<BaseResponse> callback) {
        // Signed with RequestSigner.create(), and the response is typed as BaseResponse, whereas
        // updateCoursewareGroup expects an AgcResponse.
        GetRequest<BaseResponse> request = new GetRequest<>(getCoursewareGroupUrl(), BaseResponse.class);
        request.setSession(this.session);
        SCoursewareGroupArgu coursewareGroupArgu = new SCoursewareGroupArgu();
        coursewareGroupArgu.title = title;
        // The description is always sent as an empty string; callers have no parameter to set it.
        coursewareGroupArgu.desc = "";
        coursewareGroupArgu.snapshoturl = snapshoturl;
        coursewareGroupArgu.categoryType = categoryType;
        // The flag chooses the group type: true gives eCoursewareGroupType.myFolder, false gives
        // schoolFolder.
        coursewareGroupArgu.coursewareGroupType = bMyShareFolder ? eCoursewareGroupType.myFolder : eCoursewareGroupType.schoolFolder;
        coursewareGroupArgu.coursePublic = coursePublic;
        // The argument is wrapped in gson_CoursewareGroupArgu before it becomes the body.
        request.setBody(new gson_CoursewareGroupArgu(coursewareGroupArgu));
        request.setCallback(callback);
        request.setSigner(RequestSigner.create());
        request.build();
        this.execute(request);
    }

    public void updateCoursewareGroup(String coursewareId, String title, String snapshoturl, boolean coursePublic,
                                      ResponseCallback<AgcResponse> callback) {
        // The response is typed as AgcResponse rather than the BaseResponse used when creating.
        GetRequest<AgcResponse> request = new GetRequest<>(getCoursewareGroupUrl(), AgcResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.build();
        // Only id, title, snapshoturl and coursePublic are set, so desc, categoryType and
        // coursewareGroupType keep whatever defaults SCoursewareGroupArgu gives them.
        SCoursewareGroupArgu coursewareGroupArgu = new SCoursewareGroupArgu();
        coursewareGroupArgu.id = coursewareId;
        coursewareGroupArgu.title = title;
        coursewareGroupArgu.snapshoturl = snapshoturl;
        coursewareGroupArgu.coursePublic = coursePublic;
        request.setBody(new gson_CoursewareGroupArgu(coursewareGroupArgu));
        // Signed as an update. The body is the same wrapper type used for creation, with the id
        // identifying the existing group.
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void deleteCoursewareGroup(String coursewareId, ResponseCallback<BaseResponse> callback) {
        // The group id goes in the constructor's second argument, the same slot other methods use
        // for path suffixes such as "Mine" or "Move". No body is attached.
        PostRequest<BaseResponse> request = new PostRequest<>(getCoursewareGroupUrl(), coursewareId, BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.build();
        request.setSigner(RequestSigner.delete());
        this.execute(request);
    }

    public void listCoursewares(String coursewareGroupId, final String search, int startPos, int endPos, ResponseCallback<CoursewareListResponse> callback) {
        // The group id fills the suffix slot, and "Coursewares" is added after it as a further
        // segment.
        GetRequest<CoursewareListResponse> request = new GetRequest<>(getCoursewareGroupUrl(), coursewareGroupId, CoursewareListResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("Coursewares");
        // The startPos/endPos range is passed through unchecked, for example 0 and 19 for a first
        // page of twenty if the end is inclusive.
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        // TextUtils.isEmpty is true for both null and "", so the search parameter is left out
        // entirely in either case instead of being sent blank.
        if (!TextUtils.isEmpty(search))
            request.addParam("search", search);
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listCoursewaresV2(String coursewareGroupId, final String search, int startPos, int endPos,
                                  ResponseCallback<CoursewareListResponse> callback) {
        // The version marker is joined onto the group id, so for id "42" the suffix becomes
        // "42/V2" and "Coursewares" follows it. Other V2 methods put "V2" elsewhere in the path
        // ("V2/Move", "V2/Mine", "Inst/V2"), so each endpoint's placement has to be kept as
        // written.
        GetRequest<CoursewareListResponse> request = new GetRequest<>(getCoursewareGroupUrl(), coursewareGroupId + "/V2", CoursewareListResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("Coursewares");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        if (!TextUtils.isEmpty(search))
            request.addParam("search", search);
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void moveCoursewares(String courseWareGroupId, List<SCoursewares> coursewares, ResponseCallback<BaseResponse> callback) {
        // "Move" fills the suffix slot, and no group id appears in the path; the target group
        // travels in the body instead.
        GetRequest<BaseResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Move", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.build();
        SMoveCoursewareArgu moveCoursewareArgu = new SMoveCoursewareArgu();
        // The body pairs the destination group id with the coursewares to move. The list is
        // assigned as passed, not copied.
        moveCoursewareArgu.coursewareGroupId = courseWareGroupId;
        moveCoursewareArgu.coursewares = coursewares;
        request.setBody(new gson_SMoveCoursewareArgu(moveCoursewareArgu));
        // Signed as an update, like moveCoursewaresV2, which differs only by the "V2/Move" suffix.
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void moveCoursewaresV2(String courseWareGroupId, List<SCoursewares> coursewares, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "V2/Move", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.build();
        SMoveCoursewareArgu moveCoursewareArgu = new SMoveCoursewareArgu();
        moveCoursewareArgu.coursewareGroupId = courseWareGroupId;
        moveCoursewareArgu.coursewares = coursewares;
        request.setBody(new gson_SMoveCoursewareArgu(moveCoursewareArgu));
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void listMyPapers(int nStartPos, int nEndPos, String search, eCategoryType categoryType, ResponseCallback<PapersResponse> callback) {

        // The path is built from "Mine", then "All", then "Coursewares", in that order, to address
        // the caller's own papers across all groups.
        GetRequest<PapersResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Mine", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("All");
        request.addPathSegment("Coursewares");
        request.addParam("startPos", nStartPos);
        request.addParam("endPos", nEndPos);
        // Unlike listCoursewares, search is added unconditionally, so what a null search produces
        // depends on addParam.
        request.addParam("search", search);
        // The category filter is optional and sent as the enum's toString() only when given.
        if (categoryType != null) {
            request.addParam("categoryType", categoryType.toString());
        }

        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listMyCoursewareGroups(int nStartPos, int nEndPos, String search, ResponseCallback<CoursewareGroupsListResponse> callback) {

        // The path is "Mine" followed by "CoursewareGroups". This version takes no category
        // filter; listMyCoursewareGroupsV2 adds one.
        GetRequest<CoursewareGroupsListResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Mine", CoursewareGroupsListResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("CoursewareGroups");
        request.addParam("startPos", nStartPos);
        request.addParam("endPos", nEndPos);
        request.addParam("search", search);
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listMyCoursewareGroupsV2(int nStartPos, int nEndPos, String search, eCategoryType categoryType,
                                         ResponseCallback<CoursewareGroupsListResponse> callback) {

        // Same query as listMyCoursewareGroups under the "V2/Mine" suffix, plus an optional
        // categoryType parameter.
        GetRequest<CoursewareGroupsListResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "V2/Mine", CoursewareGroupsListResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("CoursewareGroups");
        request.addParam("startPos", nStartPos);
        request.addParam("endPos", nEndPos);
        request.addParam("search", search);
        if (categoryType != null) {
            request.addParam("categoryType", categoryType.toString());
        }
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listInstPapersV2(int startPos, int endPos, String search, eCategoryType categoryType, ResponseCallback<PapersResponse> callback) {
        // The institution-wide counterpart of listMyPapers: "Inst/V2" then "Coursewares", with no
        // "All" segment.
        GetRequest<PapersResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Inst/V2", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("Coursewares");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("search", search);
        if (categoryType != null) {
            request.addParam("categoryType", categoryType.toString());
        }

        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listInstPapers(int startPos, int endPos, String search, eCategoryType categoryType, ResponseCallback<PapersResponse> callback) {
        // Identical to listInstPapersV2 except for the "Inst" suffix without the version marker.
        GetRequest<PapersResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Inst", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("Coursewares");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("search", search);
        if (categoryType != null) {
            request.addParam("categoryType", categoryType.toString());
        }

        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listInstCoursewareGroupsV2(int startPos, int endPos, String search, eCategoryType categoryType, ResponseCallback<CoursewareGroupsListResponse> callback) {
        // Lists the institution's groups rather than its papers; there is no non-V2 counterpart in
        // this class.
        GetRequest<CoursewareGroupsListResponse> request = new GetRequest<>(getCoursewareGroupUrl(), "Inst/V2", CoursewareGroupsListResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment("CoursewareGroups");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("search", search);
        if (categoryType != null) {
            request.addParam("categoryType", categoryType.toString());
        }
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void listCoursewareBySort(String coursewareGroupId, eContentType ContentType, String CategoryTypeId
            , String sort, ResponseCallback<BaseResponse> callback) {
        // The raw GetRequest type lets a BaseResponse callback be attached to a request built with
        // PapersResponse.class; the compiler checks neither type against the other.
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), coursewareGroupId + "/Courseware", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        // ContentType is dereferenced without a null check, so a null value throws
        // NullPointerException before anything is sent. The resulting path is
        // {groupId}/Courseware/{contentType}/{categoryTypeId}/Sort/{sort}.
        request.addPathSegment(ContentType.toString());
        request.addPathSegment(CategoryTypeId);
        request.addPathSegment("Sort");
        request.addPathSegment(sort);
        request.build();
        // Signed as an update, not a read.
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void listCoursewareBySortV2(String coursewareGroupId, eContentType ContentType, String CategoryTypeId
            , String sort, ResponseCallback<BaseResponse> callback) {
        // Same segments as listCoursewareBySort, with "V2" placed between the group id and
        // "Courseware".
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), coursewareGroupId + "/V2/Courseware", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(ContentType.toString());
        request.addPathSegment(CategoryTypeId);
        request.addPathSegment("Sort");
        request.addPathSegment(sort);
        request.build();
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void listCategoryBySort(String CategoryTypeId, String sort, ResponseCallback<BaseResponse> callback) {
        // Produces Category/{categoryTypeId}/Sort/{sort}, with no content type or group in the
        // path.
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), "Category", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(CategoryTypeId);
        request.addPathSegment("Sort");
        request.addPathSegment(sort);
        request.build();
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void listCategoryFiltered(String CategoryTypeId, eContentType ContentType, String sort, eCategoryType CategoryType, ResponseCallback<BaseResponse> callback) {
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), "Category", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(CategoryTypeId);
        // The content-type segment is optional. When ContentType is null the path collapses to the
        // same shape as listCategoryBySort, and only the categoryType query parameter can
        // distinguish the two requests.
        if (ContentType != null) {
            request.addPathSegment(ContentType.toString());
        }
        request.addPathSegment("Sort");
        request.addPathSegment(sort);
        if (CategoryType != null) {
            request.addParam("categoryType", CategoryType.toString());
        }

        request.build();
        request.setSigner(RequestSigner.update());
        this.execute(request);
    }

    public void addCoursePublic(String CategoryTypeId, String CoursewareId, eContentType ContentType, String sort, eCategoryType CategoryType, ResponseCallback<BaseResponse> callback) {
        // Produces Add/CoursePublic/{categoryTypeId}/{coursewareId}/{contentType}/{sort}.
        // ContentType must be non-null because toString() is called on it without a check.
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), "Add/CoursePublic", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(CategoryTypeId);
        request.addPathSegment(CoursewareId);
        request.addPathSegment(ContentType.toString());
        request.addPathSegment(sort);
        if (CategoryType != null) {
            request.addParam("categoryType", CategoryType.toString());
        }
        request.build();
        // Signed with RequestSigner.create().
        request.setSigner(RequestSigner.create());
        this.execute(request);
    }

    public void moveCoursePublic(String CategoryTypeId, String CoursewareId, eContentType ContentType, String sort, int CoursewareGroupId, ResponseCallback<BaseResponse> callback) {
        // Same four path segments as addCoursePublic, under "Move/CoursePublic".
        GetRequest request = new GetRequest<>(getCoursewareGroupUrl(), "Move/CoursePublic", PapersResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(CategoryTypeId);
        request.addPathSegment(CoursewareId);
        request.addPathSegment(ContentType.toString());
        request.addPathSegment(sort);
        // The destination group is an int sent as a query parameter, not a path segment, unlike
        // the String group ids elsewhere in this class.
        request.addParam("coursewareGroupId", CoursewareGroupId);
        request.build();
        request.setSigner(RequestSigner.create());
        this.execute(request);
    }

}
