// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMDownloadCallback, the listener of an
// element download.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {

    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
