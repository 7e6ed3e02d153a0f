package com.quanevan.service.social.model;

/**
 * Kinds of social action, from comments up to evaluations with flowers.
 */
public enum eActionType {
    commenet,                   // 添加一个评论
    like,                       // 赞
    flower,                     // 送一朵花
    recordFlower,     //点评语音文本框中发送的花
    lectureLike,                //课后作品赞
    lectureDone,                // 课后作品完成
    EvaluateFlower           //添加点评（含花，星，赞数量）
}
