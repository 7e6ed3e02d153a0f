package com.quanevan.service.social.model.evaluatecenter;

/**
 * Constant names are the wire values, so do not rename them.
 */
public enum  eRedactShowType {
    contentRedact,//可编辑
    pictureShowHide,//可编辑，图片显示隐藏
    redactNotHide,//不可编辑，是否显示
    childrenDescription,//还处于儿童描述文件可编辑状态
    unitContent,//单位content
    genderContent//性别content
}
