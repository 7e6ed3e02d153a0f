/*
 * Enumerates the course commands. Each constant carries the numeric id sent in messages, whether
 * it is shown as a chat record, and a priority from CmdTypePriority. CMDList maps ids back to
 * constants, CmdHelper groups them by id, and IMCustomMsgBase stores the id in cmd and cmdo.
 */
package com.quanevan.ilive.bean;

/**
 * Module:   eCmdType
 *
 * Function: 消息类型（唯一）
 */
public enum eCmdType {
    /**
     * 未知
     */
    UNKNOW(0, false, CmdTypePriority.Normal),
    /**
     * Constructor arguments are id, canShowMessage and priority. Ids run from 0 to 50 in
     * declaration order and must stay distinct, since CMDList keys its table on them.
     */
    LIVE_CREATE(1, false, CmdTypePriority.High),
    LIVE_CLOSE(2, false, CmdTypePriority.High),
    TEXT(3, true, CmdTypePriority.Normal),
    ENTER(4, true, CmdTypePriority.High),
    LEAVE(5, true, CmdTypePriority.High),
    HANDS_UP(6, true, CmdTypePriority.High),
    HANDS_DOWN(7, true, CmdTypePriority.High),
    LINK_MIC_REJECT(8, true, CmdTypePriority.High),  //主持人拒绝
    LINK_MIC_AGREE(9, false, CmdTypePriority.High), //主持人同意
    LINK_MIC_CLOSE(10, true, CmdTypePriority.High),  //主持人关小讲麦
    LINK_MIC_SUCCESS(11, true, CmdTypePriority.High),
    LINK_MIC_FAILED(12, false, CmdTypePriority.High),
    HANDS_BAN(13, true, CmdTypePriority.High),  //禁用举手（禁）
    HANDS_ALLOW(14, true, CmdTypePriority.High),
    MESSAGE_BAN(15, true, CmdTypePriority.High),
    MESSAGE_ALLOW(16, true, CmdTypePriority.High),
    OPEN_WB(17, false, CmdTypePriority.High),
    CLOSE_WB(18, false, CmdTypePriority.High),
    UP_PLATFORM(19, false, CmdTypePriority.High),
    DOWN_PLATFORM(20, false, CmdTypePriority.High),
    OPEN_MIC(21, false, CmdTypePriority.High),
    CLOSE_MIC(22, false, CmdTypePriority.High),
    MIC_BAN(23, true, CmdTypePriority.High), //禁小讲麦
    LINK_MIC_HEART_BEAT(24, false, CmdTypePriority.High),  //心跳
    GIVE_FLOWERS(25, true, CmdTypePriority.High),  //送花
    ANSWER_CARD_START(26, false, CmdTypePriority.High), //抽答开始
    ANSWER_CARD_SUBMIT(27, false, CmdTypePriority.High), //抽答提交
    ANSWER_CARD_END(28, false, CmdTypePriority.High), //抽答结束
    OPEN_SUBSTREAM(29, false, CmdTypePriority.High), //开启分流
    CLOSE_SUBSTREAM(30, false, CmdTypePriority.High), //关闭分流
    REMOVE_MIC_BAN(31, true, CmdTypePriority.High), //解除禁止小讲麦
    ANSWER_CARD_RIGHT(32, false, CmdTypePriority.High), //抽答正确
    SEAT_LIST(33, false, CmdTypePriority.High), //座次列表
    CLEAR_H5WHITEBOARDDRAW(34, false, CmdTypePriority.High), //H5一键清屏
    TIMER_START(35, false, CmdTypePriority.High), //计时器-开始
    TIMER_PAUSE(36, false, CmdTypePriority.High), //计时器-暂停
    TIMER_END(37, false, CmdTypePriority.High), //计时器-结束
    LIVE_ROLLCALL_START(38, false, CmdTypePriority.High), //点名开始
    LIVE_ROLLCALL_END(39, false, CmdTypePriority.High), //点名结束
    DICE_START(40,false,CmdTypePriority.High),//开始掷骰子
    DICE_END(41,false,CmdTypePriority.High),//结束掷骰子
    LIVE_RESPONDER_START(42,false,CmdTypePriority.High),//抢答器--开始
    LIVE_RESPONDER_CALL(43,false,CmdTypePriority.High),//抢答器--抢答
    LIVE_RESPONDER_END(44,false,CmdTypePriority.High),//抢答器--抢答结束
    LIVE_RESPONDER_CLOSE(45,false,CmdTypePriority.High),//抢答器--关闭
    LIVE_AUTHORIZED_BRUSH(46,false,CmdTypePriority.High),//学生画笔授权
    LIVE_UNAUTHORIZED_BRUSH(47,false,CmdTypePriority.High),//学生画笔取消授权
    LIVE_STU_NO_MIC(48,false,CmdTypePriority.High),//关闭所有学生小讲麦
    LIVE_TEA_SWITCH_STATUS_ON(49,false,CmdTypePriority.High),//切屏提示，开启
    LIVE_TEA_SWITCH_STATUS_OFF(50,false,CmdTypePriority.High),//切屏提示，关闭
    /**
     * Id 1000 stands apart from the 0 to 50 run. It is registered in CMDList but in none of
     * CmdHelper's tables, so it is sent offline and logged.
     */
    UPLOAD_ROOM_STATUS(1000,false,CmdTypePriority.High),
    ;
    /**
     * 是否显示为聊天记录
     */
    public boolean canShowMessage = false;
    /**
     * 优先级
     */
    public int timMsgPriority = 0;
    /**
     * The wire value of the command; UNKNOW's 0 also serves as the default cmdo of a new
     * IMCustomMsgBase.
     */
    public int id;
    /**
     * 测试指令标识
     */
    public boolean isDebugCmd = false;

    /**
     * Fields are public and non-final, so each constant is one shared mutable instance. isDebugCmd
     * is not set here and starts false for every constant.
     */
    eCmdType(int id, boolean canShowMessage, int priority) {
        this.id = id;
        this.canShowMessage = canShowMessage;
        this.timMsgPriority = priority;
    }
}
