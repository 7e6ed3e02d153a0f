/*
 * Two-state result of handling an exceeded period: unhandled or handled.
 */
package com.quanevan.service.social.model.course;

public enum eHandleResult {


    unHandle, //未处理

    handle, //已处理
}
