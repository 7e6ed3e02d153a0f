package com.quanevan.service.apppages.model;

/**
 * 来源
 */
public enum eSourceType {
    /**
     * Exactly two origins: a built-in default item or a user-defined one.
     */
    system,//系统默认项
    custom,//自定义
    ;
}
