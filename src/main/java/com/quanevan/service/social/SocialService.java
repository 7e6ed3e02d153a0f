/*
 * Wraps calls to two backends, the social service and the comment service, whose base URLs are
 * read from ServiceUrls on each call. Every method builds a tagged request with the caller's
 * callback, adds parameters or a body, picks a signer, calls prepare and hands it to the inherited
 * execute. switchStatus and updateRecInstStatus go to the social service. batchEvaluate,
 * shareInst, shareInstBySerial and getSingleEvaluate go to aicomment paths on the comment service.
 * gatherDates instead sends to a fixed host with its sign and token flags turned off.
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
import com.quanevan.service.recommend.model.RecInstArgu;
import com.quanevan.service.recommend.model.SingleEvaluateResponse;
import com.quanevan.service.recommend.model.SwitchResponse;
import com.quanevan.service.recommend.model.gson_RecInstArgu;
import com.quanevan.service.social.model.eReviewType;

import java.util.List;

public class SocialService extends BaseService {
    /**
     * Looked up on every call rather than cached, so each request uses the current
     * ServiceUrls.urls; getCommentBaseUrl below does the same.
     */
    private String getSocialBaseUrl(){
        return ServiceUrls.urls.SocialServiceBaseUrl;
    }
    private String getCommentBaseUrl(){
        return ServiceUrls.urls.CommentServiceBaseUrl;
    }

    public SocialService(Handler caller) {
        super(caller);
    }

    /**
     * 切换推荐状态
     * @param userNo        当前的用户编号
     * @param instId
     * @param registerPid
     * @param groupId
     * @param callback      回调方法
     */
    public void switchStatus(String userNo, String instId, String registerPid, String groupId, ResponseCallback<SwitchResponse> callback){
        PostRequest<SwitchResponse> postRequest = new PostRequest<>(getSocialBaseUrl(), "status/switch", SwitchResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(callback);
        // registerPid is sent under the name serverId, and userNo goes as userId; instId and
        // groupId keep their names.
        postRequest.addParam("serverId", registerPid);
        postRequest.addParam("instId", instId);
        postRequest.addParam("groupId", groupId);
        postRequest.addParam("userId", userNo);
        postRequest.setSigner(RequestSigner.defaultSign());
        postRequest.prepare();
        execute(postRequest);
    }

    /**
     * 更新社区关联课程状态
     * @param recServerId
     */
    public void updateRecInstStatus(String userNo, String instId, String recServerId, String groupId, int status, ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> getRequest = new GetRequest<>(getSocialBaseUrl(), "switch", BaseResponse.class);
        getRequest.setTag(tag);
        getRequest.setCallback(callback);
        getRequest.prepare();
        RecInstArgu recInstArgu = new RecInstArgu();
        // Integer.parseInt throws NumberFormatException if any of the four ids is null, empty or
        // not a decimal int, for example "12a", and this happens before any request is executed.
        recInstArgu.setUserId(Integer.parseInt(userNo));
        recInstArgu.setInstId(Integer.parseInt(instId));
        recInstArgu.setServerId(Integer.parseInt(recServerId));
        recInstArgu.setGroupId(Integer.parseInt(groupId));
        recInstArgu.setStatus(status);
        // The numeric argument object is wrapped in gson_RecInstArgu and set as the body of a GET
        // to the switch path, signed with the token signer.
        gson_RecInstArgu recInstArgument = new gson_RecInstArgu(recInstArgu);
        getRequest.setBody(recInstArgument);
        getRequest.setSigner(RequestSigner.tokenSign());
        execute(getRequest);
    }

    /**
     * 批量评测自动点评
     *
     * @param reviewType:  考试类型
     * @param groupId      :批量id
     * @param modelCallBack
     */
    public void batchEvaluate(eReviewType reviewType, String groupId, ResponseCallback<BaseResponse> modelCallBack){
        PostRequest<BaseResponse> postRequest = new PostRequest<>(getCommentBaseUrl(), "aicomment/batchEvaluate", BaseResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(modelCallBack);
        postRequest.addParam("eReviewType", reviewType.toString());
        // groupId is left out entirely when null or empty, so no groupId parameter is sent rather
        // than an empty one.
        if (!TextUtils.isEmpty(groupId)) {
            postRequest.addParam("groupId", groupId);
        }
        postRequest.setSigner(RequestSigner.tokenSign());
        postRequest.prepare();
        execute(postRequest);

    }

    /**
     * 发送分享内容
     * @param eReviewType  : 考试类型
     * @param ppt
     * @param modelCallBack
     */
    public void shareInst(eReviewType eReviewType, String ppt, ResponseCallback<BaseResponse>modelCallBack){
        PostRequest<BaseResponse> postRequest = new PostRequest<>(getCommentBaseUrl(), "aicomment/Inst/Share",BaseResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(modelCallBack);
        // ppt is passed to appendPath, so it goes into the URL rather than the parameters, while
        // date is sent with an empty value.
        postRequest.appendPath(ppt);
        postRequest.addParam("date","");
        postRequest.addParam("eReviewType",eReviewType.toString());
        postRequest.setSigner(RequestSigner.tokenSign());
        postRequest.prepare();
        execute(postRequest);
    }

    /**
     * Like shareInst, except that the path takes serialId and a startDate to endDate range
     * replaces the empty date parameter.
     */
    public void shareInstBySerial(eReviewType eReviewType, String serialId, String startDate, String endDate,ResponseCallback<BaseResponse>modelCallBack){
        PostRequest<BaseResponse> postRequest = new PostRequest<>(getCommentBaseUrl(), "aicomment/Inst/Share/Serial",BaseResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(modelCallBack);
        postRequest.appendPath(serialId);
        postRequest.addParam("startDate",startDate);
        postRequest.addParam("endDate", endDate);
        postRequest.addParam("eReviewType", eReviewType.toString());
        postRequest.setSigner(RequestSigner.tokenSign());
        postRequest.prepare();
        execute(postRequest);
    }

    /**
     * 获取单个评语
     *
     * @param nickname          :昵称
     * @param contentId         ：试卷编号
     * @param contentType       :内容类型
     * @param eReviewType       :评测类型
     * @param callback          :回调
     */
    public void getSingleEvaluate(String nickname, String contentId, eContentType contentType, eReviewType eReviewType, ResponseCallback<SingleEvaluateResponse> callback) {
        PostRequest<SingleEvaluateResponse> postRequest = new PostRequest<>(getCommentBaseUrl(), "aicomment/getSingleEvaluate", SingleEvaluateResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(callback);
        postRequest.addParam("nickname", nickname);
        postRequest.addParam("contentId", contentId);
        postRequest.addParam("contentType", contentType.toString());
        postRequest.addParam("eReviewType", eReviewType.toString());
        // Default signing here, as in switchStatus, whereas batchEvaluate and the share calls use
        // tokenSign.
        postRequest.setSigner(RequestSigner.defaultSign());
        postRequest.prepare();
        execute(postRequest);
    }

    /**
     * 上报日期列表
     * @param date
     * @param modelCallBack
     */
    public void gatherDates(List date,ResponseCallback<BaseResponse>modelCallBack){
        // Uses a fixed host instead of a base URL from ServiceUrls.
        GetRequest<BaseResponse> getRequest = new GetRequest<>("https://api.example", "ai/client/date/gather", BaseResponse.class);
        getRequest.setTag(tag);
        getRequest.setCallback(modelCallBack);
        // The list is set as the body as is, and its raw type accepts any element type.
        getRequest.setBody(date);
        getRequest.setSigner(RequestSigner.tokenSign());
        // Sign and token flags are both switched off for this request, which no other call in this
        // class does.
        getRequest.setSignEnabled(false);
        getRequest.setTokenEnabled(false);
        getRequest.prepare();
        execute(getRequest);
    }



}
