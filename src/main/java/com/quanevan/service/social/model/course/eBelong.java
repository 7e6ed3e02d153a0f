/*
 * Filter choosing all series courses or only those the caller created.
 */
package com.quanevan.service.social.model.course;

public enum eBelong {

    /**
     * 全部系列课
     */
    all,

    /**
     * 我创建的系列课
     */
    mine,
}
