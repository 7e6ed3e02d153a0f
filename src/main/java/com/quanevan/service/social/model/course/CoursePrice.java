/*
 * Serializable price tier built through a full constructor. price and periodCount are boxed, so
 * either one may be null.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.order.model.ePeriodType;

import java.io.Serializable;

/**
 * One price tier of a course: the price for a period of type priceType.
 */
public class CoursePrice implements Serializable {

    public String id;
    public String courseId;
    public ePeriodType priceType;
    public Double price;
    public Integer periodCount;

    /**
     * Stores every argument exactly as given, with no checks, so a null price or periodCount stays
     * null.
     */
    public CoursePrice(String id, String courseId, ePeriodType priceType, Double price, Integer periodCount) {
        this.id = id;
        this.courseId = courseId;
        this.priceType = priceType;
        this.price = price;
        this.periodCount = periodCount;
    }
}
