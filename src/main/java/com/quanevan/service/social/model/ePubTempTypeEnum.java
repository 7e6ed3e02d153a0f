package com.quanevan.service.social.model;

/**
 * @Description: 公版模版作用域
 */
public enum ePubTempTypeEnum {
    /**
     * Template scope: default, public content editing or public resources.
     */
    defaultType,    //默认
    pubEditor,    //公版内容编辑
    pubInst,        //公共资源
}
