/*
 * Hosts the lesson-preparation screen. In onCreate it parses the lecture string from the fragment
 * arguments into a CourseLessonInfo. In onCreateView it builds the view and runs initViews, which
 * sets up the whiteboard controller, the classroom button, the flow and bottom menus, the Subview
 * and the audio listener. Step views are built on a background executor and handed to the Subview
 * on the UI thread; when the lesson needs a whiteboard, this happens only after the board has
 * initialized successfully. The page buttons turn PPT pages on the board before moving between
 * steps, and onStepChanged plus the board's page listener keep the page indicator and PageState in
 * sync.
 */
package com.quanevan.tyty.inst.ui.opw.ui.preparation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.cominterface.CompletionCallback
import com.quanevan.common.cominterface.FinishListener
import com.quanevan.service.social.model.offlineCourse.eCourseOpenType
import com.quanevan.service.utils.LSLogUtils
import com.quanevan.tyty.common.app.AppConfig
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerListener
import com.quanevan.tyty.common.model.bookview.ePlayerStatus
import com.quanevan.tyty.common.ui.base.RecyclerAdapterBase
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep
import com.quanevan.tyty.inst.ui.opw.items.LectureDataManager
import com.quanevan.tyty.inst.ui.opw.ui.CommonMenu
import com.quanevan.tyty.inst.ui.opw.ui.CommonMenuView
import com.quanevan.tyty.inst.ui.opw.ui.LessonFlowMenu
import com.quanevan.tyty.inst.ui.opw.ui.LessonHost
import com.quanevan.tyty.inst.ui.opw.ui.PageState
import com.quanevan.tyty.inst.ui.opw.ui.PlayerCallback
import com.quanevan.tyty.inst.ui.opw.ui.Subview
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHost
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHostProvider
import com.quanevan.tyty.inst.ui.opw.ui.step.StepSubview
import com.quanevan.tyty.inst.ui.opw.ui.step.StepView
import com.quanevan.tyty.inst.ui.opw.whiteboard.TxWhiteBoardHelper
import com.quanevan.tyty.inst.ui.opw.whiteboard.WhiteBoardController
import com.quanevan.tyty.inst.ui.opw.whiteboard.WpsPageListener
import com.tencent.teduboard.TEduBoardController
import com.zhy.autolayout.AutoRelativeLayout
import solid.ren.skinlibrary.b.i
import kotlin.math.max

/**
 * Acts as the LessonHost and PlayerCallback for its own Subview; the getters for step host,
 * provider and subview callback all return the fragment itself.
 */
class PreparationFragment : Fragment(), LessonHost, PlayerCallback {
    lateinit var rootView: View
    /**
     * Created in initViews and required (via !!) by initWhiteBoard and getPptController.
     */
    private var boardHelper: WhiteBoardController? = null
    /**
     * Set only after the board initializes successfully; while it is null, page buttons fall back
     * to moving whole steps.
     */
    private var whiteBoardHelper: TxWhiteBoardHelper? = null
    private var commonMenu: CommonMenu? = null
    private var lessonFlowMenu: LessonFlowMenu? = null
    /**
     * Created once by ensureMenuState in initLessonFlowMenu; updatePageIndicator and the board
     * page listener dereference it with !!.
     */
    private var menuState: PageState? = null

    private var lectureData = ""
    private var courseLessonInfo: CourseLessonInfo? = null
    private var subview: Subview? = null
    private var audioListener: AudioPlayerListener? = null

