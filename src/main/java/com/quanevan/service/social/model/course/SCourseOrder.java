/*
 * Describes one course order: an id, duration, title and number, plus a list of period entries.
 * Each ClassOrderPeriodsBean records one period's date window and its class-hour balances, split
 * into base, rollin and gift amounts, each with consumed, available and quit figures, along with
 * the source order, price fields and owning institution.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.order.model.eOrderSourceType;
import com.quanevan.service.order.model.ePeriodType;

import java.io.Serializable;
import java.util.List;

public class SCourseOrder {


    public String id;

    public String duration;
    public String title;
    public String number;
    public List<ClassOrderPeriodsBean> classOrderPeriods;

    /**
     * The nested bean implements Serializable on its own, while the outer SCourseOrder does not.
     */
    public static class ClassOrderPeriodsBean implements Serializable {

        public String id;
        public String courseId;
        public String userId;
        public String startDate;
        public String endDate;
        public String available;

        public String consuming;
        public String quit;
        public String avaiable;
        public String rollin;
        public String rollinConsuming;
        public String rollinAvailable;
        public String rollinQuit;

        public String gift;
        public String giftConsuming;
        public String giftAvailable;
        public String giftQuit;

        public ePeriodType rollinPeriodType;
        public ePeriodType giftPeriodType;

        public String orderId;
        public String orderNo;
        public eOrderSourceType sourceType;

        public String periodPrice;
        public String periodTotalPrice;
        public String periodBalance;


        public String instId;
        public String version;
    }

}
