package com.quanevan.service.social.model;

public enum eTrailStatus {
    trialing,// 新建的状态 都从此种状态开始，

    expired,//过期了

    /**
     * Both transferred states are final: such children are never converted or restored again.
     */
    transferred,//已转正 ：
    transferred_by_admin,//已转正 ：
    // 记录在案，已经变更为正式用户的孩子，不在进行转化到正式用户，不在进行恢复到正式用户的动作

    //已删除状态 从 排课页面删除的信息
    removed,
    all
}
