/*
 * Wraps either a department or a department user as one entry for a multi-type list adapter, and
 * the constructor used fixes which kind it is. The type field then drives getItemType, member
 * counting and the key. Only the field that matches the type is set, so the other one stays null
 * and must not be read.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;
import com.quanevan.service.user.model.SUser;

public class OrganizationSchemaItem implements MultiItemEntity {
    eOrganizationSchemaType type;
    public DepartmentUser departmentUser;
    public Department department;

    public boolean isDepartment() {
        return this.type == eOrganizationSchemaType.Department;
    }

    public OrganizationSchemaItem(DepartmentUser user) {
        this.departmentUser = user;
        this.type = eOrganizationSchemaType.User;
    }

    /**
     * Builds a new DepartmentUser that holds only the given user, so getKey can read its userId
     * the same way as for any other user entry.
     */
    public OrganizationSchemaItem(SUser user) {
        this.type = eOrganizationSchemaType.User;
        DepartmentUser departmentUser = new DepartmentUser();
        departmentUser.user = user;
        this.departmentUser = departmentUser;
    }

    public OrganizationSchemaItem(Department department) {
        this.department = department;
        this.type = eOrganizationSchemaType.Department;
    }

    public DepartmentUser getDepartmentUser() {
        return this.departmentUser;
    }

    public Department getDepartment() {
        return this.department;
    }

    @Override
    public int getItemType() {
        return this.type.getItemType();
    }

    /**
     * A department counts as its stored user count and a user entry counts as one; for example, a
     * department with 5 users returns 5.
     */
    public int getMemberCount() {
        if (isDepartment()) {
            return this.department.getUserCount();
        } else {
            return 1;
        }
    }

    /**
     * Prefixes the id with the enum constant's name, so a department and a user that share an id
     * still get different keys, such as Department_7 and User_7. The user branch needs
     * departmentUser.user to be non-null.
     */
    public String getKey() {
        if (isDepartment()) {
            return String.format("%s_%s", this.type.toString(), this.department.id);
        } else {
            return String.format("%s_%s", this.type.toString(), this.departmentUser.user.userId);
        }
    }
}
