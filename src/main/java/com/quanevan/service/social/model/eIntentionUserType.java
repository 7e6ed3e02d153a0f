package com.quanevan.service.social.model;

/**
 * Filter over formal and trial users, with all covering both.
 */
public enum eIntentionUserType {
    all,        // 全部
    formal,        // 正課用戶
    audition,        // 試聽用戶

}
