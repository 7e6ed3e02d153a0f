/*
 * Implements the board callback with empty bodies, so a subclass overrides only the events it
 * handles and the rest are dropped.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.board.callback;

import com.tencent.teduboard.TEduBoardController;

/**
 * Board callback that ignores every event; subclasses override the ones they need.
 */
public class BoardCallbackAdapter implements TEduBoardController.TEduBoardCallback {
    @Override
    public void onTEBGotoBoard(String boardId, String fileId, String operator) {
    }
}
