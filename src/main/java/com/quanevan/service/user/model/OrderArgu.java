/*
 * Order argument with an order number, a performance user id and a refund. refund has no accessor
 * and stays 0 unless the public field is set.
 */
package com.quanevan.service.user.model;

public class OrderArgu {
    public String orderNo;
    public long performanceUserId;
    public long refund;

    public OrderArgu() {
    }

    public OrderArgu(String orderNo, long performanceUserId) {
        this.orderNo = orderNo;
        this.performanceUserId = performanceUserId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getPerformanceUserId() {
        return performanceUserId;
    }

    public void setPerformanceUserId(long performanceUserId) {
        this.performanceUserId = performanceUserId;
    }
}
