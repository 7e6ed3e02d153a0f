package com.quanevan.service.social.model;

/**
 * Campus state filter; all covers both in-use and paused campuses.
 */
public enum eCampusStatus {
    all,        // 全部
    using,        // 使用中    （正常）
    pause,        // 停用
}
