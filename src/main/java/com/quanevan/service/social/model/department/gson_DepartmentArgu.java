/*
 * Holds a DepartmentArgu that starts out as a new empty instance, so it is not null.
 */
package com.quanevan.service.social.model.department;

public class gson_DepartmentArgu {
    public DepartmentArgu DepartmentArgu = new DepartmentArgu();
}
