package com.quanevan.service.social.model;

/**
 * The metric a ranking is ordered by: stars, flowers, task count or likes.
 */
public enum eRankType {
    star, //红星
    flower, //红花
    task,//任务数
    thumb,//点赞数
}
