/*
 * Wraps exactly one SUser in a public field and holds nothing else.
 */
package com.quanevan.service.social.model.department;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

/**
 * A member of a department.
 */
public class DepartmentUser implements Serializable {

    public SUser user;
}
