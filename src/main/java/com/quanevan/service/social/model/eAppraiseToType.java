/*
 * Two-value enum that chooses the scope of an appraisal's targets.
 */
package com.quanevan.service.social.model;

public enum eAppraiseToType {
    all, // 所有对象
    userSelect, // 自定义对象
}
