/*
 * Serializable line item of an order: one goods SKU with its quantity, unit, price texts, discount
 * and gift amounts, plus links back to a source order for items derived from an earlier one. All
 * amounts are strings. goodsSku nests the SKU data, and orderInfoType marks a first purchase or a
 * renewal.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;

public class OrderItemBean implements Serializable {

    public String orderId;
    public String orderNo;
    //
    public String sourceOrderId;//原单ID
    public String sourceOrderNo;//原单号
    //
    public OrderStandardBean goodsSku;
    public eBuyType orderInfoType;
//
    public String goodsTitle;
    public String goodsNum;
    public String goodsUnitType;
    public String goodsPrice;                  //2000
    public String goodsPriceDesc;            //单价描述： 2000/课时
    public String goodsTotalPrice;            //总价： 金额很大
    //
    public String discountNum;
    public String discountType;
//
    public String goodsGiftNum;
    public String goodsGiftUnitType;
    //
    public String payPrice;
    public String totalPrice;
    public String profitPrice;
    //
    public String serverId;
    public String dateCreated;
    public String dateModified;
    public String createUserId;
    public String businessType;


    /**
     * Nested SKU data under goodsSku; it has no discount or pay fields, which live on the
     * enclosing item.
     */
    public static class OrderStandardBean implements Serializable {
        public String goodsNum; //课节数： 6
        public String goodsPrice; //2000
        public String goodsPriceDesc; //单价描述： 2000/课时
        public String goodsTotalPrice; //总价： 金额很大
        public String goodsUnitType; //课节
        public String id; //6cc184a284834099938d83b6585e3a35
        public String instId;
        public String sourceType; //largeClass
    }



}
