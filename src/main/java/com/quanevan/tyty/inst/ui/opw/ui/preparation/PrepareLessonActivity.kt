/*
 * Hosts a two-page lesson flow for one lecture ID. Page 0 is a PreparationFragment built from the
 * lecture JSON held by the classroom LectureDataManager, and page 1 is a ClassroomFragment for the
 * same ID. Swiping is turned off, so only showPreparationPage and reloadLecture change the page.
 * reloadLecture shows the classroom page at once when the manager already holds the lecture;
 * otherwise it waits until the request for it finishes. Both back routes open a confirm dialog
 * that finishes the activity, and releaseResources clears all LectureDataManager data.
 */
package com.quanevan.tyty.inst.ui.opw.ui.preparation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.cominterface.OnMediaSelectedListener
import com.quanevan.tyty.common.customView.ColorFiltImageView
import com.quanevan.tyty.common.customView.ConfirmDialog
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo
import com.quanevan.tyty.inst.ui.opw.items.LectureDataManager
import solid.ren.skinlibrary.b.i

class PrepareLessonActivity : BaseActivity() {

    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Stays empty when the extra is missing, and the empty ID is still passed to the manager and
     * both fragments.
     */
    private var lectureId = ""

    companion object {

        fun start(context: BaseActivity, lectureId: String) {
            val intent = Intent(context, PrepareLessonActivity::class.java)
            intent.putExtra("lectureId", lectureId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prepare_lesson)
        lectureId = intent.getStringExtra("lectureId") ?: ""
        setupViewPager()
        setupBackButton()
    }

    override fun releaseResources() {
        super.releaseResources()
        LectureDataManager.releaseAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragments.clear()
    }

    /**
     * performClick runs the listener regardless of visibility, so the exit dialog still appears
     * after hideBackButton has set the button to GONE.
     */
    override fun onBackPressed() {
        findViewById<ColorFiltImageView>(R.id.mPrepareTeachFlowBack).performClick()
    }

    private fun setupBackButton() {
        findViewById<ColorFiltImageView>(R.id.mPrepareTeachFlowBack).setOnClickListener {
            showExitDialog()
        }
    }

    private fun loadLecture() {
        // The lecture is requested only when the classroom manager has no copy of it yet.
        if (LectureDataManager.getInstance(LectureDataManager.eInstanceType.classroom).getLecture(lectureId) == null) {
            LectureDataManager.getInstance(LectureDataManager.eInstanceType.classroom).requestLecture(this, lectureId, true, object : OnMediaSelectedListener<CourseLessonInfo> {
                override fun onFinish(result: CourseLessonInfo?) {
                    showClassroom(result as CourseLessonInfo)
                }

                // Ignores the lesson it receives and only moves the pager to the classroom page,
                // without animation.
                fun showClassroom(programLesson: CourseLessonInfo) {
                    findViewById<ViewPager2>(R.id.mClassViewPager).setCurrentItem(1, false)
                }

            })
        } else {
            findViewById<ViewPager2>(R.id.mClassViewPager).setCurrentItem(1, false)
        }
    }

    fun setupViewPager() {
        // Each call starts a fresh list. The order sets the page indexes, 0 for preparation and 1
        // for classroom, which the setCurrentItem calls depend on.
        mFragments = arrayListOf()

        // The preparation page gets whatever JSON the manager holds at the moment the pager is
        // built.
        val preparationFragment = PreparationFragment.create(LectureDataManager.getInstance(LectureDataManager.eInstanceType.classroom).getLectureJson(lectureId))
        val classroomFragment = ClassroomFragment.getInstance(lectureId)
        mFragments.add(preparationFragment)
        mFragments.add(classroomFragment)

        findViewById<ViewPager2>(R.id.mClassViewPager).adapter = AdapterFragmentPager(this, mFragments)
        // With swiping off, pages change only through setCurrentItem calls from code.
        findViewById<ViewPager2>(R.id.mClassViewPager).isUserInputEnabled = false
    }

    /**
     * Only the confirm button's listener finishes the activity.
     */
    private fun showExitDialog() {
        ConfirmDialog(getHostActivity())
                .setTitleText(i.c(R.string.title_t_shi))
                .setContentText(i.c(R.string.description_qrtc2))
                .setCancelText(i.c(R.string.button_q_xiao))
                .setConfirmButton(i.c(R.string.button_q_ding), object : ConfirmDialog.DialogClickListener {
                    override fun onClick(v: View) {
                        finish()
                    }

                })
                .show()
    }

    /**
     * Public entry point that moves the pager to the classroom page through loadLecture.
     */
    fun reloadLecture() {
        loadLecture()
    }

    fun showBackButton() {
        findViewById<ColorFiltImageView>(R.id.mPrepareTeachFlowBack).visibility = View.VISIBLE;
    }

    fun showPreparationPage() {
        findViewById<ViewPager2>(R.id.mClassViewPager).setCurrentItem(0, false);
    }

    /**
     * Hides only the on-screen button; the system back key still reaches the exit dialog through
     * onBackPressed.
     */
    fun hideBackButton() {
        findViewById<ColorFiltImageView>(R.id.mPrepareTeachFlowBack).visibility = View.GONE;
    }
}
