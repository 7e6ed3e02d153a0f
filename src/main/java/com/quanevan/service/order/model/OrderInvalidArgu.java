/*
 * Request body naming the order by orderNo, with the invalid type and a free-text desc.
 */
package com.quanevan.service.order.model;

/**
 * Request to mark an order invalid; needReview is "1" when a review is needed, else null.
 */
public class OrderInvalidArgu {
    public String orderNo;
    public eOrderInvalidType orderInvalidType;
    public String desc;
    public String needReview;
}
