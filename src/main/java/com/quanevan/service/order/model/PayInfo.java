/*
 * Payment entry; payPrice is a double and payDateTime is text.
 */
package com.quanevan.service.order.model;

/**
 * One payment of an order: how much, how and when.
 */
public class PayInfo {
    public ePayType payType;
    public double payPrice;
    public String payDateTime;
}
