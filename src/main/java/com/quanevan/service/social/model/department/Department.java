/*
 * Serializable department record with public fields. getUserCount only returns userCount, which
 * callers can also read directly.
 */
package com.quanevan.service.social.model.department;

import java.io.Serializable;

/**
 * A department of the institution. canCancelSelect is set by the app when the department may be
 * unselected in a picker.
 */
public class Department implements Serializable {

    public String id;
    public String name;
    public int userCount;
    public boolean canCancelSelect;

    public int getUserCount() {
        return userCount;
    }
}
