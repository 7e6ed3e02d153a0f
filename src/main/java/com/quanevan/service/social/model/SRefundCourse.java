/*
 * Refund view of one course: lecture and open type, exceeded and available days and periods, its
 * groups, and one period ledger per class order. Counts are boxed Integers, so a missing value is
 * null and must be checked before unboxing.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.social.model.course.eCourseOpenType;
import com.quanevan.service.social.model.course.eLectureType;

import java.util.List;

public class SRefundCourse {
    public String id;
    public String title;
    public eLectureType lectureType;
    public eCourseOpenType openType;//开课方式
    public String exceedDay;
    /**
     * exceedPeriod and avaiablePeriod are Integer, while the day fields beside them are strings.
     */
    public Integer exceedPeriod;
    public String availableDay;
    public Integer avaiablePeriod;


    public List<GroupsBean> groups;

    public List<ClassOrderPeriodsBean> classOrderPeriods;

    /**
     * The id and title of a group the course belongs to.
     */
    public static class GroupsBean {
        public String id;
        public String title;
    }

    /**
     * One order's period ledger. Available, consumed, rolled-in, gift and quit counts are
     * Integers; their type and balance fields are strings.
     */
    public static class ClassOrderPeriodsBean {
        public Integer orderId;
        public String orderNo;
        public Integer avaiable;
        public Integer consuming;
        public String rollinAvailable;
        public Integer rollin;
        public String rollinPeriodType;
        public String giftAvailable;
        public Integer gift;
        public String giftPeriodType;
        public Integer quit;
        public String periodBalance;
    }
}
