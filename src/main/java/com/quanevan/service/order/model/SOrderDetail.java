/*
 * Adds a list of OrderPayInfoBean payments to the fields of OrderDetailBean.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its goods and payments, as returned by getOrderDetail.
 */
public class SOrderDetail extends OrderDetailBean implements Serializable {
    public List<OrderPayInfoBean> payInfos;
}
