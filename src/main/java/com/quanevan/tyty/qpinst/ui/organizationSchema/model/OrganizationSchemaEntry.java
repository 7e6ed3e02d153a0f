/*
 * Thin subclass with no state or behaviour of its own: each constructor hands its department or
 * user straight to the matching OrganizationSchemaItem constructor, so entries and items behave
 * alike.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;
import com.quanevan.service.user.model.SUser;

/**
 * A department or a user of the organisation, as listed by the selection dialogs (same shape as
 * OrganizationSchemaItem).
 */
public class OrganizationSchemaEntry extends OrganizationSchemaItem {

    public OrganizationSchemaEntry(Department department) {
        super(department);
    }

    public OrganizationSchemaEntry(SUser user) {
        super(user);
    }

    public OrganizationSchemaEntry(DepartmentUser user) {
        super(user);
    }
}
