/*
 * Wraps one SRefundCourse in a final field that the constructor sets once and that is never
 * replaced afterwards.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.refund.view;

import com.quanevan.service.social.model.SRefundCourse;

/**
 * A bought course picked for a refund.
 */
public class RefundCourseItem {
    public final SRefundCourse course;

    public RefundCourseItem(SRefundCourse course) {
        this.course = course;
    }
}
