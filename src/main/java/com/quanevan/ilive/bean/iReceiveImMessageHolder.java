/*
 * Handle for a registered course message receiver; CourseIMManager calls release() on it when the
 * course is quit or the receiver removed.
 */
package com.quanevan.ilive.bean;

/**
 * Module:   iReceiveImMessageHolder
 *
 * Function: 持有课堂消息接收者，退出课堂时释放
 */
public interface iReceiveImMessageHolder {
    void release();
}
