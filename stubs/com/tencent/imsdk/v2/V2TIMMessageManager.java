// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMMessageManager. Creates custom
// messages, keeps the advanced listeners and "sends" a message by stamping it (id, time, self,
// target) and reporting success at once; there is no server behind it.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {

    static final V2TIMMessageManager instance = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        V2TIMMessage message = new V2TIMMessage();
        message.setElem(elem);
        return message;
    }

    /**
     * priority, onlineUserOnly and offlinePushInfo are ignored and a send never fails here, unlike
     * the SDK, where the message goes through the IM server and can end in onError.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String msgID = UUID.randomUUID().toString();
        message.setMsgID(msgID);
        message.setSelf(true);
        message.setTimestamp(System.currentTimeMillis() / 1000);
        message.setGroupID(groupID);
        message.setUserID(receiver);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return msgID;
    }
}
