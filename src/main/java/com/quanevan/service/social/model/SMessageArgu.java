/*
 * Carries a message-service request: content type and id, recipient user ids, review scores and
 * comments, a video breakpoint and a homework score. Every score is a string, and unlike most
 * neighbouring models the class is not Serializable.
 */
package com.quanevan.service.social.model;

import java.util.List;

/**
 * 消息服务
 */
public class SMessageArgu {
    
    /**
     * 消息类型
     */
    public String contentType;         

    /**
     * 内容标识
     */
    public String contentId;            

    /**
     * 接收消息人员
     */
    public List<String> userIds;         

    /**
     * 家长/老师审阅弹窗
     */
    public String appraiseToType;       

    /**
     * 本次评分星数
     */
    public String scoreTeacher;    
    
    /**
     * 本次评分流利
     */
    public String scoreAuto;    

    /**
     * 本次评分完整
     */
    public String scoreFlower;
    
    /**
     * 文本评语
     */
    public String textReview;

    /**
     * 音频评语
     */
    public String audioReview;
    
    

    /**
     * 音频评语类型
     */
    public String audioReviewType;
    
    /**
     * 视频断点
     */
    public String breakpoint;
    
    /**
     * 作业得分score
     */
    public String homeworkScore;

    /**
     * Photos attached to the review; SReview uses the same element type.
     */
    public List<SReviewPhoto> reviewPhotos;
}
