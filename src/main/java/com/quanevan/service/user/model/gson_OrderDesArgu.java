/*
 * Nests an OrderDesArgu under the key OrderArgu, the same shape as gson_OrderArgu.
 */
package com.quanevan.service.user.model;

public class gson_OrderDesArgu {

    public OrderDesArgu OrderArgu;

    public gson_OrderDesArgu( OrderDesArgu activityOrderArgu) {
        this.OrderArgu = activityOrderArgu;
    }
}
