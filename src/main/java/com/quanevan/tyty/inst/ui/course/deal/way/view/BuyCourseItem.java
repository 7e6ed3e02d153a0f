/*
 * Holds the editable state of one course line in a deal and derives its money from it. The unit
 * price comes from the chosen tier, the total multiplies that by the count, and the payable
 * applies the discount to the total. The constructor picks the first tier when the course has any,
 * and setPrice resets the count whenever the tier changes, so a count edited earlier is lost on a
 * tier change.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view;

import com.quanevan.service.order.model.eBuyType;
import com.quanevan.service.order.model.eDiscountType;
import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;

/**
 * One course of a deal as the form edits it: the chosen price tier, first purchase or renewal,
 * how many periods, the discount and the start date.
 */
public class BuyCourseItem {
    public final SCourseArgu course;
    /**
     * Stays null when the course has no tiers; getUnitPrice then returns 0, so the total and
     * payable are 0 too.
     */
    public CoursePrice price;
    public eBuyType buyType = eBuyType.firstBuy;
    public double count;
    public eDiscountType discountType = eDiscountType.discount;
    /** A percentage (100 = full price) in discount mode, an amount taken off in minus mode. */
    public double discountNum = 100;
    public String startDate;

    public BuyCourseItem(SCourseArgu course) {
        this.course = course;
        if (course.coursePrices != null && !course.coursePrices.isEmpty()) {
            setPrice(course.coursePrices.get(0));
        }
    }

    /**
     * Takes the tier and buys its whole period count.
     */
    public void setPrice(CoursePrice price) {
        this.price = price;
        // A tier without a period count is treated as a single period.
        this.count = price.periodCount == null ? 1 : price.periodCount;
    }

    /**
     * The tier's price per period (the whole price when the tier has no period count).
     */
    public double getUnitPrice() {
        if (price == null || price.price == null) {
            return 0;
        }
        // Example: a tier priced 1200 over 12 periods gives 100 per period, and with 6 periods
        // counted getTotal gives 600.
        return price.periodCount == null || price.periodCount <= 0 ? price.price : price.price / price.periodCount;
    }

    public double getTotal() {
        return getUnitPrice() * count;
    }

    /**
     * The total after the discount, never below 0.
     */
    public double getPayable() {
        // Example: a total of 600 with discountNum 80 gives 480 in discount mode and 520 in minus
        // mode; in minus mode a discountNum of 700 gives -100, which the next line raises to 0.
        double payable = discountType == eDiscountType.minus ? getTotal() - discountNum : getTotal() * discountNum / 100;
        return Math.max(0, payable);
    }
}
