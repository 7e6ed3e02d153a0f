/*
 * Praise and score values for one piece of content, keyed by contentId. Every field, including the
 * numeric contentType code, is a String, so callers convert values themselves. homeworkScore may
 * hold a non-numeric value.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ContentAchvResponse extends BaseResponse {


    /**
     * 自动表扬，不一定有
     */
    public String scoreAuto;
    /**
     * 老师绘本表扬，一定有
     */
    public String scoreTeacher;
    /**
     * 作业，一定有（作业的话，这里的值会有“不计入”的情况）
     */
    public String homeworkScore;

    /**
     * 手拍
     */
    public String thumb;
    /**
     * 花朵
     */
    public String flower;
    /**
     * 星旗
     */
    public String scoreFlower;
    /**
     * 手拍，星图，小红花，成就等唯一ID
     */
    public String contentId;
    /**
     * 3 图片 4 音频 5 视频
     */
    public String contentType;

}
