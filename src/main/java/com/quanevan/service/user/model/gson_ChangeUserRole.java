/*
 * Nests an SChangeUserRole under the key ChangeUserRole. The field has package-level access.
 */
package com.quanevan.service.user.model;

public class gson_ChangeUserRole {

    SChangeUserRole ChangeUserRole;

    public gson_ChangeUserRole(SChangeUserRole changeUserRole) {
        this.ChangeUserRole = changeUserRole;
    }
}
