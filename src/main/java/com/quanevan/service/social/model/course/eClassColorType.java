/*
 * Class visual style, chosen between a standard and a cartoon look.
 */
package com.quanevan.service.social.model.course;

public enum eClassColorType {

    /**
     * 标准
     */
    standard,

    /**
     * 卡通
     */
    cartoon,
}
