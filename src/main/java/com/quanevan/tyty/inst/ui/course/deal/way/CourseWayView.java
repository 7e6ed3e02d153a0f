/*
 * Fixes the generic deal view's argument type to SCourseArgu and item type to BuyCourseItem for
 * course purchases. It adds group course listing with and without selection, submit enabling, and
 * a price list that reports the choice through a PriceSelectCallback. It also adds pay-loading
 * toggles.
 */
package com.quanevan.tyty.inst.ui.course.deal.way;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.inst.ui.course.deal.DealView;
import com.quanevan.tyty.inst.ui.course.deal.way.view.BuyCourseItem;
import com.quanevan.tyty.inst.ui.course.deal.way.view.CoursePricesWindow;

import java.util.List;

public interface CourseWayView extends DealView<SCourseArgu,BuyCourseItem> {
    void showGroupCourses(SGroupInfo groupInfo, List<? extends SCourseArgu> courseArgus);
    void showGroupCoursesSelected(SGroupInfo groupInfo, List<? extends SCourseArgu> courseArgus, boolean b);
    void setSubmitEnabled(boolean enabled);
    void showCoursePrices(String title, List<? extends CoursePrice> prices, CoursePricesWindow.PriceSelectCallback selectCallback);
    void showPayLoading();
    void hidePayLoading();
}
