// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMManager, the SDK entry; only the
// message manager is reached through it.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    private static final V2TIMManager instance = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.instance;
    }
}
