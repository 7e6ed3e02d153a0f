/*
 * Integer priorities for course commands; CourseIMRecData.compareTo puts smaller values first, so
 * Default (0) sorts ahead of High (1).
 */
package com.quanevan.ilive.bean;

/**
 * Module:   CmdTypePriority
 *
 * Function: 指令的IM消息优先级（值同IM SDK的消息优先级，越小越优先）
 */
public class CmdTypePriority {
    public static final int Default = 0;
    public static final int High = 1;
    public static final int Normal = 2;
    public static final int Low = 3;
}
