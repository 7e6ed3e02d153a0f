/*
 * Implemented by the host page and passed to pushed subviews, such as SchoolCourseSubview.
 */
package com.quanevan.tyty.inst.ui.user.info.listener;

/**
 * The page hosting pushed content: asked to close the content shown on top.
 */
public interface InfoCallback {
    void closeSubview();
}
