package com.quanevan.service.social.model;

/**
 * @Description: 表示状态的枚举
 */
public enum ePubTempStatus {
    /**
     * modify marks unsaved template edits, between save and publish.
     */
    save,//保存
    modify,//未保存修改模版
    publish,//发布
}
