/*
 * Order status reply; needReview is text, as in OrderInvalidArgu, not a boolean.
 */
package com.quanevan.service.order.model;

/**
 * State of an order after markInvalid or checkInvalid.
 */
public class OrderStateData {
    public String orderNo;
    public String orderStatus;
    public eOrderInvalidType orderInvalidType;
    public String needReview;
}
