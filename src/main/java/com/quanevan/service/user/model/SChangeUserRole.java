/*
 * The role is an eGroupRole value, which Gson sends by its enum name.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;

/**
 * New role of a user.
 */
public class SChangeUserRole {
    public String userId;
    public eGroupRole role;
}
