/*
 * Runs course command messaging over the IM group of the current course. sendCmd turns each
 * outgoing command into a custom message; it queues the message while no group is set, and
 * joinCourse sets the group and then sends the queue in order. Incoming messages arrive through
 * the registered SDK listener at onNewMessage, or at onOfflineMessages for history. parse turns
 * each custom element into a CourseIMRecData, and dispatch hands it to every receiver.
 * pendingMessages also serves as the lock guarding both the queue and groupId.
 */
package com.quanevan.ilive.manager;

import android.util.Log;

import com.quanevan.ilive.bean.CmdHelper;
import com.quanevan.ilive.bean.CourseIMRecData;
import com.quanevan.ilive.bean.IMCustomMsgBase;
import com.quanevan.ilive.bean.IMSendCallbackHelper;
import com.quanevan.ilive.bean.ImMessageReceiver;
import com.quanevan.ilive.bean.eCmdType;
import com.quanevan.ilive.bean.iReceiveImMessageHolder;
import com.quanevan.ilive.bean.msg.IIMMessage;
import com.quanevan.ilive.bean.msg.LSCustmIMMessageElem;
import com.quanevan.ilive.bean.msg.LSIMMessageElem;
import com.quanevan.ilive.bean.msg.LSTXV2IMMessage;
import com.quanevan.ilive.callback.CourseMessageListener;
import com.quanevan.ilive.callback.TIMResultCallback;
import com.quanevan.ilive.sender.PendingMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Module:   CourseIMManager
 *
 * Function: 课堂IM：在课堂群里收发自定义指令消息。收到的自定义元素解析为CourseIMRecData后分发给
 * 各接收者；进群前发送的指令先排队，进群后依次发出。
 */
public class CourseIMManager {

    private static final String TAG = "CourseIMManager";
    private static final CourseIMManager instance = new CourseIMManager();

