package com.quanevan.service.social.model.task;

/**
 * Two states only: not viewed (none) and viewed.
 */
public enum eViewStatus {
    none,//未查看
    viewed//已查看
}
