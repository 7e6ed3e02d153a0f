package com.quanevan.service.message;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.message.model.MessageDotsResponse;
import com.quanevan.service.message.model.MessageResponse;
import com.quanevan.service.message.model.SDotsConfirmArgu;
import com.quanevan.service.message.model.UnReadMsgResponse;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.message.model.eMessage;
import com.quanevan.service.message.model.gson.gson_DotsConfirmArgu;

import java.util.List;

/**
 * Every request here gets the constructor's handler, a callback and a sign type, and calls
 * useSession() before enqueue. Paths are relative to getServiceUrl().
 */
public class MessageService extends BaseService {

    public MessageService(Handler handler) {
        super(handler);
    }

    @Override
    public String getServiceUrl() {
        return ServiceUrls.current.MessageServiceBaseUrl + "/message";
    }

    /***
     * 将消息标记为已读
     * @param otherInfoMessageIds 其它消息的ID，multi-id形式
     * @param circleMessageIds 圈信息的ID，multi-id形式
     */
    public void markRead(String otherInfoMessageIds, String circleMessageIds, ResponseCallback<BaseResponse> callback) {
        // The path becomes Messages/Read/{otherInfoMessageIds}/{circleMessageIds}. The two id
        // lists are positional, so swapping the arguments swaps which lists are marked read.
        PostRequest request = new PostRequest<BaseResponse>(getServiceUrl(), "Messages", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath("Read");
        request.appendPath(otherInfoMessageIds);
        request.appendPath(circleMessageIds);
        // Calls that change state use the update signer; the read calls below use query.
        request.setSignType(RequestSigner.update());
        request.useSession();
        enqueue(request);
    }

    /***
     * 获取用户的未读消息数
     */
    public void getUnReadCount(ResponseCallback<UnReadMsgResponse> callback) {
        // Path is Messages/Count with no parameters; the three counts come back separately.
        PostRequest request = new PostRequest<UnReadMsgResponse>(getServiceUrl(), "Messages", UnReadMsgResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath("Count");
        request.setSignType(RequestSigner.query());
        request.useSession();
        enqueue(request);
    }

    /***
     * 获取所有的有更新的点点点
     */
    public void getDots(ResponseCallback<MessageDotsResponse> callback) {
        // A null type leaves out the dotType parameter, so the request covers every dot type.
        getDotsByType(null, callback);
    }

    /***
     * 获取和某种类型有关的点点点
     */
    public void getDotsByType(eDotType type, ResponseCallback<MessageDotsResponse> callback) {
        PostRequest request = new PostRequest<MessageDotsResponse>(getServiceUrl(), "Dots", MessageDotsResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        if (type != null) {
            // eDotType does not override toString, so the constant name is sent, e.g.
            // "book_update". Renaming a constant changes what the server receives.
            request.addParam("dotType", type.toString());
        }
        request.setSignType(RequestSigner.query());
        request.useSession();
        enqueue(request);
    }

    /***
     * 确认点点点
     * @param dotIds 点点点ID
     */
    public void confirmDots(List<String> dotIds, ResponseCallback<BaseResponse> callback) {
        // The dot ids go in the body, wrapped as gson_DotsConfirmArgu.DotsConfirmArgu, not in the
        // path or parameters.
        GetRequest request = new GetRequest<BaseResponse>(getServiceUrl(), "Dots/Read", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSignType(RequestSigner.update());
        request.useSession();
        gson_DotsConfirmArgu param = new gson_DotsConfirmArgu();
        param.DotsConfirmArgu = new SDotsConfirmArgu(dotIds);
        request.setBody(param);
        enqueue(request);
    }

    /***
     * 获取消息列表
     * @param startPos 消息开始的位置
     * @param endPos 消息结束的位置
     * @param messageType 消息的类型，具体见eMessage.eMessageType
     * @param messageStatus 消息的状态，具体见eMessage.eMessageStatus
     */
    public void getMessages(int startPos, int endPos, @eMessage.eMessageType String messageType, @eMessage.eMessageStatus String messageStatus, ResponseCallback<MessageResponse> callback) {
        // Same parameters as getMessageHistory, but only here does lint check messageType and
        // messageStatus against the eMessage constants.
        PostRequest request = new PostRequest<MessageResponse>(getServiceUrl(), "Messages", MessageResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.useSession();
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("mt", messageType);
        request.addParam("ms", messageStatus);
        request.setSignType(RequestSigner.query());
        enqueue(request);
    }

    /***
     *获取消息列表
     * @param startPos 消息开始的位置
     * @param endPos 消息结束的位置
     * @param messageType 消息的类型，具体见eMessage.eMessageType
     * @param messageStatus 消息的状态，具体见eMessage.eMessageStatus
     */
    public void getMessageHistory(int startPos, int endPos, String messageType, String messageStatus, ResponseCallback<MessageResponse> callback) {
        // Same request as getMessages except for the Messages/History path. Its type and status
        // strings get no lint check, so callers must pass eMessage constants themselves.
        PostRequest request = new PostRequest<MessageResponse>(getServiceUrl(), "Messages/History", MessageResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.useSession();
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.addParam("mt", messageType);
        request.addParam("ms", messageStatus);
        request.setSignType(RequestSigner.query());
        enqueue(request);
    }
}
