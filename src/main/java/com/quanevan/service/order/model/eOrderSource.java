/*
 * Order origin codes; clearOrder sends generalClassPeriod.
 */
package com.quanevan.service.order.model;

public enum eOrderSource {
    instCreate,        //机构端创建
    generalClassPeriod,     //后台通用操作导致课时变化
}