    /**
     * Copy-on-write, so dispatch can iterate while receivers are added or removed on other
     * threads.
     */
    private final List<ImMessageReceiver> receivers = new CopyOnWriteArrayList<>();
    private final List<PendingMessage> pendingMessages = new ArrayList<>();
    /**
     * Null while no course is joined; in that state sendCmd queues instead of sending.
     */
    private String groupId;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onNewMessage(msg);
        }
    };

    public static CourseIMManager getInstance() {
        return instance;
    }

    /**
     * 进入课堂群：开始接收消息，并发出排队中的指令
     */
    public void joinCourse(String groupId) {
        List<PendingMessage> toSend;
        // The group is set and the queue drained under one lock, so a concurrent sendCmd either
        // lands in this batch or sees the group and sends directly.
        synchronized (pendingMessages) {
            this.groupId = groupId;
            toSend = new ArrayList<>(pendingMessages);
            pendingMessages.clear();
        }
        // Live messages are received only after this listener is added; quitCourse removes it.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        // Queued commands go out in the order sendCmd received them, and the sending happens
        // outside the lock.
        for (PendingMessage pending : toSend) {
            send(pending);
        }
    }

    public void quitCourse() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        synchronized (pendingMessages) {
            // Queued commands are dropped here, and their callbacks are never called.
            groupId = null;
            pendingMessages.clear();
        }
        // Every receiver is released and forgotten, so pages must register again for the next
        // course.
        for (ImMessageReceiver receiver : receivers) {
            receiver.release();
        }
        receivers.clear();
    }

    /**
     * 注册课堂消息接收者；返回值在退出页面时release
     */
    public iReceiveImMessageHolder addReceiver(CourseMessageListener listener) {
        ImMessageReceiver receiver = new ImMessageReceiver(listener);
        receivers.add(receiver);
        return receiver;
    }

    public void removeReceiver(iReceiveImMessageHolder holder) {
        // The holder is released even if it was never registered here.
        holder.release();
        receivers.remove(holder);
    }

    /**
     * 发送一条指令；callback收到TIMResult（code为0表示成功）
     */
    public void sendCmd(IMCustomMsgBase cmd, TIMResultCallback callback) {
        // An id that CMDList cannot parse is still sent, using UNKNOW's IM priority.
        eCmdType cmdType = com.quanevan.ilive.bean.CMDList.parse(cmd.cmd);
        if (cmdType == null) {
            cmdType = eCmdType.UNKNOW;
        }
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(cmd.toJsonByte());
        LSTXV2IMMessage message = new LSTXV2IMMessage(timMessage);
        // The IM priority comes from the command type, not from the caller.
        message.setMsgPriority(cmdType.timMsgPriority);
        PendingMessage pending = new PendingMessage(CmdHelper.needSendOffline(cmd.cmd), message, cmdType,
                new IMSendCallbackHelper(callback));
        synchronized (pendingMessages) {
            // With no group yet, the command waits for joinCourse, and its callback fires only
            // after that later send.
            if (groupId == null) {
                pendingMessages.add(pending);
                return;
            }
        }
        send(pending);
    }

    private void send(final PendingMessage pending) {
        // With a null receiver the SDK sends to groupId, read when send runs. onlineUserOnly is
        // the inverse of needOffline, so only commands that need offline delivery are kept for
        // members who are not online.
        V2TIMManager.getMessageManager().sendMessage(pending.message.getTIMMessage(), null, groupId,
                pending.message.getMsgPriority(), !pending.needOffline, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Successes are logged only for command types CmdHelper selects; failures
                        // are always logged.
                        if (CmdHelper.isWantedLog(pending.cmdType.id)) {
                            Log.d(TAG, "sent " + pending.cmdType);
                        }
                        if (pending.callback != null) {
                            // The callback receives the wrapper message, not the SDK's returned
                            // message.
                            pending.callback.onSuccess(pending.message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.w(TAG, "send " + pending.cmdType + " failed: " + code + " " + desc);
                        if (pending.callback != null) {
                            pending.callback.onError(code, desc);
                        }
                    }
                });
    }

    /**
     * 新消息：其中每个可识别的指令都分发给接收者
     */
    public void onNewMessage(V2TIMMessage msg) {
        // One SDK message can hold several custom elements, and each is dispatched in element
        // order.
        for (CourseIMRecData data : parse(new LSTXV2IMMessage(msg))) {
            dispatch(data);
        }
    }

    /**
     * 离线（历史）消息：同组指令只处理最新的一条，其余按优先级、时间分发
     */
    public void onOfflineMessages(List<V2TIMMessage> messages) {
        List<CourseIMRecData> all = new ArrayList<>();
        for (LSTXV2IMMessage message : LSTXV2IMMessage.creatListFromTIMMessages(messages)) {
            all.addAll(parse(message));
        }
        // Newest first, so the group check below keeps the latest command of each group: for two
        // group commands at t 100 and t 200, 200 is queued and 100 is skipped.
        Collections.sort(all, new Comparator<CourseIMRecData>() {
            @Override
            public int compare(CourseIMRecData a, CourseIMRecData b) {
                return Long.compare(b.t, a.t);
            }
        });
        // The queue then re-orders by CourseIMRecData.compareTo: lower priority value first, and
        // earlier t within the same priority.
        PriorityQueue<CourseIMRecData> queue = new PriorityQueue<>();
        for (CourseIMRecData data : all) {
            int cmd = data.cmd;
            data.SetOffline(true);
            // The group check uses cmd as read before SetOffline(true) was applied.
            if (CmdHelper.isGroupCmdType(cmd) && CmdHelper.isExistsInTheGroup(cmd, queue)) {
                continue;
            }
            queue.add(data);
        }
        while (!queue.isEmpty()) {
            // poll() takes the head each time; iterating a PriorityQueue directly would not follow
            // its order.
            dispatch(queue.poll());
        }
    }

    private List<CourseIMRecData> parse(IIMMessage message) {
        List<CourseIMRecData> result = new ArrayList<>();
        // Rewinding first lets the same message be parsed again from its first element.
        message.resetNextElem();
        LSIMMessageElem elem;
        while ((elem = message.getNextElem()) != null) {
            if (!(elem instanceof LSCustmIMMessageElem)) {
                continue;
            }
            CourseIMRecData data = CourseIMRecData.fromJson(((LSCustmIMMessageElem) elem).getData());
            // Non-JSON elements and unknown command ids are dropped without notice.
            if (data == null || data.getCmdType() == null) {
                continue;
            }
            data.sender = message.getSender();
            data.isSelf = message.isSelf();
            data.message = message;
            // The Normal default is replaced by the command type's IM priority, which decides
            // order in onOfflineMessages.
            data.priority = data.getCmdType().timMsgPriority;
            result.add(data);
        }
        return result;
    }

    private void dispatch(CourseIMRecData data) {
        if (CmdHelper.isWantedLog(data.getCmdType().id)) {
            Log.d(TAG, "received " + data.getCmdType() + " from " + data.sender);
        }
        // Receivers are called in registration order, on the thread that called onNewMessage or
        // onOfflineMessages.
        for (ImMessageReceiver receiver : receivers) {
            receiver.onReceive(data);
        }
    }
}
