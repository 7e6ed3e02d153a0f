/*
 * Builds an OrderInvalidArgu from an order number, an invalidation type and a description, held in
 * a field of the same name.
 */
package com.quanevan.service.order.model;

public class gson_OrderInvalidArgu {

    public OrderInvalidArgu OrderInvalidArgu;

    public gson_OrderInvalidArgu(String orderNo, eOrderInvalidType orderInvalidType, String desc, boolean needReview) {
        OrderInvalidArgu = new OrderInvalidArgu();
        OrderInvalidArgu.orderNo = orderNo;
        OrderInvalidArgu.orderInvalidType = orderInvalidType;
        OrderInvalidArgu.desc = desc;
        // needReview is set to the string "1" only when true, and is not assigned here otherwise.
        if (needReview) {
            OrderInvalidArgu.needReview = "1";
        }
    }

}
