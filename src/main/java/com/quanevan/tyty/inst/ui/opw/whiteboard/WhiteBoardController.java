/*
 * Holds a teaching screen's whiteboard and its pen state. initBoard builds a TxWhiteBoardHelper
 * around a new TEduBoardController the first time only. Every call, first or later, reports
 * success with that same helper, synchronously, before returning. The rest is plain state with
 * defaults of mouse tool, pen paint, eraser size 20 and red lines, set and read without checks.
 */
package com.quanevan.tyty.inst.ui.opw.whiteboard;

import android.graphics.Color;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.FinishListener;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.tencent.teduboard.TEduBoardController;

/**
 * The whiteboard of a teaching screen: starts the board once and keeps the pen settings (tool,
 * paint type, eraser size, line colour) that every step view re-applies.
 */
public class WhiteBoardController {

    /** Result of starting the board. */
    public interface InitListener {
        void onInit(boolean isSuccess, TxWhiteBoardHelper helper);
    }

    /**
     * toolType holds one of these three values; only the use methods below change it.
     */
    public static final int TOOL_MOUSE = 0;
    public static final int TOOL_PAINT = 1;
    public static final int TOOL_ERASER = 2;

    private final BaseActivity activity;
    private TxWhiteBoardHelper boardHelper;
    private int toolType = TOOL_MOUSE;
    private PenManager.ePaintType paintType = PenManager.ePaintType.pen;
    private int eraserSize = 20;
    private int lineColor = Color.RED;

    public WhiteBoardController(BaseActivity activity, boolean hasTool) {
        this.activity = activity;
    }

    /** Starts the board on first use and hands its helper to the listener. */
    public void initBoard(InitListener listener) {
        // Created once; later calls and initialize reuse the same helper and board.
        if (boardHelper == null) {
            boardHelper = new TxWhiteBoardHelper(new TEduBoardController(activity));
        }
        // Always reports true, and the listener runs before initBoard returns, so callers may see
        // the helper inside their own call.
        listener.onInit(true, boardHelper);
    }

    public void initialize(FinishListener listener) {
        // Adapts initBoard to a FinishListener, passing the same success flag and helper through.
        initBoard((isSuccess, helper) -> listener.onFinish(isSuccess, helper));
    }

    /** The started board, or null before initBoard. */
    public TxWhiteBoardHelper getBoardHelper() {
        return boardHelper;
    }

    public void useMouse() {
        toolType = TOOL_MOUSE;
    }

    public void usePen() {
        toolType = TOOL_PAINT;
    }

    public void useEraser() {
        toolType = TOOL_ERASER;
    }

    public int getToolType() {
        return toolType;
    }

    public PenManager.ePaintType getPaintType() {
        return paintType;
    }

    public void setPaintType(PenManager.ePaintType paintType) {
        this.paintType = paintType;
    }

    public int getEraserSize() {
        return eraserSize;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
