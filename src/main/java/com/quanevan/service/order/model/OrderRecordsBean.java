/*
 * Serializable summary of one order in the records list returned by getOrderRecords. Header fields
 * are mostly strings, but sourceType and orderStatus are enums and hasProfit is a boolean. Four
 * lists hold the bought, quit, transferred-out and transferred-in items. Two nested static classes
 * describe item and detail rows.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderRecordsBean implements Serializable {
    /**
     * instId : 2592
     * orderId : 781b0768be8b4851948a6c2a696b9298
     * orderNo : 20180110765770764
     * totalPrice : 56000.0000
     * discountPrice : 0.0000
     * realPrice : 56000.0000
     * payPrice : 56000.0000
     * arrearsPrice : 0.0000
     * hasProfit : 0
     * payDateTime : 1515597447000
     * orderStatus : 06
     * orderType : 04
     * orderSource : class_servicePool
     * handlingDate : 1515422399999
     * orderTitle : 续课
     * serverId : eleus6.3142
     * quitItemGoodsSku : []
     * transferInGoodsSku : []
     * transferOutGoodsSku : []
     */

    public String orderId;
    public String orderNo;
    public String instId;
    public String serverId;
    public String orderTitle;
    public String orderType;
    public eOrderSourceType sourceType;

    public String orderSource;

    public String userId;
    public String createUserId;
    public String handlingUserId;
    public String performanceUserId;
    public String createUserNickName;
    public String performanceUserNickName;
    //
    public String handlingDate;
    public String payDateTime;
    public String dateModified;
    public String dateCreated;
    //
    public String arrearsPrice;
    public String discountPrice;
    public String totalPrice;    //合计价格
    public String realPrice;    //实际价格
    public String payPrice;    //支付价格
    //
    public eOrderStatus orderStatus;
    /**
     * Boolean here, although OrderDetailBean keeps the same-named field as a string.
     */
    public boolean hasProfit;
    //
    public List<OrderItemBean> buyGoodsSku;
    public List<OrderItemBean> quitItemGoodsSku;
    public List<OrderItemBean> transferOutGoodsSku;
    public List<OrderItemBean> transferInGoodsSku;



    /**
     * Shares its simple name with the top-level OrderDetailBean but is a different type: a
     * per-line breakdown with gift amounts, discount and goodsSkuId, reached from outside as
     * OrderRecordsBean.OrderDetailBean.
     */
    public static class OrderDetailBean implements Serializable {


        public String orderId;
        public String orderNo;
        //
        public String goodsTitle;
        public String goodsNum;
        public String goodsUnitType;
        public String goodsPrice;                  //2000
        public String goodsPriceDesc;            //单价描述： 2000/课时
        public String goodsTotalPrice;            //总价： 金额很大
        //
        public String goodsGiftNum;
        public String goodsGiftUnitType;
        //
        public String discountNum;
        public String discountType;
        public String profitPrice;
        //
        public String goodsSkuId;
        //
        public String payPrice;    //支付价格
        public String totalPrice;    //实际价格
        //
        public String serverId;
        public String dateModified;
        public String dateCreated;
        //
        public String createUserId;
        public String businessType;
    }

    /**
     * Static and Serializable, so the lists above can be serialized together with the outer bean.
     */
    public static class OrderItemBean implements Serializable {
        public String id;
        public String instId;
        public String sourceType;
        public String goodsTitle;         //商品标题
        public String goodsNum;          //时长： 24
        public String goodsUnitType;    //时长类型：课节
        public String goodsPrice;          //单价 ：2000
        public String goodsPriceDesc;      //单价描述： 2000/课时
        public String goodsTotalPrice;      //总价： 金额很大
    }
}
