package com.quanevan.service.social.model;

/**
 * Sharing audience, from everyone down to class-shared students.
 */
public enum eCrowdScope {
    all,            //全部
    friends,        //好友
    group,          //班级
    students,       //群内，班级共享
}
