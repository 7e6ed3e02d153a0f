package com.quanevan.service.social.model.remark;

/**
 * Category kinds: frequently used, recommended, ungrouped and used remarks.
 */
public enum eRemarkCategoryType {
    oftenRemark,//常用
    recommendRemark,//推荐
    ungrouped,//未分组
    useRemark//使用
}
