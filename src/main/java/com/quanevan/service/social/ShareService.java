/*
 * Builds and sends the client's share-related HTTP calls. These cover category listing and
 * management, public, group, user and teacher share queries, likes, audits, recommendations,
 * assignments and content binding. Each method creates a GetRequest or PostRequest from
 * getServiceUrl plus an endpoint name, then attaches the inherited handler and the caller's
 * callback. It adds path segments, query parameters or a JSON body, sets the verb with a
 * RequestSigner value, often calls requireToken, and passes the request to sendRequest. The verb
 * comes from setMethod, not from the request class, and every call that carries a body is built on
 * GetRequest and sent as POST or PUT. Every method returns void, so results reach the caller only
 * through the callback.
 */
package com.quanevan.service.social;

import android.os.Handler;
import android.text.TextUtils;

import com.quanevan.service.ai.model.DialogueShareInfoResponse;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ShareOption;
import com.quanevan.service.media.model.WordBookCategoryListResponse;
import com.quanevan.service.social.model.AgcResponse;
import com.quanevan.service.social.model.AmuseLearnCategoriesResponse;
import com.quanevan.service.social.model.AssignedSharesResponse;
import com.quanevan.service.social.model.BindBookResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.CategoryResponse;
import com.quanevan.service.social.model.ExamArgu;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.LikeResponse;
import com.quanevan.service.social.model.LikeShareResponse;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.ProductShareResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SShareCountArgu;
import com.quanevan.service.social.model.SerialDaysResponse;
import com.quanevan.service.social.model.ShareCountResponse;
import com.quanevan.service.social.model.ShareResponse;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.SolventShareResponse;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.social.model.course.eRecordType;
import com.quanevan.service.social.model.eActionType;
import com.quanevan.service.social.model.eAuditStatusType;
import com.quanevan.service.social.model.eCategoryType;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eMediaType;
import com.quanevan.service.social.model.ePersonalType;
import com.quanevan.service.social.model.eProjectType;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eShareGroupType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.service.social.model.eUserShareRankType;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.service.social.model.gson_CategoryArgu;
import com.quanevan.service.social.model.gson_CategoryArguCustom;
import com.quanevan.service.social.model.gson_ContentBindUserArgu;
import com.quanevan.service.social.model.gson_ExamArgu;
import com.quanevan.service.social.model.gson_InstGroupShareArgu;
import com.quanevan.service.social.model.gson_Like;
import com.quanevan.service.social.model.gson_RecommendStoriesArgu;
import com.quanevan.service.social.model.gson_ShareAuditArgu;
import com.quanevan.service.social.model.gson_ShareCountArgu;
import com.quanevan.service.social.model.gson_ShareMediaOption;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;
import com.quanevan.service.social.model.task.ShareStatisticsResponse;
import com.quanevan.service.user.model.OpusesResponse;
import com.quanevan.service.user.model.eQueryOpusParam;
import com.quanevan.service.user.model.eSubjectType;

import java.util.List;

/**
 * Declares no fields of its own. Every method works only with the handler inherited from
 * BaseService and a new request object per call, so one instance can issue many calls without them
 * sharing request state.
 */
public class ShareService extends BaseService {

    /**
     * The Handler goes straight to BaseService. Every method then sets the inherited handler field
     * on its request before sending it.
     */
    public ShareService(Handler httpHandler) {
        super(httpHandler);
    }

    /**
     * Reads ServiceUrls.config.SocialServiceBaseUrl on each call, so a later change to that config
     * value affects every later request. Each method passes this result as the first constructor
     * argument, so the base URL plus "/share" prefixes every endpoint in this class.
     */
    @Override
    public String getServiceUrl() {
        return ServiceUrls.config.SocialServiceBaseUrl + "/share";
    }

    /**
     * Sent as a path segment through toString in getPublicShares, getPublicStoryShares and
     * getTeacherShares. The enum does not override toString, so the segment is the constant's name
     * exactly: weekHottest is sent as "weekHottest". Renaming a constant therefore changes the URL
     * the server sees.
     */
    public enum EStoryType {
        hottest, weekHottest, monthHottest, lastMonthHottest, newest, recommend, all, month, day
    }

    /**
     * 获取星球分区
     *
     * @param ct            分区内容类型,可为空
     * @param startPos      元素起始游标
     * @param endPos        元素结束游标
     */
    public void getCategories(eCategoryType ct, int startPos, int endPos, ResponseCallback<CategoriesResponse> callback) {
        // No requireToken call is made here, unlike most methods in this class. Both cursors are
        // always sent, while ct is added only when non-null, so passing null simply leaves the
        // parameter out.
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "Categories", CategoriesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        if (ct != null)
            request.addParam("ct", ct.toString());


        // RequestSigner.get() sets the verb, so this PostRequest goes out as a GET. The class name
        // of the request object does not decide the verb anywhere in this file.
        request.setMethod(RequestSigner.get());
        sendRequest(request);
    }

