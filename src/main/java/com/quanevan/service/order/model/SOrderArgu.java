/*
 * Request argument for the buy, quit, transfer and verify order calls, which wrap it in
 * gson_OrderArgu. copyAndFilter builds a copy in which the two order-info lists drop switched-off
 * entries and entries whose sourceType eOrderSourceType.isFilter flags.
 */
package com.quanevan.service.order.model;

import java.util.ArrayList;
import java.util.List;

public class SOrderArgu {
    public String userId;                  //对应用户
    public double payPrice;                  //原价金额（用fee表示）
    public double realPrice;                //实际金额（用fee表示）
    public String handlingDate;
    public String performanceUserId;        //业绩归属人的Id
    public String desc;
    public eOrderSource orderSource;
    public String handlingUserId;
    public eGeneralOperationType generalOperationType;
    public List<SOrderInfo> orderInfos;
    public List<SOrderInfo> sourceOrderInfos;
    public List<PayInfo> payInfos;
    public String needReview;//是否需要审核(01-是,null或02为无需)
    public String orderContractNo;         //合同号（最多输入10个String 以,分隔）不需要为空或""
    public List<String> orderContractLink;  //存入图片路径ID "5232176d6e6d4293ad4a9520e4459d20"

    /**
     * Scalar fields and the pay list are copied, but the kept SOrderInfo objects are shared, not
     * cloned. needReview, orderContractNo and orderContractLink are not copied and stay null, and
     * a null list stays null. Example: orderInfos [A, B] with B.switchOff true gives [A] when
     * isFilter(A.sourceType) is false.
     */
    public SOrderArgu copyAndFilter() {
        SOrderArgu order = new SOrderArgu();
        order.userId = this.userId;
        order.payPrice = this.payPrice;
        order.realPrice = this.realPrice;
        order.handlingDate = this.handlingDate;
        order.performanceUserId = this.performanceUserId;
        order.desc = this.desc;
        order.orderSource = this.orderSource;
        order.handlingUserId = this.handlingUserId;
        order.generalOperationType = this.generalOperationType;
        if (this.orderInfos != null) {
            List<SOrderInfo> orderInfos = new ArrayList<>();
            for (SOrderInfo orderInfo : this.orderInfos) {
                if (!orderInfo.switchOff && !eOrderSourceType.isFilter(orderInfo.sourceType))
                    orderInfos.add(orderInfo);
            }
            order.orderInfos = orderInfos;
        }
        if (this.sourceOrderInfos != null) {
            List<SOrderInfo> sourceOrderInfos = new ArrayList<>();
            for (SOrderInfo orderInfo : this.sourceOrderInfos) {
                if (!orderInfo.switchOff && !eOrderSourceType.isFilter(orderInfo.sourceType))
                    sourceOrderInfos.add(orderInfo);
            }
            order.sourceOrderInfos = sourceOrderInfos;
        }
        if (this.payInfos != null) {
            order.payInfos = new ArrayList<>(this.payInfos);
        }
        return order;
    }
}
