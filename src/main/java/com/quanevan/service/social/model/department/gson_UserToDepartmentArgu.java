/*
 * Holds a UserToDepartmentArgu that starts out as a new empty instance, so it is not null.
 */
package com.quanevan.service.social.model.department;

public class gson_UserToDepartmentArgu {
    public UserToDepartmentArgu UserToDepartmentArgu = new UserToDepartmentArgu();
}
