package com.quanevan.service.social.model.course;

/**
 * 分班类型
 */
public enum eAssignType {

    /**
     * 按组(默认按组);
     */
    group,

    /**
     * 按人;
     */
    person,

    /**
     * 校级;
     */
    inst,
}
