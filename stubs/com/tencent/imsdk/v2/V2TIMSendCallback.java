// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMSendCallback, result of sending one
// message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> {

    void onProgress(int progress);

    void onSuccess(T t);

    void onError(int code, String desc);
}
