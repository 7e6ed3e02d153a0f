package com.quanevan.service.social.model;

/**
 * Source of an exercise: xkb items versus ones the user published.
 */
public enum eQuestionType {
    xkb,// 提搭题
    self// 自己发布的习题
}
