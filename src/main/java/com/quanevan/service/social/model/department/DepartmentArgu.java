/*
 * Not Serializable. A plain request holder whose three public fields callers set directly.
 */
package com.quanevan.service.social.model.department;

import java.util.List;

/**
 * departmentId with either a department name (add, rename) or user ids (add or remove members).
 */
public class DepartmentArgu {

    public String departmentId;
    public String departmentName;
    public List<String> userIds;
}
