/*
 * Wraps one TEduBoardController in a subview: the controller is built with the activity, its
 * render view fills a FrameLayout when the view is created, and it is uninitialised when the
 * subview is destroyed. Page turns reach the controller only in Staff mode, so a Student board
 * ignores nextPage and prevPage. The mode can change at any time and is read by the next turn.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.tencent.teduboard.TEduBoardController;

/**
 * The live class whiteboard: shows the board's render view and pages through the files put on it.
 * In Staff mode (teacher) the board is driven from here; in Student mode it only follows.
 */
public class TEduBoardSubview extends BaseSubview {

    public enum eBoardMode {
        Staff, Student
    }

    /**
     * Made in the constructor, so its render view exists before createView asks for it.
     */
    private final TEduBoardController boardController;
    private eBoardMode boardMode;

    public TEduBoardSubview(BaseActivity activity, eBoardMode boardMode) {
        super(activity);
        this.boardMode = boardMode;
        boardController = new TEduBoardController(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        FrameLayout container = new FrameLayout(getContext());
        // MATCH_PARENT both ways lets the board take the whole container.
        container.addView(boardController.getBoardRenderView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return container;
    }

    public TEduBoardController getBoardController() {
        return boardController;
    }

    public eBoardMode getBoardMode() {
        return boardMode;
    }

    public void setBoardMode(eBoardMode boardMode) {
        this.boardMode = boardMode;
    }

    /** Puts a transcoded document on the board and shows its first page; returns the file id. */
    public String addFile(TEduBoardController.TEduBoardTranscodeFileResult file) {
        return boardController.addTranscodeFile(file);
    }

    public void nextPage() {
        if (boardMode == eBoardMode.Staff) {
            boardController.nextBoard();
        }
    }

    public void prevPage() {
        if (boardMode == eBoardMode.Staff) {
            boardController.prevBoard();
        }
    }

    /** The shown file's state, or null when no file is on the board. */
    public TEduBoardController.TEduBoardFileInfo getCurrentFileInfo() {
        String fileId = boardController.getCurrentFile();
        // getFileInfo is called only with a non-null id, so an empty board yields null without a
        // lookup.
        return fileId == null ? null : boardController.getFileInfo(fileId);
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the base class tears down, while this subview still
        // holds it.
        boardController.uninit();
        super.onDestroy();
    }
}
