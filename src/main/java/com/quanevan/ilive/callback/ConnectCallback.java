package com.quanevan.ilive.callback;

/**
 * Module:   ConnectCallback
 *
 * Function: iMLive 连接状态回调
 */
public interface ConnectCallback {
    /**
     * 连接成功
     */
    void onConnect();

    /**
     * 连接发生错误
     *
     * @param code 错误码
     * @param desc 错误信息
     */
    void onError(int code, String desc);
}
