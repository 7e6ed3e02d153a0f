/*
 * Builds the SOrderInfo for one course order action. It fills the order from the first price tier
 * of a course, or, for the two refund types, from a period record of an existing order. Callers
 * create it with a type, call initOrderInfo or fillOrderInfo, may call applyCoursePrice to switch
 * tiers, and read the result through getOrderInfo. The order info and chosen CoursePrice are state
 * shared across these calls.
 */
package com.quanevan.tyty.inst.ui.course.deal.way

import com.quanevan.service.order.model.SOrderInfo
import com.quanevan.service.social.model.course.CoursePrice
import com.quanevan.service.social.model.course.SCourseArgu
import com.quanevan.service.social.model.course.SCourseOrder
import com.quanevan.service.utils.LSLogUtils

/**
 * The primary constructor leaves refundCourseInfo unset, so refund types must be created through
 * the secondary constructor before fillOrderInfo runs, or reading that lateinit field throws.
 */
class CourseOrderBuilder(type: Int, val courseInfo: SCourseArgu) {
    companion object {
        val TYPE_BUY = 1
        private val TYPE_RENEW = 2
        private val TYPE_UPGRADE = 3
        val TYPE_REFUND = 4
        val TYPE_REFUND_PARTIAL = 5
    }

    /**
     * Fixed at construction; it decides which branch fillOrderInfo takes.
     */
    var type: Int = type
        private set

    lateinit var coursePrice: CoursePrice
    var courseOrder: SCourseOrder? = null
    private lateinit var orderInfo: SOrderInfo
    var isSelected: Boolean = false
    private lateinit var refundCourseInfo: SCourseOrder.ClassOrderPeriodsBean

    private val subItems = ArrayList<CourseOrderBuilder>()

    /**
     * Passes an empty SCourseArgu, so courseInfo carries no prices or id for builders made this
     * way.
     */
    constructor(type: Int, refundCourseInfo: SCourseOrder.ClassOrderPeriodsBean) : this(type, SCourseArgu()) {
        this.refundCourseInfo = refundCourseInfo
    }

    fun initOrderInfo(): CourseOrderBuilder {
        this.fillOrderInfo(SOrderInfo())
        return this
    }

    fun initCoursePrice(): CourseOrderBuilder {
        // Every field is null, for callers that need coursePrice set before a real tier is
        // applied.
        coursePrice = CoursePrice(null, null, null, null, null)
        return this
    }

    /**
     * Stores orderInfo before any validation, so even when no price is found getOrderInfo still
     * returns this object, just without course fields.
     */
    fun fillOrderInfo(orderInfo: SOrderInfo) {
        this.orderInfo = orderInfo;
        // Refund orders copy the original order; all other types use the first course price
        if (type != TYPE_REFUND && type != TYPE_REFUND_PARTIAL) {
            var coursePrice: CoursePrice? = null
            if (courseInfo.coursePrices != null) {
                // An empty price list is handled like a null one: both log and return, leaving
                // coursePrice as it was.
                if (courseInfo.coursePrices?.size!! > 0) {
                    coursePrice = courseInfo.coursePrices?.get(0);
                }
            }
            if (coursePrice == null) {
                LSLogUtils.financeError("coursePrice不存在");
                return;
            }
            this.coursePrice = coursePrice;
            orderInfo.periodType = coursePrice.priceType;
            orderInfo.courseId = courseInfo.id;
            orderInfo.coursePriceId = coursePrice.id;
            // A missing price becomes 0.0 instead of failing.
            orderInfo.totalPrice = coursePrice.price ?: 0.0;
        }else {
            orderInfo.periodType = refundCourseInfo.rollinPeriodType;//订单期限
            orderInfo.giftPeriodType = refundCourseInfo.giftPeriodType;//赠送期限
            orderInfo.courseId = refundCourseInfo.courseId;//课程ID
            orderInfo.coursePriceId = refundCourseInfo.id;//课程梯度id
            orderInfo.sourceOrderNo = refundCourseInfo.orderNo;//原始订单号
            // Amounts are converted to Double with null becoming 0.0; totalPrice is not set on
            // this path.
            orderInfo.goodPrice = refundCourseInfo.periodPrice?.toDouble() ?: 0.0;
            orderInfo.rollinAvailable = refundCourseInfo.rollinAvailable?.toDouble() ?: 0.0;
            orderInfo.giftAvailable = refundCourseInfo.giftAvailable?.toDouble() ?: 0.0;
            orderInfo.periodBalance = refundCourseInfo.periodBalance?.toDouble() ?: 0.0;

            orderInfo.sourceType = refundCourseInfo.sourceType;
        }

    }
    /**
     * Switches to another price tier; only these four fields are overwritten, so refund fields set
     * earlier stay in place.
     */
    fun applyCoursePrice(coursePrice: CoursePrice) {
        this.coursePrice = coursePrice;
        ensureOrderInfo();
        orderInfo.periodType = coursePrice.priceType;
        orderInfo.courseId = courseInfo.id;
        orderInfo.coursePriceId = coursePrice.id;
        orderInfo.totalPrice = coursePrice.price?:0.0;
    }

    fun getOrderInfo(): SOrderInfo {
        ensureOrderInfo();
        return orderInfo;
    }
    /**
     * Reading the lateinit field before assignment would throw, so callers get a fresh empty
     * SOrderInfo instead.
     */
    private fun ensureOrderInfo() {
        if (!this::orderInfo.isInitialized) {
            LSLogUtils.d("MyOrderInfo -> SOrderInfo 没有初始化");
            this.orderInfo = SOrderInfo();
        }
    }
}
