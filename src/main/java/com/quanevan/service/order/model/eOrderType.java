/*
 * Lists order kinds: buying, quitting or transferring a course, plus unknow.
 */
package com.quanevan.service.order.model;

public enum eOrderType {
    buyCourse,          //全新购课
    quitCourse,         //退课
    transformCourse,    //转课
    unknow;
}
