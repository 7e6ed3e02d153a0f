/*
 * Request argument that moves one user between groups, with the group ids to leave in one list and
 * the ids to join in another.
 */
package com.quanevan.service.social.model.course;

import java.util.List;

public class UserGroupsArgu {
    /**
     * The fields are package-private, and the setters store the caller's list reference, so later
     * changes to that list show through here.
     */
    String userId;
    List<String> moveOutGroupIds;
    List<String> joinGroupIds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getMoveOutGroupIds() {
        return moveOutGroupIds;
    }

    public void setMoveOutGroupIds(List<String> moveOutGroupIds) {
        this.moveOutGroupIds = moveOutGroupIds;
    }

    public List<String> getJoinGroupIds() {
        return joinGroupIds;
    }

    public void setJoinGroupIds(List<String> joinGroupIds) {
        this.joinGroupIds = joinGroupIds;
    }

}
