package com.quanevan.service.social.model;

/**
 * Merchandise status filter: all, on sale or off sale.
 */
public enum eMdseStatusType {
    all,        // 全部
    shelve,        // 在售
    unshelve,        // 停售
}
