/*
 * Plain holder that is not Serializable; callers set deptIds and userIds directly.
 */
package com.quanevan.service.social.model.department;

import java.util.List;

/**
 * Puts users into departments; oldDeptId names the source department of a move.
 */
public class UserToDepartmentArgu {

    public String oldDeptId;
    public List<String> deptIds;
    public List<String> userIds;
}
