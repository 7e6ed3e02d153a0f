/*
 * Wraps one SOrderArgu in a public OrderArgu field.
 */
package com.quanevan.service.order.model;

public class gson_OrderArgu {

    public SOrderArgu OrderArgu;

    public gson_OrderArgu(SOrderArgu moOrderArg) {
        OrderArgu = moOrderArg;
    }
}
