package com.quanevan.service.order.model;

/**
 * Lifecycle states of an order. Both review states come after a refund has been requested, either
 * by the institution or through a sales void.
 */
public enum eOrderStatus {
    waitPay,           //待支付
    paid,            //已支付
    waitFill,         //待邮寄地址
    cancel,           //订单已取消
    close,            //不可再续费
    complete,        //课程已完成
    invalid,          //无效
    waitReview,       //待机构审核退款
    invalidWaitReview,       //待销售作废审核退款
    reviewPass,
    reviewRefuse;

}
