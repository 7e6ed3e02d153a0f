/*
 * Holds one course command received over IM: the custom message fields plus sender, self flag,
 * sort priority and source message. Instances come from fromJson and are ordered by priority, then
 * by timestamp t.
 */
package com.quanevan.ilive.bean;

import com.google.gson.Gson;
import com.quanevan.ilive.bean.msg.IIMMessage;

/**
 * Module:   CourseIMRecData
 *
 * Function: 收到的一条课堂指令：自定义消息体加上发送者与原始消息。
 * 队列里按优先级（小的先）再按时间（早的先）排序。
 */
public class CourseIMRecData extends IMCustomMsgBase implements Comparable<CourseIMRecData> {

    public String sender;
    public boolean isSelf;
    public int priority = CmdTypePriority.Normal;
    /**
     * Transient, so Gson neither fills nor writes it; CourseIMManager sets it after parsing.
     */
    public transient IIMMessage message;

    public CourseIMRecData() {
    }

    public CourseIMRecData(IMCustomMsgBase copy) {
        super(copy);
    }

    /**
     * Parses the bytes of a custom element; null when they are not a command.
     */
    public static CourseIMRecData fromJson(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // The bytes decode with the platform charset, which is UTF-8 on Android; malformed
            // JSON is caught and gives null.
            return new Gson().fromJson(new String(data), CourseIMRecData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The command type; an offline copy carries it in cmdo. Null for an unknown id.
     */
    public eCmdType getCmdType() {
        return CMDList.parse(offline ? cmdo : cmd);
    }

    @Override
    public int compareTo(CourseIMRecData o) {
        if (priority != o.priority) {
            // Example: priority 1 at t 900 comes before priority 2 at t 100; with equal
            // priorities, the earlier t comes first.
            return priority < o.priority ? -1 : 1;
        }
        return Long.compare(t, o.t);
    }
}
