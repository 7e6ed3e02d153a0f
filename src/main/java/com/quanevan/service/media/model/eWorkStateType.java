/*
 * Holds work-state names as plain string constants rather than enum values, plus three marker
 * annotation types meant to accompany them.
 */
package com.quanevan.service.media.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eWorkStateType {
    public static final String eAll = "all";                  //不验证作品任务，全在待做
    public static final String eNone = "none";                  //不验证作品任务，全在待做

    public static final String eNo_Start = "no_start";        //校验作品任务，未开始的在待做
    public static final String eDone = "done";                //已提交作品没有老师批注都在待做

    public static final String eCheck = "check";
    public static final String ePast_Done = "past_done";      // 已过期已提交作品没有老师批注都在待做

    public static final String eTodo = "todo";                //老师批注完成也在待做
    public static final String eRedo = "redo";                //学生重做了把整个条目挪到了待做
    public static final String eReview = "review";              //分享下的条目都在已复习中
    public static final String eDelete = "delete";

    /**
     * SOURCE retention means these three annotations are dropped at compile time and cannot be
     * read through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpertionType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusTypeDo {
    }
}
