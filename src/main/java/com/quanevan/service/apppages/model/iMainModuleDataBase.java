/*
 * Read-only view of a main-page module: its id, action type, industry, source and link, plus a
 * second action type, a second URL and an apply type.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.common.app.eIndustryType;

public interface iMainModuleDataBase {

    /**
     * code 前端对应的code
     */
    String getModuleId();

    eMainItemActionType getMainItemActionType();//actionType

    eIndustryType getIndustryType();//行业类型

    eSourceType getSourceType();//类型来源

    String getModuleLinkUrl();//链接

    eMainItemActionType getOssModuleActionType();

    String getOssModuleUrl();

    eApplyType getApplyType();//申请类型
}
