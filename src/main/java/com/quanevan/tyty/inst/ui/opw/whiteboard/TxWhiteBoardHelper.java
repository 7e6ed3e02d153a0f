/*
 * Wraps one TEduBoardController. showFile adds a lesson's slide url to the board as a file once,
 * keeps the board's file id in fileIds, and on later calls switches to that id. Paging calls go
 * straight to the board. The callback registered in the constructor passes each page jump to the
 * single listener, together with the file's info.
 */
package com.quanevan.tyty.inst.ui.opw.whiteboard;

import android.view.View;

import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.tyty.inst.ui.live.whiteboard.board.callback.BoardCallbackAdapter;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;
import com.tencent.teduboard.TEduBoardController;

import java.util.HashMap;
import java.util.Map;

/**
 * The slides of a lesson on the whiteboard: adds each slide file once (by url), shows it, turns
 * its pages and reports page changes to one listener.
 */
public class TxWhiteBoardHelper {

    private final TEduBoardController board;
    /**
     * Maps a slide url to the file id the board returned for it; adding the same url again
     * replaces its id.
     */
    private final Map<String, String> fileIds = new HashMap<>();
    private WpsPageListener pageListener;

    public TxWhiteBoardHelper(TEduBoardController board) {
        this.board = board;
        board.addCallback(new BoardCallbackAdapter() {
            @Override
            public void onTEBGotoBoard(String boardId, String fileId, String operator) {
                // The listener is read at each event, so one set later still hears the jumps, and
                // a new one replaces the old.
                if (pageListener != null) {
                    pageListener.onPageChanged(board.getFileInfo(fileId));
                }
            }
        });
    }

    public void setOnPageChangedListener(WpsPageListener listener) {
        this.pageListener = listener;
    }

    public void addBoardCallback(TEduBoardController.TEduBoardCallback callback) {
        board.addCallback(callback);
    }

    public void removeBoardCallback(TEduBoardController.TEduBoardCallback callback) {
        board.removeCallback(callback);
    }

    /** Shows a slide material, adding it to the board the first time. */
    public void showFile(PictureProcedure procedure) {
        String fileId = fileIds.get(procedure.url);
        if (fileId != null) {
            board.switchFile(fileId);
            return;
        }
        TEduBoardController.TEduBoardTranscodeFileResult result = new TEduBoardController.TEduBoardTranscodeFileResult();
        result.url = procedure.url;
        result.pages = procedure.pages;
        addTranscodeFile(result, null);
    }

    public void addTranscodeFile(TEduBoardController.TEduBoardTranscodeFileResult result, CompletionCallback callback) {
        // The id the board returns is stored under the url before the callback runs, and the
        // callback always gets true right after the add call.
        fileIds.put(result.url, board.addTranscodeFile(result));
        if (callback != null) {
            callback.onFinish(true);
        }
    }

    /** Called once a file is on the board; the stand-in board shows it at once. */
    public void onFileAdded() {
    }

    private TEduBoardController.TEduBoardFileInfo current() {
        // When the board reports no current file, both page getters return 0.
        return board.getCurrentFile() == null ? null : board.getFileInfo(board.getCurrentFile());
    }

    public int getCurrentPage() {
        TEduBoardController.TEduBoardFileInfo info = current();
        return info == null ? 0 : info.pageIndex;
    }

    public int getPageCount() {
        TEduBoardController.TEduBoardFileInfo info = current();
        return info == null ? 0 : info.pageCount;
    }

    public void nextPage() {
        board.nextBoard();
    }

    public void prevPage() {
        board.prevBoard();
    }

    public View getBoardRenderView() {
        return board.getBoardRenderView();
    }
}
