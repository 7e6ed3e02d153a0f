package com.quanevan.service.social.model;

/**
 * 用户榜单作品筛选枚举
 */
public enum eQueryScope {
    /**
     * Only two scopes exist, and there is no all-users value here.
     */
    onlyMyself,//仅查自己
    sameClass,//班级内
}
