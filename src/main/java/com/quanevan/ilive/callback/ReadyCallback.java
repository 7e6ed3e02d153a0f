package com.quanevan.ilive.callback;

/**
 * Module:   ReadyCallback
 */
public interface ReadyCallback {
    /*
     **成功通知
     */
    void onReady();

    /*
     **失败通知
     */
    void onFailed(int code, String errMsg);

}
