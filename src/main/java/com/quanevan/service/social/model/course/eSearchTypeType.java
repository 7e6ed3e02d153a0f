package com.quanevan.service.social.model.course;

/**
 * 搜索类型
 */
public enum eSearchTypeType {

    /**
     * 全部课程
     */
    all,

    /**
     * 已购
     */
    alreadyBought,

    /**
     * 未购
     */
    notToBuy,
}
