/*
 * The page listener TxWhiteBoardHelper calls on each board switch, passing the info of the file
 * switched to.
 */
package com.quanevan.tyty.inst.ui.opw.whiteboard;

import com.tencent.teduboard.TEduBoardController;

/**
 * Hears the board's page changes: the file shown and its page.
 */
public interface WpsPageListener {
    void onPageChanged(TEduBoardController.TEduBoardFileInfo fileInfo);
}
