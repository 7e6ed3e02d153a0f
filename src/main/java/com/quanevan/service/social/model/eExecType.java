package com.quanevan.service.social.model;

/**
 * recycle and recovery are reversible; delete is permanent.
 */
public enum eExecType {
    recycle, // 移到回收站
    delete, // 彻底删除
    recovery, // 从回收站恢复
}
