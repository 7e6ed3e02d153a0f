package com.quanevan.service.social.model;

/**
 * Course plan filter; none selects users without any plan.
 */
public enum eProjectType {
    all, // 全部
    none, //没有课程计划
    train, // 授权
}
