/*
 * Copies the given users into its own list, so later changes to the caller's list do not reach it;
 * null gives an empty list. groupId is set separately and stays null until then.
 */
package com.quanevan.tyty.inst.ui.select.user;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Students picked for an assignment, with the class they were picked from.
 */
public class UserList implements Serializable {

    public final List<SUser> users = new ArrayList<>();
    private String groupId;

    public UserList(List<SUser> users) {
        if (users != null) {
            this.users.addAll(users);
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
