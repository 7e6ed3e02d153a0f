package com.quanevan.service.message.model;

import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.eNoticeType;

/**
 * One flat model shared by every message kind. The grouped fields below belong to particular
 * notice kinds, so any of them may be absent.
 */
public class SMessage {
    public String id;    //唯一id
    public String sendUserId;    //消息发送者uid
    public String userId;    //消息接收者uid
    /**
     * messageType and messageStatus are plain Strings holding eMessage constants, not enums.
     */
    public String messageType; //系统内消息类型 => "systemInNotice"-系统消息, "workcellNotice"-工坊消息, "othersNotice"-其他消息
    public String messageStatus;    //消息的状态 => 未读("unread"), 已读("read")
    public String date;    //消息产生时间
    public String noticeUrl;    //公告链接

    public String courseTitle;    //课节邀请通知 => 课程名称
    public String studentName;    //课节邀请通知 => 被邀约学生
    public String endDate;    //课节过期时间(UTC时间)

    public String workcellNoticeType;    //工坊类型 => 老师批阅通知("teaReview"), 老师催发通知("teaUrge"), 老师打回通知("teaReqRedo"), 老师新布置通知("teaArrangeNew")
    public String workcellTitle;    //工坊名称

    public String content;    //不同消息内容

    public int userAuditId;    //审核记录
    public String shareMsg;    //申请加入机构通知标题 => 加入机构申请

    public String reportId;
    public String lectureId;
    public String instId;
    public String lessonIndex;
    public eLectureType lectureType;

    /**
     * noticeType and mNoticeType have the same type and description, but they are two separate
     * fields.
     */
    public eNoticeType noticeType;//通知对象,01-学生, 02-家长, 03-老师

    public eNoticeType mNoticeType;//通知对象,01-学生, 02-家长, 03-老师
}
