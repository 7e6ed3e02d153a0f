package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * 新版 个性化 做题入口
 */
public enum eWorkcellEnterType implements Serializable{
    /**
     * Every constant is a web entry point for personalized exercises.
     */
    webPunchPracticeEnter,//打卡闯关 web
    webClassroomPracticeEnter,//课堂训练 web
    webAllExercisesEnter,//全部习题 web
    webAmendPracticeEnter,//改错训练 web
    webAddExerciseEnter,//补充浓缩 web
}
