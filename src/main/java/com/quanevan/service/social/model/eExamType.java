package com.quanevan.service.social.model;

/**
 * Past real exams versus topic-based exams.
 */
public enum eExamType {
    examination, // 真题
    topic, // 专题
}
