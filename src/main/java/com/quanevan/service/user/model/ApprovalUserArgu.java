/*
 * One auditStatus applies to every id in auditIds, in a single request.
 */
package com.quanevan.service.user.model;

import java.util.List;

/**
 * Approves or rejects applications to join.
 */
public class ApprovalUserArgu {
    public List<String> auditIds;
    public eApprovalStatus auditStatus;
}
