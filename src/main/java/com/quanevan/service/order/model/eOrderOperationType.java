package com.quanevan.service.order.model;

/**
 * 订单编辑记录类型
 */

public enum eOrderOperationType {
    /**
     * These are the values OrderOperation.operationType holds.
     */
    changePerformanceUser,//变更业绩归属人（不用理）
    changeDesc,//变更订单备注
    createOrder,//创建订单
    invalid,//标记无效
    reviewPass,//审核通过
    reviewRefuse,//审核不通过
}
