/*
 * Receives each course message as a CourseIMRecData; ImMessageReceiver forwards to it.
 */
package com.quanevan.ilive.callback;

import com.quanevan.ilive.bean.CourseIMRecData;

/**
 * Module:   CourseMessageListener
 *
 * Function: 课堂消息接收回调
 */
public interface CourseMessageListener {
    void onReceive(CourseIMRecData imMsgBase);
}
