/*
 * Contract for a switch-course deal screen, built on DealView with course arguments and buy items.
 * It shows pending payment, a placed order and the payable amount, and enables or disables submit.
 * It also opens a price window that reports the chosen price through its callback, and submits.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.switchto;

import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.social.model.course.SCourseOrder;
import com.quanevan.tyty.inst.ui.course.deal.DealView;
import com.quanevan.tyty.inst.ui.course.deal.way.view.BuyCourseItem;
import com.quanevan.tyty.inst.ui.course.deal.way.view.CoursePricesWindow;

import java.util.List;

public interface SwitchCourseView extends DealView<SCourseArgu, BuyCourseItem> {
    void showPaymentPending();

    void showOrder(SCourseOrder order);

    void setSubmitEnabled(boolean enabled);

    void showPayable(double payable);
    void showPricesWindow(String dealArgus, List<? extends CoursePrice> coursePrices, CoursePricesWindow.PriceSelectCallback callback);
    void submit();
}
