package com.quanevan.service.apppages.model;

/**
 * Business area a module covers. eduAffairs has no trailing comma, so add one before appending.
 */
public enum eMainModuleRangeType {
    teach,//教学
    sell,//销售
    eduAffairs//教务
}
