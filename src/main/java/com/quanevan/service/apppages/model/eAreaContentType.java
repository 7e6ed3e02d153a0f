package com.quanevan.service.apppages.model;

/**
 * @ClassName eAreaContentType
 * @Description 服务端后台区域内容字段
 */
public enum eAreaContentType {
    /**
     * 通用模块配置列表
     */
    commonContent,
    /**
     * 扩展功能
     */
    expandMaterial,
    /**
     * 机构中心
     */
    middleStuCenter,
}
