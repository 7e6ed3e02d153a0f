// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMAdvancedMsgListener, told of every
// new message.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
