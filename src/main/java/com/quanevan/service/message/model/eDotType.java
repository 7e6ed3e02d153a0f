package com.quanevan.service.message.model;

/***
 * Dot类型的枚举值
 */

public enum eDotType {
    /**
     * getDotsByType sends these names as the dotType value, so renaming a constant changes the
     * request.
     */
    friend,//我的机构圈里有新消息(朋友圈)
    book_update,//绘本停更通知
    review_text,//完成纯文字批阅,直接红点
    review_audio,//完成语音批阅,直接红点
    check_task,//教师新布置工坊未查看
    class_notice,//班级新的公告/更新
    class_cycle,//班级新的圈子消息
    inst_notice,//机构有新的公告/更新
    saler_notice,//销售新的公告/更新
    inst_moment,//机构圈有新消息
    lecture_add,//课节新添待完成课节
    lecture_start,//课节新添待完成课节(课节到时间)
    lecture_done,//用户完成课节后无奖券待领取
    points_redemption,//累计积分满足兑换条件
    activity_center,//有获得新的荣誉墙优秀人物
    join_inst,//有人申请加入机构
    class_reports,//班级内有新的批阅单发布
    assessment_reports,//有新的评估单
    classroom_evaluation,//有新的课堂点评
}
