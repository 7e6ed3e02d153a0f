/*
 * Holds one student's course deal. The constructor wraps each SCourseArgu in a BuyCourseItem,
 * start() hands each item to the view to build its cells, and the view edits those items in place.
 * getPayable sums their payable amounts for the total, and submit turns the same items into one
 * SOrderArgu for OrderService.buyCourse, reporting back through the view's loading and result
 * calls.
 */
package com.quanevan.tyty.inst.ui.course.deal;

import com.quanevan.service.order.OrderService;
import com.quanevan.service.order.model.OrderResponse;
import com.quanevan.service.order.model.SOrderArgu;
import com.quanevan.service.order.model.SOrderInfo;
import com.quanevan.service.social.model.SRefundCourse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.ui.course.deal.way.CourseOrderBuilder;
import com.quanevan.tyty.inst.ui.course.deal.way.view.BuyCourseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One course deal of a student: the items the view edits, their payable sum, and the order sent
 * to the order service.
 */
public class CoursePurchase<V extends DealView<SCourseArgu, BuyCourseItem>> {
    static OrderService orderService = new OrderService(null);

    public final SUser user;
    private final V view;
    private final List<BuyCourseItem> items = new ArrayList<>();
    private SRefundCourse refundCourse;

    /**
     * Items follow the order of courses; a null list throws here.
     */
    public CoursePurchase(V view, SUser user, List<SCourseArgu> courses) {
        this.view = view;
        this.user = user;
        for (SCourseArgu course : courses) {
            items.add(new BuyCourseItem(course));
        }
    }

    public void start() {
        for (BuyCourseItem item : items) {
            view.showItems(item);
        }
    }

    /**
     * Recomputed from the items on every call, so it reflects all edits made so far; with no items
     * it is 0.
     */
    public double getPayable() {
        double payable = 0;
        for (BuyCourseItem item : items) {
            payable += item.getPayable();
        }
        return payable;
    }

    public void selectRefundCourse(SRefundCourse course) {
        this.refundCourse = course;
    }

    /**
     * Buys (or renews) every item for the user; the view is told the outcome.
     */
    public void submit() {
        SOrderArgu argu = new SOrderArgu();
        argu.userId = user.userId;
        argu.orderInfos = new ArrayList<>();
        for (BuyCourseItem item : items) {
            // Each item becomes a buy-type order line, and a chosen price tier is applied to the
            // builder before the line is read from it.
            CourseOrderBuilder builder = new CourseOrderBuilder(CourseOrderBuilder.Companion.getTYPE_BUY(), item.course);
            if (item.price != null) {
                builder.applyCoursePrice(item.price);
            }
            SOrderInfo info = builder.getOrderInfo();
            info.orderInfoType = item.buyType;
            info.period = String.valueOf(item.count);
            info.goodPrice = item.getUnitPrice();
            info.totalPrice = item.getTotal();
            info.discountType = item.discountType;
            info.discountNum = item.discountNum;
            info.payPrice = item.getPayable();
            // The amount the discount takes off: a total of 500 and a payable amount of 450 give
            // 50.
            info.profitPrice = item.getTotal() - item.getPayable();
            info.startDate = item.startDate;
            argu.orderInfos.add(info);
            // Across the order, payPrice adds up the items' totals and realPrice their payable
            // amounts.
            argu.payPrice += item.getTotal();
            argu.realPrice += item.getPayable();
        }
        view.setLoading(true);
        orderService.buyCourse(argu, (OrderResponse response, Exception error) -> {
            view.setLoading(false);
            // Success needs no error, a response and the response's own success flag; the message
            // is passed on in every case and may be null.
            boolean success = error == null && response != null && response.isSuccess();
            view.showDealResult(response == null ? null : response.message, success);
        });
    }
}
