package com.quanevan.service.social.model;

/**
 * 发布状态 未完成，完成 ，进行中
 */
public enum eStatus {
    /**
     * publishing is the unfinished state; done and ongoing follow in the order the doc lists them.
     */
    publishing,
    done,
    ongoing
}
