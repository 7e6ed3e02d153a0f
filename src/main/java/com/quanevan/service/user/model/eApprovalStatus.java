package com.quanevan.service.user.model;

/**
 * Same values as eAuditStatus with a leading all, so ordinals shift by one.
 */
public enum eApprovalStatus {
    all,
    unChecked,  //未审核
    passed,     //审核通过
    unPassed,  //审核不通过
}
