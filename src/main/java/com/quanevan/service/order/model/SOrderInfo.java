package com.quanevan.service.order.model;

/**
 * One order item. copyAndFilter drops it when switchOff is true or its sourceType is filtered.
 */
public class SOrderInfo {
    public String sourceOrderNo;
    public String coursePriceId;            //OR             课程ID
    public String period;                  //OR              课程时长
    public String groupId;                  //OR            课程分组ID
    public ePeriodType periodType;              //OR          时间类型(lessonPeriod - 课时类型,dateInterval - 日期)
    public String courseId;                         //OR     课程ID
    public double goodPrice;             //2000          课程单价
    public String startDate;               //0             系统生成
    public double totalPrice;           //商品总价       500000.00
    /**
     * discountType tells whether discountNum is a discount rate such as 0.8 or a deduction
     * (minus).
     */
    public eDiscountType discountType;               //折扣类型（discount-折扣，minus抵扣）
    public double discountNum;           //0.8           课程折扣值，
    public double profitPrice;           //10000         优惠金额
    public double payPrice;             //实际价格，     fee   永远是实际支付的金额
    public double periodBalance;                                  //非必要，前台无需传输
    public eOrderSourceType sourceType;                                  // 类型课程来源类型（smallClass-小组课, largeClass-大班课...）
    //
    public boolean switchOff;
    //
    public eBuyType orderInfoType;//新增之前的 买课
    public double giftPeriod;                                  // 其余字段为服务赠送课程数量
    public double rollinAvailable;
    public double giftAvailable;
    public ePeriodType giftPeriodType;

}
