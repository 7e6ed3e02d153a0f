/*
 * Nests an OrderDesArgu under the key OrderArgu, the same shape as gson_OrderDesArgu.
 */
package com.quanevan.service.user.model;

public class gson_OrderArgu {
    public OrderDesArgu OrderArgu;

    public gson_OrderArgu(OrderDesArgu activityOrderArgu) {
        this.OrderArgu = activityOrderArgu;
    }

}
