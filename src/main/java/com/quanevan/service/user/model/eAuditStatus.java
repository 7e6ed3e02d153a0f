package com.quanevan.service.user.model;

/**
 * passed is ordinal 1 here but 2 in eApprovalStatus.
 */
public enum eAuditStatus {
    unChecked,  //未审核
    passed,     //审核通过
    unPassed,  //审核不通过
}
