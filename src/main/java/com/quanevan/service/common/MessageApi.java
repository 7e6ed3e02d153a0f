/*
 * Message and community facade. Inbox calls go either to a private MessageService or, for the
 * offset variant, to a request built by hand on the message service URL. Moment calls go through
 * the FacadeService helpers under the social base URL, since baseUrl is not overridden. Because
 * CourseService hands out one instance under three names, the MessageService delegate is shared by
 * all of them.
 */
package com.quanevan.service.common;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.community.model.MomentResponse;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.service.message.MessageService;
import com.quanevan.service.message.model.MessageResponse;
import com.quanevan.service.social.model.HaveCommunityMomentResponse;

/**
 * Messages (handed on to MessageService) and community moments. Reached as
 * CourseService.messageService / momentService / communityService.
 */
public class MessageApi extends FacadeService {
    /**
     * Created with a null handler, so requests it sends keep only a Handler they already had.
     */
    private final MessageService messages = new MessageService(null);

    public void getMessages(int startPos, int endPos, String messageType, String messageStatus, ResponseCallback<MessageResponse> callback) {
        // Pages the inbox through MessageService; the type and status strings are passed on
        // unchanged.
        messages.getMessages(startPos, endPos, messageType, messageStatus, callback);
    }

    /**
     * Messages counted from the newest one already shown: message/Messages/Offset.
     */
    public void getMessagesByOffset(int startPos, int endPos, String messageType, String messageStatus, ResponseCallback<MessageResponse> callback) {
        // Does not go through call: the base URL comes from ServiceUrls.current with /message
        // appended, and the route is relative to that.
        ServiceRequest<MessageResponse> request = new ServiceRequest<>(ServiceUrls.current.MessageServiceBaseUrl + "/message", "Messages/Offset", MessageResponse.class);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        // The server takes the short names mt and ms here. Each value is added even when null,
        // because there is no null check.
        request.addParam("mt", messageType);
        request.addParam("ms", messageStatus);
        // Signed with the query signer, and requireToken is not invoked in this method, unlike
        // requests built by call.
        request.setSigner(RequestSigner.query());
        request.setCallback(callback);
        sendRequest(request);
    }

    public void markRead(String otherInfoMessageIds, String circleMessageIds, ResponseCallback<BaseResponse> callback) {
        // Both id lists are passed as single strings, exactly as the caller gives them.
        messages.markRead(otherInfoMessageIds, circleMessageIds, callback);
    }

    /**
     * No target id is sent, so the moments are not limited to one group.
     */
    public void getMoments(eMomentType momentType, eTargetType targetType, int startPos, int endPos, ResponseCallback<MomentResponse> callback) {
        get("community/Moments", MomentResponse.class, callback, "momentType", momentType, "targetType", targetType,
                "startPos", startPos, "endPos", endPos);
    }

    /**
     * The groupId is sent under the query name targetId; a null groupId drops it, which makes this
     * call the same as the overload without it.
     */
    public void getMoments(String groupId, eMomentType momentType, eTargetType targetType, int startPos, int endPos, ResponseCallback<MomentResponse> callback) {
        get("community/Moments", MomentResponse.class, callback, "targetId", groupId, "momentType", momentType, "targetType", targetType,
                "startPos", startPos, "endPos", endPos);
    }

    /**
     * Publishes a notice or moment with a title and text to the given audience.
     */
    public void publishMoment(eMomentType momentType, eTargetType targetType, String title, String content, ResponseCallback<BaseResponse> callback) {
        // The map is posted as the body without wrap, unlike the wrapped bodies in CourseApi. Null
        // fields stay in the map.
        java.util.Map<String, Object> moment = new java.util.HashMap<>();
        moment.put("momentType", momentType);
        moment.put("targetType", targetType);
        moment.put("title", title);
        moment.put("content", content);
        post("community/Moment", moment, BaseResponse.class, callback);
    }

    /**
     * Asks whether the institution has any community moment; a null instId is left out of the
     * query.
     */
    public void haveCommunityMoment(String instId, ResponseCallback<HaveCommunityMomentResponse> callback) {
        get("community/HaveMoment", HaveCommunityMomentResponse.class, callback, "instId", instId);
    }
}
