package com.quanevan.service.social.model.evaluatecenter;

/**
 * Constant names are the wire values, so do not rename them.
 */
public enum eAppraisalTmpType {
    unknown,//>未知
    system,//>系统
    custom//>自定义
}
