package com.quanevan.ilive.callback;

/**
 * Module:   EventCallback
 *
 * Function: 事件回调
 */
public interface EventCallback {

    /**
     * 事件通知
     *
     * @param obj 事件详细信息
     */
    void onEvent(Object... obj);

    /**
     * 错误通知
     *
     * @param cmd  发生错误的事件类型
     * @param desc 错误详情
     */
    void onError(int cmd, String desc);
}
