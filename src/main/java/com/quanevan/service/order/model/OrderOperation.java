package com.quanevan.service.order.model;

/**
 * 订单编辑记录
 */

public class OrderOperation {
    public String  orderNo;//订单号

    public String orderId ;//订单id

    /**
     * operationType is read as eOrderOperationType, while oldValue and newValue stay plain Strings
     * whatever the type.
     */
    public eOrderOperationType operationType;//编辑类型 changePerformanceUser-变更业绩归属人（不用理）, changeDesc=变更订单备注, createOrder=创建订单, invalid=标记无效, reviewPass=审核通过, reviewRefuse=审核不通过

    public String oldValue;//原值

    public String newValue;//新值

    public String createUserId;//操作人

    public String dateCreated;//创建时间

    public String description;//描述

}
