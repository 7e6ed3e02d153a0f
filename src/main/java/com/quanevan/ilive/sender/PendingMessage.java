/*
 * Bundles one outgoing message with its command type, whether it should go out as an offline
 * message, and the listener to notify of the send result; the constructor stores each reference as
 * given.
 */
package com.quanevan.ilive.sender;

import com.quanevan.ilive.callback.IMSendListener;
import com.quanevan.ilive.bean.eCmdType;
import com.quanevan.ilive.bean.msg.IIMMessage;

/**
 * Module:   PendingMessage
 */
public class PendingMessage {
    public boolean needOffline;
    public IIMMessage message;
    public eCmdType cmdType;
    public IMSendListener callback;

    public PendingMessage(boolean needOffline, IIMMessage message, eCmdType eCmdType, IMSendListener callback) {
        this.needOffline = needOffline;
        this.message = message;
        this.cmdType = eCmdType;
        this.callback = callback;
    }
}
