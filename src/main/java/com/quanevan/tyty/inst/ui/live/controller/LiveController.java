/*
 * Holds one live class's group, user, board view and permission flags, and forwards class actions
 * to the shared CourseIMManager singleton. enterClass joins the group by id, leaveClass quits
 * whatever course the manager holds, and sendCmd wraps a command type with the send time and this
 * user before sending it. The board view is attached later through setBoardSubview, so board
 * queries must allow for it being absent.
 */
package com.quanevan.tyty.inst.ui.live.controller;

import com.quanevan.ilive.bean.IMCustomMsgBase;
import com.quanevan.ilive.bean.eCmdType;
import com.quanevan.ilive.callback.TIMResultCallback;
import com.quanevan.ilive.manager.CourseIMManager;
import com.quanevan.tyty.inst.ui.live.whiteboard.TEduBoardSubview;

/**
 * One live class as seen by the whiteboard tools: the class group, the user, the board and what
 * the user may do; commands go to the class group through the course IM.
 */
public class LiveController {

    /**
     * Fixed for the controller's life; another class needs another controller.
     */
    private final String groupId;
    private final String userId;
    private TEduBoardSubview boardSubview;
    private boolean canSpeak;
    private boolean canDice;
    private boolean canRandomQuestion;

    public LiveController(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public void enterClass() {
        CourseIMManager.getInstance().joinCourse(groupId);
    }

    public void leaveClass() {
        CourseIMManager.getInstance().quitCourse();
    }

    /**
     * Each command is stamped with System.currentTimeMillis() at send time and with userId as its
     * sender; the outcome reaches only the given callback.
     */
    public void sendCmd(eCmdType cmdType, TIMResultCallback callback) {
        CourseIMManager.getInstance().sendCmd(new IMCustomMsgBase(cmdType, System.currentTimeMillis(), userId), callback);
    }

    public String getUserId() {
        return userId;
    }

    public TEduBoardSubview getBoardSubview() {
        return boardSubview;
    }

    public void setBoardSubview(TEduBoardSubview boardSubview) {
        this.boardSubview = boardSubview;
    }

    /**
     * Returns null until a board view is set, so callers must handle a null mode as well as Staff
     * and Student.
     */
    public TEduBoardSubview.eBoardMode getBoardMode() {
        return boardSubview == null ? null : boardSubview.getBoardMode();
    }

    public boolean isCanSpeak() {
        return canSpeak;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public boolean isCanDice() {
        return canDice;
    }

    public void setCanDice(boolean canDice) {
        this.canDice = canDice;
    }

    public boolean isCanRandomQuestion() {
        return canRandomQuestion;
    }

    public void setCanRandomQuestion(boolean canRandomQuestion) {
        this.canRandomQuestion = canRandomQuestion;
    }
}
