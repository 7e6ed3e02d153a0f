/*
 * Holds the string codes for message type, workcell notice type and message status as constants.
 * Three Android @StringDef annotations group those codes, so lint can flag a String parameter or
 * field that takes a value outside its group. The same codes appear in the messageType,
 * workcellNoticeType and messageStatus strings of SMessage.
 */
package com.quanevan.service.message.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eMessage {

    /**
     * Source retention means these annotations are dropped at compile time, and nothing checks the
     * values at run time.
     */
    @StringDef(value = {
            systemInNotice, workcellNotice, othersNotice
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface eMessageType {
    }

    @StringDef(value = {
            applyToJoinNotice, courseNotice, teaReview, teaUrge, teaReqRedo, teaArrangeNew
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface eWorkcellNoticeType {
    }

    @StringDef(value = {
            all, unread, read
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface eMessageStatus {
    }

    public static final String systemInNotice = "systemInNotice";// 系统消息
    public static final String workcellNotice = "workcellNotice";// 工坊消息
    public static final String othersNotice = "othersNotice";// 其他消息

    public static final String applyToJoinNotice = "applyToJoinNotice";

    public static final String courseNotice = "courseNotice";// 课节邀请通知

    public static final String teaReview = "teaReview";// 老师批阅通知
    public static final String teaUrge = "teaUrge";// 老师催发通知
    public static final String teaReqRedo = "teaReqRedo";// 老师打回通知
    public static final String teaArrangeNew = "teaArrangeNew";// 老师新布置通知

    public static final String all = "all";//全部
    public static final String unread = "unread";// 未读
    public static final String read = "read";// 已读
}
