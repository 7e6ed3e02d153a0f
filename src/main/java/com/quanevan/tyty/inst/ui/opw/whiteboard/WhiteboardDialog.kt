/*
 * Shows a lecture document on a whiteboard inside a dialog, with previous and next paging and a
 * page counter. On create it moves the helper's board render view into its own container. It also
 * registers a board callback that refreshes the counter when the board goes to another page, and
 * asks the helper to add the lecture's transcoded file. onStop removes that callback again. Page
 * state is read from TxWhiteBoardHelper and page turns are forwarded to it; the dialog keeps no
 * page state of its own.
 */
package com.quanevan.tyty.inst.ui.opw.whiteboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.UI.base.PageView
import com.quanevan.common.cominterface.CompletionCallback
import com.quanevan.service.social.model.course.LectureLiveContent
import com.quanevan.service.utils.LSLogUtils
import com.quanevan.tyty.common.customView.BasePresenterDialog
import com.quanevan.tyty.common.customView.ColorFiltButton
import com.quanevan.tyty.common.customView.ColorFiltImageView
import com.quanevan.tyty.common.ui.BookItemViewUtil
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.live.whiteboard.board.callback.BoardCallbackAdapter
import com.tencent.teduboard.TEduBoardController
import com.zhy.autolayout.AutoLinearLayout

class WhiteboardDialog(activity: BaseActivity, private val boardHelper: TxWhiteBoardHelper, private val source: LectureLiveContent) : BasePresenterDialog<PageView, BasePresenter<PageView>>(activity) {
    /**
     * Assigned in setupBoard during onCreate; onStop removes this same instance from the helper.
     */
    private lateinit var tEduBoardCallback: BoardCallbackAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_whiteboard_layout)
        BookItemViewUtil.setupDialog(this)
        // Buttons and the counter are set up before the callback is registered, so the counter
        // first shows the helper's state from before the file is added.
        setupButtons()
        setupBoard()
    }

    /** The dialog ends when it stops: its board callback goes, so the helper no longer holds it. */
    override fun onStop() {
        super.onStop()
        boardHelper.removeBoardCallback(tEduBoardCallback)
    }

    private fun setupBoard() {
        tEduBoardCallback = object : BoardCallbackAdapter() {
            override fun onTEBGotoBoard(boardId: String?, fileId: String?, operator: String?) {
                super.onTEBGotoBoard(boardId, fileId, operator)
                // Page moves reported by the board refresh the counter, and the super call keeps
                // the adapter's own handling.
                updatePageNumbers()
            }
        }

        boardHelper.addBoardCallback(tEduBoardCallback)
        // The lecture content is converted to a transcode result and added; onFileAdded runs
        // whatever value isSuccess has.
        boardHelper.addTranscodeFile(toTranscodeResult(source), object : CompletionCallback {
            override fun onFinish(isSuccess: Boolean) {
                boardHelper.onFileAdded()
            }
        })
    }

    private fun setupButtons() {
        updatePageNumbers()
        attachBoardView()

        findViewById<ColorFiltButton>(R.id.closeWhiteboardBtn).setOnClickListener { dismiss() }
        findViewById<ColorFiltImageView>(R.id.wb_lesson_pre_page).setOnClickListener { boardHelper.prevPage() }
        findViewById<ColorFiltImageView>(R.id.wb_lesson_next_page).setOnClickListener { boardHelper.nextPage() }
    }

    private fun updatePageNumbers() {
        // The counter shows "/ N" beside a 1-based current page; for example, helper page index 0
        // with 5 pages shows 1 and / 5.
        val total = String.format("/ %s", boardHelper.getPageCount())
        val pagesNumberTv = findViewById<TextView>(R.id.wb_lesson_pages_number)
        pagesNumberTv.text = total
        val currentTv = findViewById<TextView>(R.id.wb_lesson_cur_pages_number)
        currentTv.text = (boardHelper.getCurrentPage() + 1).toString()
    }

    private fun toTranscodeResult(content: LectureLiveContent): TEduBoardController.TEduBoardTranscodeFileResult {
        // Only pages, url, title and resolution are copied from the lecture; other result fields
        // keep their defaults.
        val result = TEduBoardController.TEduBoardTranscodeFileResult()
        result.pages = content.pages
        result.url = content.txTranscodeUrl
        result.title = content.title
        result.resolution = content.resolution
        return result
    }

    private fun attachBoardView() {
        val whiteBoardView = boardHelper.getBoardRenderView()
        if (whiteBoardView != null) {
            // A View can have only one parent, and adding an attached one throws, so the board
            // view is first taken out of this container and then out of any other parent.
            if (whiteBoardView.parent != null) {
                detachFromContainer(whiteBoardView)
                removeFromParent(whiteBoardView)
            }
            val boardLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.white_board_container).addView(whiteBoardView, boardLayoutParams)
            val pageContainer = findViewById<AutoLinearLayout>(R.id.wb_lesson_page_container)
            // Paging controls are made visible only when the helper returned a board view.
            pageContainer.visibility = View.VISIBLE
        }
    }

    private fun detachFromContainer(whiteBoardView: View?) {
        // Removes the view from this dialog's container only; removeFromParent deals with any
        // other parent.
        if(findViewById<FrameLayout>(R.id.white_board_container) != null) {
            if (whiteBoardView != null) {
                findViewById<FrameLayout>(R.id.white_board_container).removeView(whiteBoardView)
            }
        }
    }

    private fun removeFromParent(whiteBoardView: View) {
        // A failed removal is logged rather than rethrown, and attachBoardView still tries the add
        // that follows.
        try {
            if (whiteBoardView.parent != null) {
                val parent = whiteBoardView.parent
                (parent as ViewGroup).removeView(whiteBoardView)
            }
        } catch (e: Exception) {
            LSLogUtils.smartClassroom("白板内存泄漏," + e.message)
        }
    }

    companion object {
        /**
         * Each call creates and shows a new dialog bound to the given helper and lecture.
         */
        fun show(activity: BaseActivity, boardHelper: TxWhiteBoardHelper, source: LectureLiveContent) {
            val dialog = WhiteboardDialog(activity, boardHelper, source)
            dialog.show()
        }
    }

}
