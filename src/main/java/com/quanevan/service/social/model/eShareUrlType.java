/*
 * Enumerates the kinds of share link, each documented by its own Javadoc. The enum carries no
 * fields or methods, so code can tell share kinds apart only by the constant itself or its name.
 */
package com.quanevan.service.social.model;

public enum eShareUrlType {
    /**
     * 普通内容分享
     */
    content_share,

    /**
     * 应用下载分享
     */
    app_download_share,

    /**
     * 学习记录分享
     */
    record_share,

    /**
     * 课程分享
     */
    lesson_share,

    /**
     * 榜单分享
     */
    ranking_share,

    /**
     * 分享注册码
     */
    invite_share,


    /**
     * 考试报告
     */
    exam_result_share,

    /**
     * 年度报告
     */
    annual_report_share,
    /**
     * 动态分享
     */
    moment_share,

    /**
     * 提分卷分享
     */
    solvent_share,
    /**
     * 分享注册二维码(前端分享)
     */
    registration_share,

    /**
     * 分享主页(前端分享)
     */
    home_page_share,
    /**
     * 分享ex教材（ai出品）
     */
    ai_production_share,

    /**
     * 分享评价结果
     */
    evaluate_share,
    /**
     * 分享评级结果
     */
    appraisal_share,
}