    /**
     * Uses the same Category/{id}/Shares route as getCategoryShares, but fixes ct to
     * ExaminationPaper. It also always adds search, even when null or empty, while
     * getCategoryShares drops an empty search.
     */
    public void getExaminationPaperShares(String categoryId, String searchKeyword, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        GetRequest request = new GetRequest<SharesResponse>(getServiceUrl(), "Category", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        // Segments are added in call order, so after "Category" the path carries the category id
        // and then "Shares".
        request.addPathSegment(categoryId);
        request.addPathSegment("Shares");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("search", searchKeyword);
        request.addParam("ct", eContentType.ExaminationPaper.toString());

        request.setMethod(RequestSigner.get());

        // requireToken comes after setMethod here, but postLike calls them in the reverse order.
        // Across the class the only fixed rule is that both happen before sendRequest.
        request.requireToken();

        sendRequest(request);
    }

    /**
     * 获取一个学校的分区里面下一级目录
     * categoryId为空时不拼接到路径中
     *
     * @param height     查询参数 h
     * @param categoryId 分区编号
     */
    public void getSchoolCategoryShares(int startPos, int endPos, int height, String categoryId, ResponseCallback<CategoriesResponse> callback) {
        // The path is built as Shares, then School, Categorys and, if given, the category id. Only
        // null is checked, so an empty categoryId string is still passed to addPathSegment.
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "Shares", CategoriesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addPathSegment("School");
        request.addPathSegment("Categorys");
        if (categoryId != null)
            request.addPathSegment(categoryId);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("h", height);
        request.setMethod(RequestSigner.get());
        sendRequest(request);
    }

    /**
     * 获取一个学校的分区里面下一级目录,h 为 0
     *
     * @param categoryId 分区编号
     */
    public void getSchoolCategorySharesDefault(int startPos, int endPos, String categoryId, ResponseCallback<CategoriesResponse> callback) {
        getSchoolCategoryShares(startPos, endPos, 0, categoryId, callback);
    }

    /**
     * 获取分享作品的视频
     */
    public void getAgcVideos(eContentType contentType, String shareId, ResponseCallback<BaseResponse> callback) {
        // Builds AgcVideo, an optional content type, then shareId. When contentType is null its
        // segment is skipped and shareId becomes the first segment. No token requirement is set.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "AgcVideo", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        if (contentType != null) {
            request.addPathSegment(contentType.toString());
        }
        request.addPathSegment(shareId);

        request.setMethod(RequestSigner.get());
        sendRequest(request);
    }

    /**
     * 获取公开分享的作品
     *
     * @param startPos 元素起始游标
     * @param endPos   元素结束游标
     * @param mt       媒体类型
     * @param storyType 作品排序类型
     */
    public void getPublicShares(int startPos, int endPos, eMediaType mt, EStoryType storyType, ResponseCallback<SharesResponse> callback) {
        // mt is concatenated into the endpoint name rather than added with addPathSegment, and
        // mt.toString() throws NullPointerException when mt is null. storyType is appended after
        // the cursors are added, giving PublicShares/<mt>/<storyType>.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "PublicShares/" + mt.toString(), SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addPathSegment(storyType.toString());

        request.setMethod(RequestSigner.get());
        sendRequest(request);
    }

    /**
     * 查询公开分享的故事
     *
     * @param type     作品排序类型
     */
    public void getPublicStoryShares(int startPos, int endPos, EStoryType type, boolean cache, ResponseCallback<SharesResponse> callback) {
        // This is the only request in the class built with the extra boolean constructor argument,
        // which passes the caller's cache flag through. The media part is fixed to "story" and the
        // type follows it. A null type throws NullPointerException before anything is sent.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "PublicShares/story", SharesResponse.class, cache);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(type.toString());
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setMethod(RequestSigner.get());

        request.requireToken();

        sendRequest(request);
    }

    /**
     * 分享一个媒体到分区
     *
     * @param so 包含媒体、目标、分区等参数
     */
    public void shareMedia(ShareOption so, ResponseCallback<BaseResponse> callback) {
        // The anonymous subclass's instance initializer runs during construction, so the body is
        // filled from so's fields at that moment. Reassigning so's fields afterwards does not
        // change the body. Seven fields are copied one to one, including nulls. so itself must be
        // non-null.
        GetRequest request = new GetRequest<BaseResponse>(getServiceUrl(), "ShareMedia", BaseResponse.class) {
            {
                gson_ShareMediaOption o = new gson_ShareMediaOption();
                o.ShareOption.mediaId = so.mediaId;
                o.ShareOption.shareType = so.shareType;
                o.ShareOption.contentType = so.contentType;
                o.ShareOption.destId = so.destId;
                o.ShareOption.categoryId = so.categoryId;
                o.ShareOption.index = so.index;
                o.ShareOption.shareGroupType = so.shareGroupType;

                setBody(o);
            }
        };
        request.setHandler(handler);
        request.setCallback(callback);
        // The GetRequest is sent as POST with the JSON body. Every body-carrying call in this
        // class follows the same pattern.
        request.setMethod(RequestSigner.post());
        request.requireToken();

        sendRequest(request);
    }

    @Deprecated
    public void shareMediaToFolder(final String mediaId, final ShareOption.eShareType shareType, final String destId,
                                   final eContentType contentType,
                                   ResponseCallback<BaseResponse> callback) {
        // Parameters are final because the anonymous initializer captures them. Unlike shareMedia,
        // index is fixed at "0", no categoryId is set, and shareGroupType is forced to myFolder,
        // so the caller cannot choose a group type.
        GetRequest request = new GetRequest<BaseResponse>(getServiceUrl(), "ShareMedia", BaseResponse.class) {
            {
                gson_ShareMediaOption o = new gson_ShareMediaOption();
                o.ShareOption.mediaId = mediaId;
                o.ShareOption.shareType = shareType;
                o.ShareOption.index = "0";
                o.ShareOption.contentType = contentType;
                o.ShareOption.destId = destId;

                o.ShareOption.shareGroupType = eShareGroupType.myFolder;
                setBody(o);
            }
        };
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());
        request.requireToken();

