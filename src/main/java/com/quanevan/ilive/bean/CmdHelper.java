/*
 * Holds three static command tables, filled once by the static blocks, and answers how a command
 * id should be handled. needSendOffline says whether a command may go out as an offline message,
 * and isGroupCmdType and isExistsInTheGroup support keeping only the newest of a group of commands
 * that override one another. isWantedLog keeps noisy commands out of logging. Every lookup
 * compares plain eCmdType.id values.
 */
package com.quanevan.ilive.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class CmdHelper {
    /**
     * 只在线处理的指令，这些指令不发送离线消息
     */
    private static final List<Integer> onlyOnlineCmdList = new ArrayList<Integer>();
    // 以下指令只处理最新发来的这一条，其它指令跳过不处理

    /**
     * 只处理“最后的”，按发送时间倒序查找{指令列表}。注意：key value都用本属性中的定义
     */
    private static final Map<Integer, List<Integer>> onlyHandleNewMap = new HashMap<Integer, List<Integer>>();
    /**
     * 不需要打印日志的指令
     */
    private static final List<Integer> unwantedLogList = new ArrayList<>();

    private static void AddOnlyOnlineCmdList(eCmdType type)
    {
        onlyOnlineCmdList.add(type.id);
    }

    static {
        AddOnlyOnlineCmdList(eCmdType.GIVE_FLOWERS);
        AddOnlyOnlineCmdList(eCmdType.SEAT_LIST);
        AddOnlyOnlineCmdList(eCmdType.TEXT);
        AddOnlyOnlineCmdList(eCmdType.LINK_MIC_HEART_BEAT);
        //以下是课堂活动的Cmd
        AddOnlyOnlineCmdList(eCmdType.ANSWER_CARD_START);
        AddOnlyOnlineCmdList(eCmdType.ANSWER_CARD_SUBMIT);
        AddOnlyOnlineCmdList(eCmdType.ANSWER_CARD_END);
        AddOnlyOnlineCmdList(eCmdType.ANSWER_CARD_RIGHT);
        AddOnlyOnlineCmdList(eCmdType.LIVE_RESPONDER_START);
        AddOnlyOnlineCmdList(eCmdType.LIVE_RESPONDER_CALL);
        AddOnlyOnlineCmdList(eCmdType.LIVE_RESPONDER_CLOSE);
        AddOnlyOnlineCmdList(eCmdType.LIVE_RESPONDER_END);
        AddOnlyOnlineCmdList(eCmdType.LIVE_ROLLCALL_START);
        AddOnlyOnlineCmdList(eCmdType.LIVE_ROLLCALL_END);
        AddOnlyOnlineCmdList(eCmdType.DICE_START);
        AddOnlyOnlineCmdList(eCmdType.DICE_END);


        //1
        List<Integer> list = new ArrayList<>();
        list.add(eCmdType.UP_PLATFORM.id);
        list.add(eCmdType.DOWN_PLATFORM.id);
        // UP_PLATFORM and DOWN_PLATFORM both map to this one List instance, so looking up either
        // id yields the whole group {19, 20}, and changing the list would affect both keys.
        onlyHandleNewMap.put(eCmdType.UP_PLATFORM.id, list);
        onlyHandleNewMap.put(eCmdType.DOWN_PLATFORM.id, list);
        //2
        list = new ArrayList<>();
        list.add(eCmdType.OPEN_WB.id);
        list.add(eCmdType.CLOSE_WB.id);
        onlyHandleNewMap.put(eCmdType.OPEN_WB.id, list);
        onlyHandleNewMap.put(eCmdType.CLOSE_WB.id, list);
        //3
        list = new ArrayList<>();
        list.add(eCmdType.OPEN_SUBSTREAM.id);
        list.add(eCmdType.CLOSE_SUBSTREAM.id);
        onlyHandleNewMap.put(eCmdType.OPEN_SUBSTREAM.id, list);
        onlyHandleNewMap.put(eCmdType.CLOSE_SUBSTREAM.id, list);

        //计时器开始、暂停、结束，离线处理只保留最后一条
        list = new ArrayList<>();
        list.add(eCmdType.TIMER_START.id);
        list.add(eCmdType.TIMER_PAUSE.id);
        list.add(eCmdType.TIMER_END.id);
        // Each timer command maps to the same three-member list {35, 36, 37}.
        onlyHandleNewMap.put(eCmdType.TIMER_START.id, list);
        onlyHandleNewMap.put(eCmdType.TIMER_PAUSE.id, list);
        onlyHandleNewMap.put(eCmdType.TIMER_END.id, list);

    }

    static {
        unwantedLogList.add(eCmdType.UNKNOW.id);
        unwantedLogList.add(eCmdType.SEAT_LIST.id);
        unwantedLogList.add(eCmdType.TEXT.id);
        unwantedLogList.add(eCmdType.LINK_MIC_HEART_BEAT.id);
    }

    /**
     * 是否需要发送离线消息
     *
     * @param cmd 指令ID {@link eCmdType}
     */
    public static boolean needSendOffline(int cmd) {
        // Returns true for any id not in onlyOnlineCmdList, including ids with no eCmdType
        // constant. For example TEXT (3) gives false and HANDS_UP (6) gives true.
        return !onlyOnlineCmdList.contains(cmd);
    }

    /**
     * 是否要合并处理。目前只需要判断指令，不需要判断是哪个组，保留最后的一条
     *
     * @param cmd 消息指令
     */
    public static boolean isGroupCmdType(Integer cmd) {
        // True only for 17, 18, 19, 20, 29, 30, 35, 36 and 37; it does not say which group the id
        // belongs to.
        return onlyHandleNewMap.containsKey(cmd);
    }

    /**
     * Returns true when any queued item's cmdo equals any id in cmd's group, cmd itself included.
     * For example cmd OPEN_WB (17) with a queued item whose cmdo is 18 gives true. A PriorityQueue
     * iterates in no fixed order, which does not matter here because only existence is tested.
     */
    public static boolean isExistsInTheGroup(Integer cmd, PriorityQueue<CourseIMRecData> courseObjTempQueue) {
        List<Integer> keys = onlyHandleNewMap.get(cmd);
        // Ids outside every group return false without touching the queue, so the queue needs to
        // be non-null only when cmd belongs to a group.
        if (null == keys || keys.size() == 0) {
            return false;
        } else {

            //组内任一指令在队列内，则return true
            for (CourseIMRecData obj : courseObjTempQueue) {
                for (Integer key : keys) {
                    if (obj.cmdo == key) { //采用离线指令对应
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否需要打印日志
     */
    public static boolean isWantedLog(int cmdType) {
        // False only for UNKNOW, SEAT_LIST, TEXT and LINK_MIC_HEART_BEAT.
        return !unwantedLogList.contains(cmdType);
    }
}
