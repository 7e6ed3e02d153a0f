package com.quanevan.service.social.model;

/**
 * Audit state of content: passed, pending or rejected.
 */
public enum eAuditStatusType {
    audited,        // 已审核
    unaudited,        // 未审核
    failureAudit,        // 审核失败
}
