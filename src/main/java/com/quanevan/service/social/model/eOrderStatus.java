package com.quanevan.service.social.model;

/**
 * Order state filter; done means paid.
 */
public enum eOrderStatus {
    all,        // 全部
    created,        // 已创建
    done,        // 已经支付
    cancel,        // 已取消
}
