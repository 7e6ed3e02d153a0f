/*
 * Holds one UserGroupsArgu in the public field UserGroupsArgu, set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_UserGroupArgu {

    public UserGroupsArgu UserGroupsArgu;

    public gson_UserGroupArgu(UserGroupsArgu userGroupArgu)
    {
        this.UserGroupsArgu = userGroupArgu;
    }
}
