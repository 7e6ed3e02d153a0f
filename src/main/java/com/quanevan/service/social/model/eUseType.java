package com.quanevan.service.social.model;

/**
 * 个性化任务的使用，放入课程套餐的类型
 */
public enum eUseType {
    workcell,//放入工作列表里面
    /**
     * course is the documented default when no placement is chosen.
     */
    course//放入课程套餐里面 默认是放入到课程套餐里面去
}
