/*
 * Plain public-field record of one class-period change for a user: the amount, the group, the
 * eDataOper kind, the operator, and creation and modification times as strings.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.user.model.SUser;

import java.math.BigDecimal;

public class SUserOrderRecord {
    public long id;
    public BigDecimal classPeriod; //课时
    public int groupId;
    public String groupName;
    public String message;
    public eDataOper dataOper;
    public long arrangeCourseLessonId;
    public long userId;
    public SUser operator;
    public int instId;   //机构Id
    public String dateCreated;
    public String dateModified;
}
