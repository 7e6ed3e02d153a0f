/*
 * Order argument with an order number, a performance user id and a description. Each constructor
 * fills only some fields, and the rest keep Java defaults.
 */
package com.quanevan.service.user.model;

public class Order_Argu {
    public String orderNo;
    public long performanceUserId;
    public String desc;

    public Order_Argu() {
    }

    /**
     * desc stays null.
     */
    public Order_Argu(String orderNo, long performanceUserId) {
        this.orderNo = orderNo;
        this.performanceUserId = performanceUserId;
    }

    /**
     * performanceUserId stays 0, so this form suits calls that need only the number and a
     * description.
     */
    public Order_Argu(String orderNo, String desc) {
        this.orderNo = orderNo;
        this.desc = desc;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
