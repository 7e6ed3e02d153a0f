/*
 * Discount kind for order items: a discount rate or a minus deduction.
 */
package com.quanevan.service.order.model;

public enum eDiscountType {
    discount,
    minus,
}
