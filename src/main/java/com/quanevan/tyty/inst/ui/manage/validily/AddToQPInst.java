/*
 * Holds the departments chosen when adding users, as a serializable list that starts empty and is
 * changed in place through the same reference.
 */
package com.quanevan.tyty.inst.ui.manage.validily;

import com.quanevan.service.social.model.department.Department;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What is chosen when users are added to the institution: the departments they join.
 */
public class AddToQPInst {

    /**
     * The chosen departments, changed in place as rows are removed.
     */
    public static class DepartmentItems implements Serializable {
        public List<Department> departmentList = new ArrayList<>();
    }
}
