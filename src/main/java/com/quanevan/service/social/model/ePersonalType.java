package com.quanevan.service.social.model;

/**
 * @Description: 个人信息 华丽的变身
 */
public enum ePersonalType {
    /**
     * defaultType is declared first, so its ordinal is 0.
     */
    defaultType, personal, nonPersonal,//（定制开发/个人开发）
    //defaultType:默认类型  nonPersonal:定制开发  personal:自定义个人中心开发
}
