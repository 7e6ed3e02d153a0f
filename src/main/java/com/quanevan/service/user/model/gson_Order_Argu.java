/*
 * Nests an OrderArgu under the key OrderArgu, which matches its type name.
 */
package com.quanevan.service.user.model;

public class gson_Order_Argu {
    public OrderArgu OrderArgu;

    public gson_Order_Argu( OrderArgu ActivityOrderArgu) {
        this.OrderArgu = ActivityOrderArgu;
    }
}
