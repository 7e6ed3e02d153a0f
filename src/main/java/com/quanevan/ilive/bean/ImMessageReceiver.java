/*
 * Forwards each received course message to the wrapped listener until release clears it; messages
 * arriving afterwards are dropped.
 */
package com.quanevan.ilive.bean;

import com.quanevan.ilive.callback.CourseMessageListener;

/**
 * Module:   ImMessageReceiver
 *
 * Function: IM消息回调接收
 */
public class ImMessageReceiver implements CourseMessageListener, iReceiveImMessageHolder {

    private CourseMessageListener mListener;

    public ImMessageReceiver(CourseMessageListener listener) {
        mListener = listener;
    }

    @Override
    public void release() {
        // Drops the reference so this receiver no longer keeps the listener reachable.
        mListener = null;
    }

    @Override
    public void onReceive(CourseIMRecData obj) {
        if (mListener != null) {
            mListener.onReceive(obj);
        }
    }
}
