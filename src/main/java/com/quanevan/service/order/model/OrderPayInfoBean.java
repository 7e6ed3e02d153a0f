/*
 * Serializable record of one payment against an order. It holds the payment number, the pay type
 * and project type codes, the amount and timestamps, all as strings, plus the users who created
 * and handled it.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;

public class OrderPayInfoBean implements Serializable {

    /**
     * orderId : 1350ddea4a214389ad8e5be4c4c1bad0
     * orderNo : 20180109673098542
     * payNo : 743902948
     * payType : 03
     * payPrice : 13760
     * projectType : 01
     * payDateTime : null
     * dateModified : 0
     * dateCreated : 0
     * handlingDate : 0
     */

    public String orderId;
    public String orderNo;
    public String payNo;
    public String payType;
    public String payPrice;
    public String projectType;
    public String payDateTime;
    public String dateModified;
    public String dateCreated;
    public String createUserId;
    public String handlingDate;
    public String handlingUserId;
}
