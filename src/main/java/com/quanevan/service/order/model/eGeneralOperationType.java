/*
 * Operation codes for SOrderArgu; clearOrder sends the clear value.
 */
package com.quanevan.service.order.model;

public enum eGeneralOperationType {
    buyCourse,
    quitCourse,
    clear,
}
