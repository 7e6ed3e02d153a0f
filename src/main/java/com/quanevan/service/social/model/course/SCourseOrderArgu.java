/*
 * Carries a request for a user's course orders with an eAvailableOrder filter and course ids;
 * startDate and endDate are not set by the constructor and stay null until assigned directly.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;
import java.util.List;

public class SCourseOrderArgu implements Serializable {
    public String userId;

    public eAvailableOrder availableOrder;

    public String startDate;
    public String endDate;

    public List<String> courseIds;

    public SCourseOrderArgu(String userId, eAvailableOrder availableOrder,List<String> courseIds) {
        this.userId = userId;
        this.courseIds = courseIds;
        this.availableOrder = availableOrder;
    }
}
