/*
 * The constructor sets the order number and the new text together, so both are always given at
 * creation.
 */
package com.quanevan.service.user.model;

/**
 * New description (remark) of an order.
 */
public class OrderDesArgu {
    public String orderNo;
    public String desc;

    public OrderDesArgu(String orderNo, String desc) {
        this.orderNo = orderNo;
        this.desc = desc;
    }
}
