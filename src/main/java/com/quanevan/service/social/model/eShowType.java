package com.quanevan.service.social.model;

/**
 * List editing modes; eNormal is the plain view with an add button.
 */
public enum eShowType {
    /**
     * 普通编辑 带添加按钮
     */
    eNormal,
    /**
     * 排序模式
     */
    eSort,
    /**
     * 删除模式
     */
    eDelete,
    /**
     * 收藏模式
     */
    eCollect,
    /**
     * 分享模式
     */
    eShare,
    /**
     * 移动模式
     */
    eMove,
    /**
     * 分配模式
     */
    eAssign,
    /**
     * 编辑模式
     */
    eEdit
}
