package com.quanevan.service.social.model;

/**
 * 个性化任务生成渠道
 */
public enum eTaskChannel {
    teacher,//老师生成
    /**
     * Ai keeps its mixed case, and valueOf needs that exact spelling.
     */
    Ai //人工智能生成
}
