/*
 * Serializable snapshot of one order's header as read from the server. Ids, prices, status and
 * type codes, timestamps and related user ids are all kept as strings, with no parsing or checks
 * here. Two string lists link to related quit-course and transfer-course orders, and orderInfo
 * carries the per-item goods breakdown.
 */
package com.quanevan.service.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * orderId : 3c43547e-2cdb-47c8-9e73-f98ec1956c91
     * orderNo : 20180221236473995
     * totalPrice : 500.0000
     * discountPrice : 0.0000
     * realPrice : 500.0000
     * payPrice : 500.0000
     * arrearsPrice : 0.0000
     * hasProfit : 0
     * payDateTime : 1519122755000
     * orderStatus : 06
     * orderType : 04
     * orderSource : class_servicePool
     * instId : 2592
     * handlingDate : 1519200000000
     * orderTitle : 续课
     * serverId : eleus6.3142
     * dateCreated : 1519122755000
     * dateModified : 1519122755000
     */

    public String orderId;
    public String orderNo;
    /**
     * Amounts are decimal text, with four fractional digits in the sample above, so any arithmetic
     * on them needs parsing first.
     */
    public String totalPrice;
    public String discountPrice;
    public String realPrice;
    public String payPrice;
    public String arrearsPrice;
    public String hasProfit;
    public String payDateTime;
    public String orderStatus;
    public String orderType;
    public String orderSource;
    public String instId;
    public String userId;
    public String handlingUserId;
    public String handlingDate;
    public String performanceUserId;
    public String orderTitle;
    public String createUserId;
    public String serverId;
    public String dateCreated;
    public String dateModified;
    /**
     * Plain string lists; Java serialization of this bean also needs the OrderDetailInfo type of
     * orderInfo to be Serializable.
     */
    public List<String> quitCourseOrderRelations;
    public List<String> transformCourseOrderRelations;
    /**
     * orderInfo : {"buyGoodsSku":[{"goodsSkuId":"ff80808180f42c610180f431344501e1","goodsNum":"3","goodsUnitType":"lessonPeriod","goodsPrice":"20000","goodsPriceDesc":"20000/课时","totalPrice":"60000.0000","discountNum":"0.1463","discountType":"discount","profitPrice":"0.0000","payPrice":"8781.0000"},{"goodsSkuId":"sass24512349","goodsNum":"15","goodsUnitType":"lessonPeriod","goodsPrice":"500","goodsPriceDesc":"1000/课时,,","totalPrice":"7500.0000","discountNum":"0","discountType":"minus","profitPrice":"0.0000","payPrice":"500.0000"}],"quitItemGoodsSku":[],"transferInGoodsSku":[],"transferOutGoodsSku":[]}
     */

    public OrderDetailInfo orderInfo;
}
