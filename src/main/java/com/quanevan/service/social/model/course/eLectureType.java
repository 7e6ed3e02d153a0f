/*
 * Lecture delivery types, with two classification predicates, a display-name lookup through i.c
 * and a mapping from a numeric code to a type.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eLectureType {

    /**
     * 线下课程
     */
    offline,

    /**
     * 互动课程
     */
    interact,

    /**
     * 直播课程
     */
    live,

    /**
     * 公开课课程
     */
    public_course,
    /**
     * 一对多直播
     */
    one_to_many_live,
    /**
     * 一对一直播
     */
    one_to_one_live,
    /**
     * 双师
     */
    foreign_teacher_offline,
    /**
     * 全部 课
     */
    all,
    /**
     * 智慧课堂
     */
    smartClassroom;

    /**
     * Counts dual-teacher offline as offline; interact, smartClassroom and all are neither offline
     * nor live.
     */
    public boolean isOffline() {
        return this == offline || this == foreign_teacher_offline;
    }


    public boolean isLive() {
        // Four live variants; foreign_teacher_offline is not among them.
        return this == live || this == public_course || this == one_to_many_live || this == one_to_one_live;
    }

    public String getTypeName() {
        String typeName;

       // Every constant has its own case, so the empty-string default only makes typeName
       // definitely assigned.
       switch (this) {
            case offline:
                typeName = i.c(R.string.description_x_xia);
                break;
            case interact:
                // interact uses a button_ resource rather than a description_ one.
                typeName = i.c(R.string.button_x_shang);
                break;
            case live:
                typeName = i.c(R.string.button_online);
                break;
            case public_course:
                typeName = i.c(R.string.description_x_shang);
                break;
            case one_to_many_live:
                typeName = i.c(R.string.title_online_one_to_many);
                break;
            case one_to_one_live:
                typeName = i.c(R.string.title_online_one_to_one);
                break;
            case foreign_teacher_offline:
                typeName = i.c(R.string.title_dual_teacher);
                break;
            case smartClassroom:
                typeName = i.c(R.string.title_series_zhkt);
                break;
            case all:
                typeName = i.c(R.string.description_q_bu);
                break;
            default:
                typeName = "";
        }

        return typeName;
    }

    /**
     * 获取课程类型
     */
    public eLectureType getType(int whichClassType) {



        // The result depends only on the argument, not on the constant it is called on: 3 gives
        // public_course, while 0, 5 or -1 all give all.
        switch (whichClassType) {
            case 0:
                return all;
            case 1:
                //板块一
                return one_to_one_live;
            case 2:
                //板块二
                return one_to_many_live;
            case 3:
                //板块三
                return public_course;
            case 4:
                //板块四
                return offline;
            default:
                return all;
        }
    }
}