        sendRequest(request);
    }

    @Deprecated
    public void shareMediaToCategory(final String mediaId, final String categoryId, final ShareOption.eShareType shareType, final String destId,
                                     final eContentType contentType,
                                     final String index,
                                     ResponseCallback<ShareResponse> callback) {
        // Hits the same ShareMedia endpoint with POST as shareMedia, but the request is typed
        // ShareResponse instead of BaseResponse. shareGroupType is forced to myFolder even though
        // a categoryId is supplied.
        GetRequest request = new GetRequest<ShareResponse>(getServiceUrl(), "ShareMedia", ShareResponse.class) {
            {
                gson_ShareMediaOption o = new gson_ShareMediaOption();
                o.ShareOption.mediaId = mediaId;
                o.ShareOption.shareType = shareType;
                o.ShareOption.contentType = contentType;
                o.ShareOption.destId = destId;

                o.ShareOption.categoryId = categoryId;
                o.ShareOption.index = index;
                o.ShareOption.shareGroupType = eShareGroupType.myFolder;
                setBody(o);
            }
        };
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());
        request.requireToken();

        sendRequest(request);
    }

    /**
     * 给作品点赞
     *
     * @param id   actionType为flower时是shareId,否则是mediaId
     */
    public void likeShare(String id, eContentType type, eActionType actionType, int likePoint, ResponseCallback<LikeShareResponse> callback) {
        // Passes a null contentId, so for any action other than flower the like carries mediaId
        // and no contentId.
        likeShareContent(id, null, type, actionType, likePoint, callback);
    }

    /**
     * actionType为flower时id作为shareId,
     * 否则id作为mediaId并带上contentId
     */
    public void likeShareContent(String id, String contentId, eContentType type, eActionType actionType, int likePoint, ResponseCallback<LikeShareResponse> callback) {

        // Only one of shareId or mediaId is filled per like. For flower, a contentId passed in is
        // silently dropped. For example, id "s1", contentId "c1" and flower send shareId s1 with
        // no contentId. The same inputs with any other action send mediaId s1 and contentId c1.
        gson_Like like = new gson_Like();
        like.Like.actionType = actionType;
        like.Like.contentType = type;
        if (actionType == eActionType.flower) {
            like.Like.shareId = id;
        } else {
            like.Like.mediaId = id;
            like.Like.contentId = contentId;
        }

        // option is fixed to good for every like built here, so the amount is carried only by
        // point, taken from likePoint.
        like.Like.option = gson_Like.LIKE_OPTIONE.good;
        like.Like.point = likePoint;

        postLike(like, callback);

    }

    /**
     * Puts the share id into contentId rather than shareId and adds the studentId. The action and
     * content type are fixed to lectureLike and Lecture.
     */
    public void likeLectureShare(String shareId, String studentId, int likePoint, ResponseCallback<LikeShareResponse> callback) {

        gson_Like like = new gson_Like();
        like.Like.actionType = eActionType.lectureLike;
        like.Like.contentType = eContentType.Lecture;
        like.Like.contentId = shareId;
        like.Like.studentId = studentId;
        like.Like.point = likePoint;

        like.Like.option = gson_Like.LIKE_OPTIONE.good;

        postLike(like, callback);
    }

    /**
     * Has the same shape as likeLectureShare, using EvaluateFlower and Evaluate. option is never
     * assigned here, so the body keeps whatever value gson_Like gives that field by default.
     */
    public void likeEvaluateShare(String shareId, String studentId, int likePoint, ResponseCallback<LikeShareResponse> callback) {
        gson_Like like = new gson_Like();
        like.Like.actionType = eActionType.EvaluateFlower;
        like.Like.contentType = eContentType.Evaluate;
        like.Like.contentId = shareId;
        like.Like.studentId = studentId;
        like.Like.point = likePoint;

        postLike(like, callback);
    }

    /**
     * Every like method in this class ends here. Each one builds a gson_Like, and this method
     * posts it to the Like endpoint as the JSON body with a token requirement. A change to the
     * like route or verb belongs only in this method.
     */
    private void postLike(gson_Like like, ResponseCallback<LikeShareResponse> callback) {
        GetRequest request = new GetRequest(getServiceUrl(), "Like", LikeShareResponse.class);
        request.setBody(like);
        request.requireToken();

        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());

        sendRequest(request);

    }

    /**
     * 获取用户的分享
     *
     * @param userId    用户id
     * @param rankType  排行类型
     * @param mt        媒体类型,为空时不传
     * @param startPos  条目开始位置
     * @param endPos    条目结束位置
     */
    public void getUserShares(String userId, eUserShareRankType rankType, eQueryMeidaType mt, int startPos, int endPos,
                              ResponseCallback<SharesResponse> callback) {
        // userId goes into the path, and rankType is required: toString on null throws
        // NullPointerException. mediaType is optional and sent through String.valueOf, which for a
        // non-null enum gives the same text as toString.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "UserShares", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(userId);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("rt", rankType.toString());

        if (mt != null) {
            request.addParam("mediaType", String.valueOf(mt));
        }

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取作品审核列表
     *
     * @param auditStatus 查询审核状态
     * @param startPos    起始位置
     * @param endPos      结束位置
     */
    public void getShareAudits(eAuditStatusType auditStatus, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // auditStatus becomes a path segment, so the listing is split by status in the URL, as in
        // ShareAudits/<status>. A null status throws NullPointerException.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "ShareAudits", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(auditStatus.toString());
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 作品审核
     */
    public void auditShare(String shareId, eAuditStatusType auditStatusType, String instId, String adminUserId, ResponseCallback<BaseResponse> callback) {
        // The body carries four values through setters: the share, its new audit status, the
        // institution and the admin user id. It is sent as POST with a token.
        GetRequest request = new GetRequest<BaseResponse>(getServiceUrl(), "ShareAudit", BaseResponse.class);

        gson_ShareAuditArgu auditArgu = new gson_ShareAuditArgu();
        auditArgu.ShareAuditArgu.setShareId(shareId);
        auditArgu.ShareAuditArgu.setAuditStatusType(auditStatusType);
        auditArgu.ShareAuditArgu.setInstId(instId);
        auditArgu.ShareAuditArgu.setUserId(adminUserId);

        request.setBody(auditArgu);
        request.requireToken();

        request.setHandler(handler);
        request.setCallback(callback);

        request.setMethod(RequestSigner.post());

        sendRequest(request);
    }

    /**
     * 获取老师的作品
     */
    public void getTeacherShares(eQueryMeidaType queryMeidaType, EStoryType storyType, int startPos, int endPos,
                                 ResponseCallback<SharesResponse> callback) {
        // Both enums become path segments, media type first and then story type. Neither may be
        // null, since both go through toString.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "TeacherShares", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.setMethod(RequestSigner.get());

        request.addPathSegment(queryMeidaType.toString());
        request.addPathSegment(storyType.toString());

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 移除分享的媒体
     *
     * @param shareId 作品id
     */
    public void removeShare(final String shareId, ResponseCallback<BaseResponse> callback) {
        // The DELETE verb, not a body, selects removal. shareId is the only segment after Remove.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Remove", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.setMethod(RequestSigner.delete());

        request.addPathSegment(shareId);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取groupId下的媒体作品列表
     *
     * @param mt       媒体类型
     * @param order    作为 status 参数传递,为空时不传
     */
    public void getGroupShares(String groupId, eQueryMeidaType mt, int startPos, int endPos, String order,
                               ResponseCallback<SharesResponse> callback) {
        // order is checked only against null, so an empty string is still sent as status.
        // getGroupSharesWorkcell and getGroupSharesV2 use TextUtils.isEmpty and leave it out
        // instead.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "GroupShares", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(groupId);
        request.addPathSegment(mt.toString());

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        if (order != null)
            request.addParam("status", order);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取groupId下的任务作品列表
     *
     * @param searchKey    查询关键字
     * @param order        作为 status 参数传递
     * @param workcellType 任务类型
     * @param doneStatus   完成状态
     */
    public void getGroupSharesWorkcell(String groupId, eQueryMeidaType mt, String searchKey, int startPos, int endPos, String order, eWorkcellType workcellType, eWorkcellDoneStatus doneStatus, ResponseCallback<SharesResponse> callback) {
        // Uses the same group id and media type path shape as getGroupShares. Each optional filter
        // is added only when present: strings through TextUtils.isEmpty, enums through a null
        // check.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "GroupSharesWorkcell", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(groupId);
        request.addPathSegment(mt.toString());

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        if (!TextUtils.isEmpty(order)) {
            request.addParam("status", order);
        }

        if (!TextUtils.isEmpty(searchKey)) {
            request.addParam("searchKey", searchKey);
        }
        if (workcellType != null) {
            request.addParam("workcellType", workcellType.toString());
        }
        if (doneStatus != null) {
            request.addParam("workcellDoneStatus", doneStatus.toString());
        }
        // Always sends question=1, and no parameter of this method can change or omit it.
        request.addParam("question", "1");
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取groupId下的媒体作品列表（第二版本）
     *
     * @param searchKey    查询关键字
     * @param order        作为 status 参数传递
     * @param workcellType 任务类型
     */
    public void getGroupSharesV2(String groupId, eQueryMeidaType mt, String searchKey, int startPos, int endPos, String order, eWorkcellType workcellType, ResponseCallback<SharesResponse> callback) {
        // Uses the endpoint GroupMySharesV2. Its filters match getGroupSharesWorkcell without
        // doneStatus and without the fixed question flag. Here searchKey is added before status.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "GroupMySharesV2", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(groupId);
        request.addPathSegment(mt.toString());

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        if (!TextUtils.isEmpty(searchKey)) {
            request.addParam("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(order)) {
            request.addParam("status", order);
        }
        if (workcellType != null) {
            request.addParam("workcellType", workcellType.toString());
        }
        request.requireToken();
        sendRequest(request);
    }

    /**
     * Moves one share within a group. The body names the group, the share, the new index and the
     * media type, and the call is a PUT to GroupShares/Sort.
     */
    public void sortGroupShares(String groupId, String shareId, String index, eQueryMeidaType mt, ResponseCallback<BaseResponse> callback) {
        GetRequest request = new GetRequest<SharesResponse>(getServiceUrl(), "GroupShares/Sort", SharesResponse.class);

        gson_InstGroupShareArgu shareArgu = new gson_InstGroupShareArgu();
        shareArgu.InstGroupShareArgu.setGroupId(groupId);
        shareArgu.InstGroupShareArgu.setShareId(shareId);
        shareArgu.InstGroupShareArgu.setIndex(index);
        shareArgu.InstGroupShareArgu.setMediaType(mt);

        request.setBody(shareArgu);
        request.requireToken();
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.put());
        sendRequest(request);
    }

    /**
     * 查询推荐作品
     */
    public void getRecommendShares(eQueryMeidaType mediaType, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // Three calls share the Recommend endpoint and differ by verb. GET here lists
        // recommendations by media type, DELETE with a share id in removeRecommendation removes
        // one, and POST with a body in recommendStories adds stories.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "Recommend", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addParam("mediaType", mediaType.toString());
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 删除推荐
     */
    public void removeRecommendation(String shareId, ResponseCallback<BaseResponse> callback) {
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Recommend", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        // The share id is the only segment, and DELETE selects removal.
        request.addPathSegment(shareId);
        request.setMethod(RequestSigner.delete());

        request.requireToken();

        sendRequest(request);
    }

    /**
     * 推荐故事
     *
     * @param index 未使用,每项的 index 固定为 "0"
     */
    public void recommendStories(List<SShare> shares, String index, ResponseCallback<BaseResponse> callback) {
        GetRequest request = new GetRequest<BaseResponse>(getServiceUrl(), "Recommend", BaseResponse.class);
        request.setHandler(handler);

        gson_RecommendStoriesArgu recommendStoriesArgu = new gson_RecommendStoriesArgu();
        // Each share adds one RecommendStory carrying only its shareId, in list order. For
        // example, two shares yield two entries. A null list throws NullPointerException in the
        // loop, and an empty list still sends the request with no stories.
        for (SShare share : shares) {
            gson_RecommendStoriesArgu.RecommendStory story = recommendStoriesArgu.createRecommendStory();
            story.index = "0";
            story.shareId = share.shareId;

            recommendStoriesArgu.RecommendStoriesArgu.recommendStories.add(story);
        }


        request.setBody(recommendStoriesArgu);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取作品的统计数量
     */
    public void getShareCount(SShareCountArgu item, ResponseCallback<ShareCountResponse> callback) {
        // The caller's SShareCountArgu is wrapped whole into gson_ShareCountArgu, so the item's
        // contents decide what is counted. It is sent as a POST body.
        GetRequest request = new GetRequest<ShareCountResponse>(getServiceUrl(), "ShareCount", ShareCountResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());

        gson_ShareCountArgu argu = new gson_ShareCountArgu(item);
        request.setBody(argu);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 查询活动风采作品
     *
     * @param mediaType      媒体类型,为空时不传
     * @param crowdScope     查询群体选择
     * @param queryTimeScope 查询时间选择
     * @param groupId        查询限定某个班
     * @param queryDate      查询日期
     */
    public void getStoryShares(eQueryMeidaType mediaType, eCrowdScope crowdScope, eTimeScope queryTimeScope, String groupId, String queryDate, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "StoryShares", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        // The crowd scope and time scope are required path segments, in that order. groupId and
        // queryDate are always added even when null, while mediaType is added only when non-null.
        request.addPathSegment(crowdScope.toString());
        request.addPathSegment(queryTimeScope.toString());

        request.addParam("groupId", groupId);
        request.addParam("queryDate", queryDate);
        if (mediaType != null)
            request.addParam("mediaType", mediaType.toString());

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 创建一个分区
     */
    public void addCategory(LSCategory category, ResponseCallback<CategoryResponse> callback, boolean isDubbing) {
        // Sends the category's title, desc and index, plus its categoryLogoUrl as pictureUrl.
        // isDubbing is written only when true, so a false argument leaves the field at
        // gson_CategoryArgu's default rather than setting it.
        GetRequest request = new GetRequest<CategoryResponse>(getServiceUrl(), "Category", CategoryResponse.class);
        gson_CategoryArgu argu = new gson_CategoryArgu();
        argu.CategoryArgu.title = category.title;
        argu.CategoryArgu.desc = category.desc;
        argu.CategoryArgu.index = category.index;
        argu.CategoryArgu.pictureUrl = category.categoryLogoUrl;

        if (isDubbing)
            argu.CategoryArgu.isDubbing = isDubbing;

        request.setBody(argu);
        request.setHandler(this.handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());

        request.requireToken();
        sendRequest(request);
    }

    public void addCustomCategory(LSCategory category, ResponseCallback<CategoryResponse> callback, String moudleId) {
        // Uses the addCategories endpoint and the Custom argument type. No picture URL is sent,
        // isDubbing is always false, and the moudleId parameter is sent as moduleId.
        GetRequest request = new GetRequest<CategoryResponse>(getServiceUrl(), "addCategories", CategoryResponse.class);
        gson_CategoryArguCustom argu = new gson_CategoryArguCustom();
        argu.CategoryArgu.title = category.title;
        argu.CategoryArgu.desc = category.desc;

        argu.CategoryArgu.index = category.index;
        argu.CategoryArgu.isDubbing = false;
        argu.CategoryArgu.moduleId = moudleId;

        request.setBody(argu);
        request.setHandler(this.handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.post());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 更新分区
     */
    public void updateCategory(LSCategory category, ResponseCallback<CategoryResponse> callback) {
        // Uses the same Category endpoint as addCategory, but with PUT and with the category id
        // set, which picks the category to update. isDubbing is never set here;
        // updateCategoryDubbing is the method that writes it.
        GetRequest request = new GetRequest<CategoryResponse>(getServiceUrl(), "Category", CategoryResponse.class);
        gson_CategoryArgu argu = new gson_CategoryArgu();
        argu.CategoryArgu.id = category.id;
        argu.CategoryArgu.title = category.title;
        argu.CategoryArgu.desc = category.desc;
        argu.CategoryArgu.index = category.index;
        argu.CategoryArgu.pictureUrl = category.categoryLogoUrl;

        request.setBody(argu);
        request.setHandler(this.handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.put());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * Unlike updateCategory, sends no pictureUrl and always writes isDubbing, whether true or
     * false.
     */
    public void updateCategoryDubbing(LSCategory category, boolean isDubbing, ResponseCallback<CategoryResponse> callback) {
        GetRequest request = new GetRequest<CategoryResponse>(getServiceUrl(), "Category", CategoryResponse.class);
        gson_CategoryArgu argu = new gson_CategoryArgu();
        argu.CategoryArgu.id = category.id;
        argu.CategoryArgu.title = category.title;
        argu.CategoryArgu.desc = category.desc;
        argu.CategoryArgu.index = category.index;
        argu.CategoryArgu.isDubbing = isDubbing;

        request.setBody(argu);
        request.setHandler(this.handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.put());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 删除分区
     */
    public void removeCategory(final String categoryId, ResponseCallback<BaseResponse> callback) {
        // categoryId is the only segment, and DELETE on the shared Category route selects removal.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Category", BaseResponse.class);
        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addPathSegment(categoryId);
        request.setMethod(RequestSigner.delete());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取配音分区列表
     */
    public void getDubbingCategories(int startPos, int endPos, boolean isDubbing, ResponseCallback<CategoriesResponse> callback) {
        // The boolean is sent as the literal text "true" or "false". getDubbingCategoriesByType
        // adds a ct value on top, and getPlateCategories fixes the flag to "false".
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "Categories", CategoriesResponse.class);

        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("isDubbing", isDubbing ? "true" : "false");

        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 通过内容类型获取配音分区列表
     */
    public void getDubbingCategoriesByType(int startPos, int endPos, boolean isDubbing, String type, ResponseCallback<CategoriesResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "Categories", CategoriesResponse.class);

        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("isDubbing", isDubbing ? "true" : "false");
        request.addParam("ct", type);

        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }


    public void getPlateCategories(int startPos, int endPos, String moudleId, ResponseCallback<CategoriesResponse> callback) {
        // Hits Categories/plate with isDubbing fixed to "false" and the moudleId parameter sent as
        // moduleId.
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "Categories/plate", CategoriesResponse.class);

        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("moduleId", moudleId);
        request.addParam("isDubbing", "false");

        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 分区排序
     */
    public void sortCategory(String categoryId, String sortId, ResponseCallback<BaseResponse> callback) {
        // Builds Category/{categoryId}/Sort/{sortId} with PUT and no body. For example, ids c1 and
        // s2 give the segments c1, Sort, s2 in that order.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Category", BaseResponse.class);
        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addPathSegment(categoryId);
        request.addPathSegment("Sort");
        request.addPathSegment(sortId);

        request.setMethod(RequestSigner.put());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 分区排序
     */
    public void sortCategoryItems(String categoryId, String sortId, String itemId, ResponseCallback<BaseResponse> callback) {
        // Works like sortCategory, with the item id appended as a fourth segment after sortId.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Category", BaseResponse.class);
        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addPathSegment(categoryId);
        request.addPathSegment("Sort");
        request.addPathSegment(sortId);
        request.addPathSegment(itemId);
        request.setMethod(RequestSigner.put());

        request.requireToken();

        sendRequest(request);
    }

    /**
     * 分区中的分享排序
     */
    public void sortCategoryShare(String categoryId, String shareId, String sortId, ResponseCallback<BaseResponse> callback) {
        // The share comes before Sort in the segment order: categoryId, Share, shareId, Sort,
        // sortId. This sort uses POST, while sortCategory and sortCategoryItems use PUT.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Category", BaseResponse.class);
        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addPathSegment(categoryId);
        request.addPathSegment("Share");
        request.addPathSegment(shareId);
        request.addPathSegment("Sort");
        request.addPathSegment(sortId);

        request.setMethod(RequestSigner.post());
        request.requireToken();

        sendRequest(request);
    }

    /**
     * 从指定分区中删除分享
     */
    public void removeCategoryShare(String categoryId, String shareId, ResponseCallback<BaseResponse> callback) {
        // Shares the categoryId/Share/shareId path with sortCategoryShare but stops before Sort
        // and uses DELETE.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Category", BaseResponse.class);
        request.setHandler(this.handler);
        request.setCallback(callback);

        request.addPathSegment(categoryId);
        request.addPathSegment("Share");
        request.addPathSegment(shareId);

        request.setMethod(RequestSigner.delete());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取指定分区中的分享列表
     * search为空时不传
     */
    public void getCategoryShares(String categoryId, String search, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // Built as a PostRequest sent with GET, while getExaminationPaperShares uses a GetRequest
        // for the same path. No ct is sent here, so results are not narrowed to one content type
        // by this method.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "Category", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.addPathSegment(categoryId);
        request.addPathSegment("Shares");
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        if (!TextUtils.isEmpty(search))
            request.addParam("search", search);

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取赠花记录
     *
     * @param id          作品或媒体的id
     * @param contentType 内容类型
     */
    public void getFlowered(String id, eContentType contentType, ResponseCallback<LikeResponse> callback) {
        // The id comes first and then the content type as segments. contentType must be non-null,
        // because toString is called on it.
        PostRequest request = new PostRequest<LikeResponse>(getServiceUrl(), "Flowered", LikeResponse.class);
        request.setHandler(handler);

        request.addPathSegment(id);
        request.addPathSegment(contentType.toString());
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 搜索学校的分享
     */
    public void getSchoolSharesBySearch(String search, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // search is always sent to Shares/School, even when null or empty.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "Shares/School", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addParam("search", search);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取作品列表
     *
     * @param categoryId 分区编号
     */
    public void getOpuses(eQueryMeidaType mediaType, String categoryId, eQueryOpusParam queryParam, int startPos, int endPos, ResponseCallback<OpusesResponse> callback) {
        // The delegate takes categoryId first and mediaType second, the reverse of this method's
        // order. Callers moving between the two must swap those arguments.
        getOpusesByContentType(categoryId, mediaType, queryParam, eCoursewareContentType.none, startPos, endPos, callback);
    }

    /**
     * 获取作品列表
     *
     * @param categoryId     分区编号
     * @param coursewareType 资源类型,为 none 时不传
     */
    public void getOpusesByContentType(String categoryId, eQueryMeidaType mediaType, eQueryOpusParam queryParam, eCoursewareContentType coursewareType, int startPos, int endPos, ResponseCallback<OpusesResponse> callback) {
        PostRequest request = new PostRequest<OpusesResponse>(getServiceUrl(), "Opuses", OpusesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // The category id is the single segment after Opuses. mediaType and queryParam are
        // required, because both go through toString.
        request.addPathSegment(categoryId);
        request.addParam("mediaType", mediaType.toString());
        request.addParam("q", queryParam.toString());
        // Compares the constant by identity, which is reliable for enums. A null coursewareType is
        // not none, so it reaches toString and throws NullPointerException.
        if (coursewareType != eCoursewareContentType.none) {
            request.addParam("coursewareContentType", coursewareType.toString());
        }
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setMethod(RequestSigner.get());

        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取用户的连续天数
     */
    public void getWorkcellDays(String userId, ResponseCallback<SerialDaysResponse> callback) {
        PostRequest request = new PostRequest<SerialDaysResponse>(getServiceUrl(), "Workcell/Days", SerialDaysResponse.class);

        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(userId);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取用户已发布的作业
     * startDate 同时作为 startDate 和 endDate 传递
     */
    public void getAssignedSharesByUser(String userId, int startPos, int endPos, String order, String searchKey, eWorkcellType workcellType, eQueryScope queryScope, eWorkcellDoneStatus doneStatus, eProjectType projectType, String startDate, ResponseCallback<AssignedSharesResponse> callback) {
        // Each filter is added only when present: strings through TextUtils.isEmpty, enums through
        // a null check. projectType goes out under the name queryProjectType.
        PostRequest request = new PostRequest<AssignedSharesResponse>(getServiceUrl(), "PublishedAssignments/Inst/User", AssignedSharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(userId);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        if (!TextUtils.isEmpty(searchKey)) {
            request.addParam("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(order)) {
            request.addParam("status", order);
        }
        if (workcellType != null) {
            request.addParam("workcellType", workcellType.toString());
        }
        if (queryScope != null) {
            request.addParam("queryScope", queryScope.toString());
        }
        if (doneStatus != null) {
            request.addParam("workcellDoneStatus", doneStatus.toString());
        }
        if (projectType != null) {
            request.addParam("queryProjectType", projectType.toString());
        }
        // Both checks test the same value, so startDate and endDate are sent together or not at
        // all. An empty startDate sends no date bounds.
        if (!TextUtils.isEmpty(startDate)) {
            request.addParam("startDate", startDate);
        }
        if (!TextUtils.isEmpty(startDate)) {
            request.addParam("endDate", startDate);
        }

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取用户的作业列表
     */
    public void getAssignmentsByUser(String userId, int startPos, int endPos, String searchKey, String order, eWorkcellType workcellType, eQueryScope queryScope, eWorkcellDoneStatus doneStatus, ResponseCallback<AssignedSharesResponse> callback) {
        // Takes searchKey before order, the reverse of getAssignedSharesByUser's positional order
        // for those two String arguments. This method has no project type or date filter.
        PostRequest request = new PostRequest<AssignedSharesResponse>(getServiceUrl(), "AssignmentsV3/Inst/User", AssignedSharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(userId);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        if (!TextUtils.isEmpty(searchKey)) {
            request.addParam("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(order)) {
            request.addParam("status", order);
        }
        if (workcellType != null) {
            request.addParam("workcellType", workcellType.toString());
        }
        if (queryScope != null) {
            request.addParam("queryScope", queryScope.toString());
        }
        if (doneStatus != null) {
            request.addParam("workcellDoneStatus", doneStatus.toString());
        }

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取班组的任务作品
     */
    public void getWorkcellGroupShares(int startPos, int endPos, String order, eProjectType projectType, ResponseCallback<SharesResponse> callback) {
        // Adds no path segments. Only the cursors and an optional project type and status are
        // sent.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "GroupSharesV2/workcell", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        if (projectType != null) {
            request.addParam("queryProjectType", projectType.toString());
        }

        if (!TextUtils.isEmpty(order)) {
            request.addParam("status", order);
        }

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取好友的分享
     *
     * @param mediaType 媒体类型,为空时不传
     */
    public void getFriendShares(String userId, String search, eQueryMeidaType mediaType, int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        // search is always sent. mediaType goes out as qmt only when non-null, while other methods
        // here name the media parameter mediaType.
        PostRequest request = new PostRequest<SharesResponse>(getServiceUrl(), "Shares/Friend", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(userId);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.addParam("search", search);
        if (mediaType != null) {
            request.addParam("qmt", String.valueOf(mediaType));
        }
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取指定内容的作品详情
     */
    public void getProductShare(String contentId, eContentType contentType, String category, ResponseCallback<ProductShareResponse> callback) {
        // Adds three segments in order: contentType, contentId and category. No token requirement
        // is set here.
        PostRequest request = new PostRequest<ProductShareResponse>(getServiceUrl(), "Workcell/Product", ProductShareResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(contentType.toString());
        request.addPathSegment(contentId);
        request.addPathSegment(category);

        request.setMethod(RequestSigner.get());

        sendRequest(request);
    }

    /**
     * 绑定课本,bookId为空时改为查询
     */
    public void bindBook(String bookId, eBindType bindType, ResponseCallback<BindBookResponse> callback) {
        // The bind type is the first segment in both branches, so bindType must be non-null either
        // way. For example, type X with bookId b1 sends X/b1 by POST, while a null or "" bookId
        // sends only X by GET.
        PostRequest request = new PostRequest<BindBookResponse>(getServiceUrl(), "Bind/Book", BindBookResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        if (!TextUtils.isEmpty(bookId)) {
            request.addPathSegment(bindType.toString());
            request.addPathSegment(bookId);
            request.setMethod(RequestSigner.post());
        } else {
            request.addPathSegment(bindType.toString());
            request.setMethod(RequestSigner.get());
        }

        sendRequest(request);
    }

    /**
     * 绑定课本,bookId为空时改为查询
     */
    public void requestBindBook(String bookId, eBindType type, ResponseCallback<BaseResponse> callback) {
        // Branches exactly as bindBook does. Only the request's response type differs:
        // BaseResponse instead of BindBookResponse.
        PostRequest request = new PostRequest<>(getServiceUrl(), "Bind/Book", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        if (!TextUtils.isEmpty(bookId)) {
            request.addPathSegment(type.toString());
            request.addPathSegment(bookId);
            request.setMethod(RequestSigner.post());
        } else {
            request.addPathSegment(type.toString());
            request.setMethod(RequestSigner.get());
        }

        sendRequest(request);
    }

    /**
     * 提交 Share/Solvent 请求
     */
    public void getSolventShare(String type, ResponseCallback<SolventShareResponse> callback) {
        // Sends POST with type as the only segment and no body. No token requirement is set.
        PostRequest request = new PostRequest<SolventShareResponse>(getServiceUrl(), "Share/Solvent", SolventShareResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(type);

        request.setMethod(RequestSigner.post());

        sendRequest(request);
    }


    /**
     * 查询媒体的作品详情
     */
    public void getProductionShareInfo(String mediaId, ResponseCallback<DialogueShareInfoResponse> callback) {
        // mediaId is the only segment after Share/Production.
        PostRequest request = new PostRequest<DialogueShareInfoResponse>(getServiceUrl(), "Share/Production", DialogueShareInfoResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(mediaId);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    public void getWordBookCategories(String wordType, ResponseCallback<WordBookCategoryListResponse> callback) {
        PostRequest request = new PostRequest<WordBookCategoryListResponse>(getServiceUrl(), "Word/Categories", WordBookCategoryListResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // The word type is sent under the parameter name wordBookType.
        request.addParam("wordBookType", wordType);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取付费书籍
     */
    public void getPaidBooks(String categoryId, int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        PostRequest request = new PostRequest<PapersResponse>(getServiceUrl(), "PaidBooks", PapersResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // categoryId is the single segment after PaidBooks, with the cursors as parameters.
        request.addPathSegment(categoryId);

        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * Wraps the ids twice, first in ExamArgu and then in gson_ExamArgu, and posts them as the
     * body. No token requirement is set.
     */
    public void getExamByIds(String[] ids, ResponseCallback<SharesResponse> callback) {
        ExamArgu examArgu = new ExamArgu();
        examArgu.ids = ids;

        GetRequest request = new GetRequest<SharesResponse>(getServiceUrl(), "getExamByIds", SharesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_ExamArgu(examArgu));
        request.setMethod(RequestSigner.post());
        sendRequest(request);
    }

    /**
     * 获取付费书籍的分类
     */
    public void getPaidBookCategories(eMainItemActionType type, ResponseCallback<AmuseLearnCategoriesResponse> callback) {
        // The route is the lowercase paidBooks/Categories with the action type as a segment,
        // separate from the PaidBooks listing above.
        PostRequest request = new PostRequest<AmuseLearnCategoriesResponse>(getServiceUrl(), "paidBooks/Categories", AmuseLearnCategoriesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        request.addPathSegment(type.toString());
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 查询 appBar 的分区目录
     */
    public void getAppBarCategories(eSubjectType type, ResponseCallback<CategoriesResponse> callback) {
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "appBar/categories", CategoriesResponse.class);
        request.setHandler(handler);
        request.addPathSegment(type.toString());
        // Both cursors are fixed at 0 whatever the caller wants. The subject type is the only
        // segment.
        request.addParam("startPos", 0);
        request.addParam("endPos", 0);
        request.setCallback(callback);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 查询相关分区列表
     */
    public void getRelationCategories(String type, int start, int end, ResponseCallback<CategoriesResponse> callback) {
        PostRequest request = new PostRequest<CategoriesResponse>(getServiceUrl(), "relation/categories", CategoriesResponse.class);
        request.setHandler(handler);
        // type is a plain String segment rather than an enum, so no toString call is needed and no
        // value check is made.
        request.addPathSegment(type);
        request.addParam("startPos", start);
        request.addParam("endPos", end);

        request.setCallback(callback);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取绘画列表
     */
    public void getPainterPapers(int startPos, int endPos, ResponseCallback<PapersResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "painter", PapersResponse.class);
        request.setHandler(handler);

        // Only the two cursors are sent; this listing has no filter or path segment.
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setCallback(callback);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 待办事项列表
     */
    public void getToDoTasks(int startPos, int endPos, ResponseCallback<SharesResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "toDoTasks", SharesResponse.class);
        request.setHandler(handler);

        // Only the two cursors are sent; this to-do list takes no filter or path segment.
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setCallback(callback);
        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    public void getShareStatistics(String startDate, String endDate, ResponseCallback<ShareStatisticsResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "ShareStatistics", ShareStatisticsResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // Both dates are sent as given, with no format check here.
        request.addParam("startDate", startDate);
        request.addParam("endDate", endDate);

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 获取任务回收率
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param startPos  起始位置
     * @param endPos    结束位置
     */

    public void getRecoveryRates(String startDate, String endDate, int startPos, int endPos,
                                 ResponseCallback<RecoveryRatesResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "taskNumber", RecoveryRatesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // Sends the date range and the cursors together to the taskNumber endpoint.
        request.addParam("startDate", startDate);
        request.addParam("endDate", endDate);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);

        request.setMethod(RequestSigner.get());
        request.requireToken();
        sendRequest(request);
    }

    public void addRecord(String shareId, String userId, String result, ResponseCallback<BaseResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "record", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);

        // Adds three segments in order, shareId, userId and result, sent as PUT with no body.
        request.addPathSegment(shareId);
        request.addPathSegment(userId);
        request.addPathSegment(result);
        request.setMethod(RequestSigner.put());
        request.requireToken();
        sendRequest(request);
    }

    /**
     * 绑定内容给用户
     *
     * @param contentId    内容id
     * @param timeout      超时时间
     */
    public void bindContentToUsers(String contentId, eContentType contentType, List<String> groupIds, List<String> userIds, ePersonalType personalType, eRecordType recordType, int timeout, ResponseCallback<BaseResponse> callback) {
        // The body lists both groupIds and userIds, so one call can bind the content to whole
        // groups and to single users together. The request is typed AgcResponse while the callback
        // is typed for BaseResponse.
        GetRequest request = new GetRequest<AgcResponse>(getServiceUrl(), "content/bind/user", AgcResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.requireToken();

        gson_ContentBindUserArgu contentBindUserArgu = new gson_ContentBindUserArgu();
        contentBindUserArgu.ContentBindUserArgu.contentId = contentId;
        contentBindUserArgu.ContentBindUserArgu.contentType = contentType;
        contentBindUserArgu.ContentBindUserArgu.groupIds = groupIds;
        contentBindUserArgu.ContentBindUserArgu.userIds = userIds;
        contentBindUserArgu.ContentBindUserArgu.personalType = personalType;
        contentBindUserArgu.ContentBindUserArgu.recordType = recordType;

        request.setBody(contentBindUserArgu);

        // The caller's timeout goes to the signer as the second argument, and the first is fixed
        // at DEFAULT_TIMEOUT. Every other call here uses the no-argument signer.
        request.setMethod(RequestSigner.post(RequestSigner.DEFAULT_TIMEOUT, timeout));

        sendRequest(request);
    }

    /**
     * Uses contentType.name(), which is always the declared constant name, while other methods use
     * toString(); the two give the same text unless the enum overrides toString. The path runs
     * content/user, then contentId, type and userId, sent with DELETE.
     */
    public void removeContentUser(String contentId, eContentType contentType, String userId, ResponseCallback<BaseResponse> callback) {
        PostRequest request = new PostRequest<>(getServiceUrl(), "content/user", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addPathSegment(contentId);
        request.addPathSegment(contentType.name());
        request.addPathSegment(userId);

        request.setMethod(RequestSigner.delete());
        request.requireToken();

        sendRequest(request);

    }
}
