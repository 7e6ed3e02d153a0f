package com.quanevan.service.social.model;

/**
 * 查询条件
 */
public enum eQueryProjectType {
    /**
     * Three mutually exclusive filters: every project, non-training only, or training only.
     */
    all,//所有作品
    none,// 不包含培训
    train//仅包含培训项目
}
