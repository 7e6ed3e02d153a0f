// Stand-in for the Tencent interactive whiteboard SDK (com.tencent.teduboard): TEduBoardController
// keeps the board's files and pages (a transcoded file is one board per page) and tells its
// callbacks when the shown board changes. The renderer is not rebuilt: the render view is a plain
// empty view, and nothing is synced to the cloud.
package com.tencent.teduboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TEduBoardController {

    /** A document transcoded to pages (for example a ppt), as the transcoding service returns it. */
    public static class TEduBoardTranscodeFileResult {
        public String title;
        public String resolution;
        public String url;
        public int pages;

        public TEduBoardTranscodeFileResult() {
        }
    }

    /** A file on the board and the page it shows; pageIndex counts from 0. */
    public static class TEduBoardFileInfo {
        public String fileId;
        public String title;
        public String downloadUrl;
        public int pageIndex;
        public int pageCount;

        public TEduBoardFileInfo() {
        }
    }

    /** Board events. */
    public interface TEduBoardCallback {
        /** The board now shows boardId, a page of fileId; operator is the user who moved it. */
        void onTEBGotoBoard(String boardId, String fileId, String operator);
    }

    private final View renderView;
    private final List<TEduBoardCallback> callbacks = new ArrayList<>();
    private final Map<String, TEduBoardFileInfo> files = new LinkedHashMap<>();
    private String currentFileId;
    private int nextFileNumber = 1;

    public TEduBoardController(Context context) {
        renderView = new FrameLayout(context);
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    public View getBoardRenderView() {
        return renderView;
    }

    /** Adds the file, shows its first page and returns its id. */
    public String addTranscodeFile(TEduBoardTranscodeFileResult result) {
        TEduBoardFileInfo info = new TEduBoardFileInfo();
        info.fileId = "file-" + nextFileNumber++;
        info.title = result.title;
        info.downloadUrl = result.url;
        info.pageIndex = 0;
        info.pageCount = Math.max(1, result.pages);
        files.put(info.fileId, info);
        switchFile(info.fileId);
        return info.fileId;
    }

    /** Shows the file at the page it was last on. */
    public void switchFile(String fileId) {
        if (files.containsKey(fileId)) {
            currentFileId = fileId;
            notifyGotoBoard();
        }
    }

    public String getCurrentFile() {
        return currentFileId;
    }

    /** A copy of the file's state, or null for an unknown id. */
    public TEduBoardFileInfo getFileInfo(String fileId) {
        TEduBoardFileInfo info = files.get(fileId);
        if (info == null) {
            return null;
        }
        TEduBoardFileInfo copy = new TEduBoardFileInfo();
        copy.fileId = info.fileId;
        copy.title = info.title;
        copy.downloadUrl = info.downloadUrl;
        copy.pageIndex = info.pageIndex;
        copy.pageCount = info.pageCount;
        return copy;
    }

    /** Next page of the current file; nothing on its last page. */
    public void nextBoard() {
        TEduBoardFileInfo info = files.get(currentFileId);
        if (info != null && info.pageIndex + 1 < info.pageCount) {
            info.pageIndex++;
            notifyGotoBoard();
        }
    }

    /** Previous page of the current file; nothing on its first page. */
    public void prevBoard() {
        TEduBoardFileInfo info = files.get(currentFileId);
        if (info != null && info.pageIndex > 0) {
            info.pageIndex--;
            notifyGotoBoard();
        }
    }

    public void uninit() {
        callbacks.clear();
        files.clear();
        currentFileId = null;
    }

    private void notifyGotoBoard() {
        TEduBoardFileInfo info = files.get(currentFileId);
        String boardId = info.fileId + "#" + info.pageIndex;
        for (TEduBoardCallback callback : new ArrayList<>(callbacks)) {
            // operator is always empty here, unlike the SDK, which passes the id of the user who
            // turned the board.
            callback.onTEBGotoBoard(boardId, info.fileId, "");
        }
    }
}
