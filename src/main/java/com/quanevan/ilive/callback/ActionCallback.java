package com.quanevan.ilive.callback;

/**
 * Module:   ActionCallback
 *
 * Function:  用于请求回调
 */
public interface ActionCallback {
    /**
     * 开始回调
     */
    void onStart();

    /**
     * 结束回调
     */
    void onFinish();
}
