/*
 * Serializable holder of four separate OrderItemBean lists; each field is null until it is filled,
 * so check it before iterating.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of an order, grouped by what happened to them (bought, quit, transferred in or out).
 */
public class OrderDetailInfo implements Serializable {
    public List<OrderItemBean> buyGoodsSku;
    public List<OrderItemBean> quitItemGoodsSku;
    public List<OrderItemBean> transferInGoodsSku;
    public List<OrderItemBean> transferOutGoodsSku;
}
