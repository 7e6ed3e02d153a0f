/*
 * Serializable order summary with ids, the owner's userId, a title, three price strings, status,
 * type and creation date, all kept as text.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;

/**
 * An order as returned by the buy, quit, transform, clear, get and verify calls. Amounts are
 * strings as received.
 */
public class SOrder implements Serializable {
    public String orderId;
    public String orderNo;
    public String userId;
    public String orderTitle;
    public String totalPrice;
    public String payPrice;
    public String realPrice;
    public String orderStatus;
    public String orderType;
    public String dateCreated;
}
