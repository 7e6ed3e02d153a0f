/*
 * Refund deal screen contract over course orders and refund items, adding calls to show or hide
 * the refund form.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.refund.view;

import com.quanevan.service.social.model.course.SCourseOrder;
import com.quanevan.tyty.inst.ui.course.deal.DealView;

public interface RefundCourseView2 extends DealView<SCourseOrder, RefundCourseItem> {
    void showRefundForm();
    void hideRefundForm();
}
