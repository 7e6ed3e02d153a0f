/*
 * Wraps either a department or a department user as one list item, and the enum records which kind
 * was given. The SUser constructor first places the user into a new DepartmentUser, so getUser
 * always yields a DepartmentUser for user items.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;
import com.quanevan.service.user.model.SUser;

/**
 * 对组织架构的部门和用户进行封装
 */

public class OrganizationSchemaBean {

    public DepartmentUser user;
    public Department department;
    /**
     * Set by each constructor and read only by isDepartment. The field for the other kind stays
     * null.
     */
    eOrganizationSchemaType type;

    public OrganizationSchemaBean(SUser user) {
        this.type = eOrganizationSchemaType.User;
        DepartmentUser departmentUser = new DepartmentUser();
        departmentUser.user = user;
        this.user = departmentUser;

    }

    public OrganizationSchemaBean(DepartmentUser user) {
        this.user = user;
        this.type = eOrganizationSchemaType.User;
    }

    public OrganizationSchemaBean(Department department) {
        this.department = department;
        this.type = eOrganizationSchemaType.Department;
    }

    public boolean isDepartment() {
        return type == eOrganizationSchemaType.Department;
    }

    public DepartmentUser getUser() {
        return user;
    }

    public Department getDepartment() {
        return department;
    }

    enum eOrganizationSchemaType {
        Department,
        User
    }
}