    companion object Factory {
        /**
         * Stores the data under the key "lectureData", which onCreate reads back; the framework
         * restores fragment arguments when it recreates the fragment.
         */
        fun create(data: String): PreparationFragment {
            val output = PreparationFragment()
            val args = Bundle()
            args.putString("lectureData", data)
            output.arguments = args
            return output
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            lectureData = it.getString("lectureData", "")
            // Parses only once, so an already built CourseLessonInfo is kept across repeated
            // onCreate calls on the same instance.
            if (courseLessonInfo == null) courseLessonInfo =
                LectureDataManager.create(LectureDataManager.eInstanceType.preparation)
                    .parseLecture(lectureData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView must be assigned before initViews, because every init helper looks up its views
        // inside it.
        rootView = inflater.inflate(R.layout.fragment_preparation, container, false)
        initViews()
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Pausing the fragment pauses the Subview; the audio listener's onStop reuses this same
        // path.
        subview?.pause()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        subview?.release()
    }

    fun initViews() {
        // The controller is created first because initSubview may call initWhiteBoard, which needs
        // it; the menus come before the Subview so commonMenu and menuState exist when step and
        // page callbacks arrive.
        boardHelper = WhiteBoardController(activity as BaseActivity?, false)
        bindGotoClassroom()
        initLessonFlowMenu()
        initSubview()
        initAudioListener()
    }

    private fun bindGotoClassroom() {
        // The click acts only when the host activity is a PrepareLessonActivity; any other host
        // ignores it.
        rootView.findViewById<AutoRelativeLayout>(R.id.rl_goto_classroom).setOnClickListener {
            if (activity is PrepareLessonActivity) {
                (activity as PrepareLessonActivity).hideBackButton()
                (activity as PrepareLessonActivity).reloadLecture()
            }
        }
    }

    private fun initSubview() {
        subview = Subview(activity as BaseActivity?, null, this)
        subview!!.attachTo(rootView.findViewById<FrameLayout>(R.id.pre_teach_flow_container) as ViewGroup)
        // With a whiteboard, step views load only on a successful init; a failure just logs, so no
        // steps are ever loaded.
        if (courseLessonInfo!!.needsWhiteBoard()) {
            initWhiteBoard(object : CompletionCallback {
                override fun onFinish(success: Boolean) {
                    if (success) {
                        loadStepViews()
                    } else {
                        LSLogUtils.smartClassroom("PPTPage初始化白板失败")
                    }
                }
            })
        } else {
            loadStepViews()
        }
    }

    private fun initAudioListener() {
        // Only onStop reacts, pausing the Subview through onPause; play and complete events are
        // ignored.
        audioListener = object : AudioPlayerListener {
            override fun onStop() {
                onPause()
            }

            override fun onPlay() {
            }

            override fun onComplete() {
            }
        }
    }

    private fun initLessonFlowMenu() {

        ensureMenuState()

        // Clicking a flow item selects the same plan index in both the Subview and the menu,
        // keeping the two in sync.
        lessonFlowMenu = LessonFlowMenu(activity as BaseActivity?, courseLessonInfo!!.getModules()).apply {
            setFlowStyle(LessonFlowMenu.FlowStyleType.square)
            setTitle(i.c(R.string.button_course_bkzl))
            setOnItemClickListener(object : RecyclerAdapterBase.OnItemClickListener<CourseLessonInfo.OxfordModuleItem, LessonFlowMenu.LessonFlowViewHolder> {
                override fun onItemClick(
                    holder: LessonFlowMenu.LessonFlowViewHolder?,
                    position: Int,
                    item: CourseLessonInfo.OxfordModuleItem?
                ) {
                    onFlowItemSelected(
                        holder as LessonFlowMenu.LessonFlowViewHolder?,
                        position,
                        item as CourseLessonInfo.StepsModule?
                    )
                }

                fun onFlowItemSelected(
                    holder: LessonFlowMenu.LessonFlowViewHolder?,
                    position: Int,
                    item: CourseLessonInfo.StepsModule?
                ) {
                    subview!!.selectPlan(position)
                    lessonFlowMenu!!.setSelectedPlan(position)
                }
            })
        }
        // Bind bottom controls and menu
        val container = rootView.findViewById<FrameLayout>(R.id.pre_lesson_flow_bottom_menu_layout)
        // The menu button opens the lesson flow menu anchored in this same bottom container.
        commonMenu = CommonMenuView(activity, container as ViewGroup)
        (commonMenu as CommonMenuView).setOnMenuClickListener {

            lessonFlowMenu!!.show(
                activity as BaseActivity,
                container
            )
        }
        // A lesson with exactly one module gets disabled flow and page buttons; with two or more,
        // the bottom menu shows the title instead.
        if (courseLessonInfo!!.getModules().size == 1) {
            commonMenu?.setFlowButtonEnabled(false)
            commonMenu?.setPageButtonsEnabled(false)
        } else {
            (commonMenu as CommonMenuView).setTitle(i.c(R.string.button_course_bkzl))
        }

        bindPageButtons()
    }

    /**
     * Writes the values into menuState and shows them as "current/total", for example 3/10.
     */
    private fun updatePageIndicator(current: Int, total: Int) {
        menuState!!.pageNo = current
        menuState!!.pageCount = total
        commonMenu!!.getPageTv().text = String.format("%d/%d", menuState!!.pageNo, menuState!!.pageCount)
    }
    private fun bindPageButtons() {
        commonMenu!!.getPrePageBtn().setOnClickListener { goPreviousPage() }
        commonMenu!!.getNextPageBtn().setOnClickListener { goNextPage() }
    }

    /**
     * In PPT mode with a ready board, the board turns pages until the last one (pageCount - 1),
     * then the next step opens. Example: a 5-page file at page index 4 hits max 4, so the Subview
     * goes to currentIndex + 1.
     */
    private fun goNextPage() {
        val sub = subview ?: return
        if (sub.getOpenType() === eCourseOpenType.ppt) {
            val helper = whiteBoardHelper
            if (helper != null) {
                val cur = helper.getCurrentPage()
                val max = helper.getPageCount() - 1
                if (cur != max) {
                    helper.nextPage()
                    return
                }
            }
        }
        sub.goToStep(sub.currentIndex + 1)
    }

    /**
     * Mirrors goNextPage: the board pages back until index 0, then the previous step opens, with
     * the step index clamped at 0.
     */
    private fun goPreviousPage() {
        val sub = subview ?: return
        if (sub.getOpenType() === eCourseOpenType.ppt) {
            val helper = whiteBoardHelper
            if (helper != null) {
                val cur = helper.getCurrentPage()
                val min = 0
                if (cur != min) {
                    helper.prevPage()
                    return
                }
            }
        }
        sub.goToStep(max(sub.currentIndex - 1, 0))
    }

    private fun loadStepViews() {
        // Step views are created off the main thread and collected in a map keyed by picture
        // procedure id; a procedure that yields no view is left out of the map.
        AppConfig.DisplayConfig.executor.execute(Runnable {
            val objects = HashMap<String, StepSubview>()
            for (index in courseLessonInfo?.pictures?.indices!!) {
                val picProcedure = courseLessonInfo?.pictures?.get(index)
                val stepView = subview!!.createStepView(picProcedure, this@PreparationFragment)
                if (stepView != null) objects[picProcedure!!.id] = stepView
            }
            val hostActivity = activity
            // If the fragment is no longer attached to an activity, the built views are dropped
            // and the Subview is never initialized.
            if (hostActivity != null) hostActivity.runOnUiThread(Runnable {
                subview!!.setAudioPlayerCallback(this@PreparationFragment)
                // The callback must be set before initSteps so that step changes triggered during
                // initialization reach this fragment.
                subview!!.initSteps(courseLessonInfo?.steps, objects, true)
                subview!!.setLectureData(courseLessonInfo)
            })
        })
    }

    private fun initWhiteBoard(callback: CompletionCallback) {
        // The result passed to onFinish is cast to TxWhiteBoardHelper, so initialize must deliver
        // that type.
        boardHelper!!.initialize(object : FinishListener() {
            override fun onFinish(success: Boolean, result: Any?) {
                onWhiteBoardReady(success, result as TxWhiteBoardHelper)
            }

            fun onWhiteBoardReady(
                isSuccess: Boolean,
                txWhiteBoardHelper: TxWhiteBoardHelper
            ) {
                if (isSuccess) {
                    whiteBoardHelper = txWhiteBoardHelper
                    // Converts the board's file page into a position among the steps of the
                    // current plan. Previous is clickable unless the file is on page 0; next is
                    // clickable unless it is on its last page.
                    whiteBoardHelper!!.setOnPageChangedListener(WpsPageListener {
                        var index = findPageIndexInList(
                            subview!!.steps,
                            it,
                            subview!!.planIndex
                        )
                        val count = countPagesInList(subview!!.steps, subview!!.planIndex)

                        commonMenu!!.getPageTv().text = String.format("%d/%d", index, count)
                        commonMenu!!.getPrePageBtn().setClickable(it.pageIndex != 0)
                        commonMenu!!.getNextPageBtn().setClickable(it.pageIndex + 1 != it.pageCount)
                        menuState!!.pageNo = index
                        menuState!!.pageCount = count
                    })
                    callback.onFinish(true)
                } else {
                    callback.onFinish(false)
                }
            }
        })
    }

    // Overall page number of the board file among the steps of the given group.
    private fun findPageIndexInList(
        list: List<LessonStep>,
        info: TEduBoardController.TEduBoardFileInfo,
        step: Int
    ): Int {
        // Starts from the file's 1-based page, then adds each earlier step in the filtered order:
        // its page count for PPT, or 1 otherwise. Example: steps [image, 4-page PPT, file X] with
        // the board on page index 1 of X give 2 + 1 + 4 = 7. If nothing matches, the result is the
        // page plus the plan's full count.
        var list = filterByStep(list, step)
        var pageIndex = info.pageIndex + 1
        list.indices.forEach {
            if (list[it].pictureProcedure != null
                && TextUtils.equals(list[it].pictureProcedure.url, info.downloadUrl)
            ) return pageIndex
            if (list[it].getCourseOpenType() === eCourseOpenType.ppt) {
                pageIndex += list[it].pictureProcedure.pages
            } else pageIndex++
        }
        return pageIndex
    }

    /**
     * PPT steps add their page count and other steps add 1; for example, an image plus 4-page and
     * 3-page PPT files gives 8.
     */
    private fun countPagesInList(list: List<LessonStep>, step: Int): Int {
        var list = filterByStep(list, step)
        var pageCount = 0
        list.indices.forEach {
            if (list[it].getCourseOpenType() === eCourseOpenType.ppt) {
                pageCount += list[it].pictureProcedure.pages
            } else pageCount++
        }
        return pageCount
    }

    // Drops steps of other groups; steps without step info are kept.
    private fun filterByStep(
        list: List<LessonStep>,
        step: Int
    ): MutableList<LessonStep> {
        // Works on a copy so the caller's list is untouched, and walks backwards so removeAt never
        // shifts an index that has not been visited yet.
        val output = ArrayList(list);
        run {
            var i = output.size
            while (--i >= 0) {
                val stepInfo = output[i].stepInfo
                if (stepInfo != null) {
                    if (stepInfo.group != step) {
                        output.removeAt(i)
                    }
                }
            }
        }
        return output;
    }

    override fun onStepChanged(lessonStep: LessonStep?, stepView: StepView?) {
        // stepInfo.index is 0-based and is shown 1-based against stepInfo.total.
        val step = lessonStep!!.stepInfo

        updatePageIndicator(step.index + 1, step.total)
        setPrevEnabled(step.index > 0)
        // For a PPT step, next stays enabled while index < pages - 1; otherwise it stays enabled
        // while index < total - 1. For example, index 2 of total 3 disables next.
        if (courseLessonInfo!!.steps[subview!!.currentIndex].getCourseOpenType() === eCourseOpenType.ppt) {
            setNextEnabled(step.index < courseLessonInfo!!.steps[subview!!.currentIndex].pictureProcedure.pages - 1)
        } else {
            setNextEnabled(step.index < step.total - 1)
        }
    }

    private fun setNextEnabled(enabled: Boolean) {
        // Updates the stored state and the button's clickability together, so the two never
        // disagree.
        menuState?.nextEnabled = enabled
        commonMenu?.getNextPageBtn()?.isClickable = enabled
    }

    private fun setPrevEnabled(enabled: Boolean) {
        menuState?.prevEnabled = enabled
        commonMenu?.getPrePageBtn()?.isClickable = enabled
    }

    private fun ensureMenuState() {
        // Creates the state only once, with both arrows visible and the state unlocked; later
        // calls keep the existing instance.
        if (menuState == null) {
            menuState = PageState().apply {
                nextVisible = true
                locked = false
                prevVisible = true
            }
        }
    }

    override fun getPptController(): WhiteBoardController {
        // Valid only after initViews has run; before that the !! throws.
        return boardHelper!!
    }

    fun getPageTitle(): String {
        return ""
    }

    fun getStepHostProvider(): StepHostProvider? {
        return this
    }

    fun getStepHost(): StepHost? {
        return this
    }

    /**
     * The player and audio callbacks below are accepted but have no effect in this screen.
     */
    override fun onPlayerStatusChanged(status: Int, displayState: ePlayerStatus?) {
    }

    fun onControlsChanged(isEnhancePlaying: Boolean, isOpenWeb: Boolean) {
    }

    override fun onAudioPaused() {
    }

    fun onResumeAudio() {
    }

    override fun onAudioStopped() {
    }

    fun onAudioCompleted() {
    }

    /**
     * Always reports that no audio is playing.
     */
    fun isAudioPlaying(): Boolean {
        return false
    }

    override fun getAudioPlayerListener(): AudioPlayerListener {
        // Set in initViews through initAudioListener; calling this earlier throws.
        return audioListener!!
    }

    fun getSubviewCallback(): Subview.PageListener? {
        return this
    }

}
