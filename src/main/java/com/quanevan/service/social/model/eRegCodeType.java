package com.quanevan.service.social.model;

/**
 * 注册码的类型 inClass= 课内, dept= 常规
 */
public enum eRegCodeType {

    /**
     * Two code kinds only: in-class codes and regular department codes.
     */
    inClass,
    dept

}
