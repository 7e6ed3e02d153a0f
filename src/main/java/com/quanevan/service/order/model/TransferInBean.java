/*
 * Serializable row for an item moved into an order by a transfer. It holds the goods title, the
 * quantity and gift quantity with their units, the unit price text, the discount, profit and pay
 * amounts, and audit fields, all as strings.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;

public class TransferInBean implements Serializable {

    public String orderId;
    public String orderNo;
    public String goodsTitle;
    public String goodsNum;            //时长： 24
    public String goodsGiftNum;       //赠送时长时长： 24
    public String goodsUnitType;    //时长类型：课节
    public String goodsGiftUnitType; //时长类型：课节
    public String goodsPrice;                  //2000
    public String goodsPriceDesc;            //单价描述： 2000/课时
    public String goodsTotalPrice;            //总价： 金额很大
    public String discountNum;  //抵扣数字
    public String discountType;  //抵扣类型
    public String profitPrice;  //优惠金额
    public String payPrice;    //实际价格
    public String totalPrice;
    public String serverId;
    public String dateCreated;
    public String dateModified;
    public String createUserId;
    public String businessType;
}
