package com.quanevan.service.social.model.course;

/**
 * 直播课布局
 */

public enum eClassLayoutType {

    /**
     * 讲台模式
     */
    speaker,

    /**
     * 围台模式
     */
    around,

    /**
     * 列表模式
     */
    list,

    /**
     * 顶部模式
     */
    top,

    /**
     * 视频模式
     */
    video,
}
