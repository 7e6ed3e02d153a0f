/*
 * Write-only request argument: five private int fields set through setters, with no getters in
 * this class.
 */
package com.quanevan.service.recommend.model;

/**
 * Status of a community-linked course for one user, institution, server and group.
 */
public class RecInstArgu {
    /**
     * All ids and the status are ints that stay 0 until their setter is called.
     */
    private int userId;
    private int instId;
    private int serverId;
    private int groupId;
    private int status;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setInstId(int instId) {
        this.instId = instId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
