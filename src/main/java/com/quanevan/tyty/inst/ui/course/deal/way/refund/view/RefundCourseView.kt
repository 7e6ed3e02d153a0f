/*
 * Shows a block for choosing a previously bought course to refund, and hands the chosen course to
 * the purchase flow. After bindClickListener, a tap on the course row fetches the user's refund
 * courses once and wraps them in a SelectionDialog. It caches that dialog in dialog and the course
 * count in dataSize, so later taps reuse the cache without a new request. Picking an item passes
 * it to buyCourse.selectRefundCourse and closes the dialog. buyCourse must be assigned before the
 * row is tapped, and the view's context must be a BaseActivity.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.aliyun.vod.common.utils.ToastUtil
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.service.common.CourseService
import com.quanevan.service.common.ResponseCallback
import com.quanevan.service.common.ResponseChecker2
import com.quanevan.service.social.model.RefundCourseResponse
import com.quanevan.service.social.model.SRefundCourse
import com.quanevan.service.social.model.course.eAvailableOrder
import com.quanevan.service.social.model.course.eSearchTypeType
import com.quanevan.service.user.model.SUser
import com.quanevan.tyty.common.model.DataRequester2
import com.quanevan.tyty.common.ui.adapter.listener.CourseSelectionStore
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.deal.CoursePurchase
import com.quanevan.tyty.inst.ui.course.deal.way.DealWayType
import com.quanevan.tyty.inst.ui.course.dialog.SelectionDialog
import com.zhy.autolayout.AutoLinearLayout

import solid.ren.skinlibrary.b.i

class RefundCourseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; its user
     * supplies the id for the fetch.
     */
    lateinit var buyCourse: CoursePurchase<*>
    val totalTv: TextView
    /**
     * Stays null until the first successful fetch, then is reused for every later tap.
     */
    var dialog: SelectionDialog<SRefundCourse>? = null
    /**
     * Course count from the successful fetch; zero, including a null course list, means a toast is
     * shown instead of the dialog.
     */
    var dataSize: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.course_refund_select_course, this)
        totalTv = findViewById(R.id.total_title)
    }

    /**
     * The listener casts context to BaseActivity when tapped, so hosting this view elsewhere fails
     * with ClassCastException.
     */
    fun bindClickListener() {
        findViewById<AutoLinearLayout>(R.id.refund_course_layout)
                .setOnClickListener({ loadRefundCourses(context as BaseActivity, buyCourse.user) })
    }

    fun hideCourseContainer() {
        findViewById<AutoLinearLayout>(R.id.select_course_container)
                .visibility = View.GONE
    }

    /**
     * Passing true only sets the background; it does not show the flag again or restore a click
     * listener replaced earlier.
     */
    internal fun setSelectCourseEnable(enable: Boolean) {
        if (enable){
            findViewById<AutoLinearLayout>(R.id.refund_course_layout)
                    .background = i.b(R.drawable.edit_box_bg2)
        } else {
            findViewById<AutoLinearLayout>(R.id.refund_course_layout)
                    .background = null
            findViewById<ImageView>(R.id.refund_course_flag).visibility = View.INVISIBLE
            // Swallow clicks so the selected course can no longer be changed
            findViewById<AutoLinearLayout>(R.id.refund_course_layout).setOnClickListener(NoOpClickListener)
        }
    }

    fun setTotalDescription() {
        totalTv.text = i.c(R.string.description_course_zchj_sub)
    }

    private fun loadRefundCourses(activity: BaseActivity, user: SUser) {
        // A local copy lets the null check smart-cast, since the property is a mutable var.
        val dialog = this@RefundCourseView.dialog
        if (null == dialog) {
            activity.showLoading()
            CourseService.socialService.getRefundCourses(user.userId, eSearchTypeType.alreadyBought,
                    eAvailableOrder.availableOrder, object : ResponseCallback<RefundCourseResponse> {
                override fun onFinish(response: RefundCourseResponse?, e: Exception?) {
                    if (ResponseChecker2.isSuccess(
                                    context,
                                    response,
                                    e
                            )
                    ) {
                        // An empty or null course list gives 0 here, which routes to the toast
                        // below.
                        dataSize = response!!.courses?.size ?: 0
                        // The dialog is cached even when there are no courses, so later taps go to
                        // the else branch and show the toast without refetching.
                        this@RefundCourseView.dialog = SelectionDialog(
                                activity,
                                i.c(R.string.title_financial_qxzkc),
                                object : CourseSelectionStore<SRefundCourse> {
                                    override fun onClickItem(i: Int, data: SRefundCourse?): Boolean {
                                        // Throws if the dialog hands back a null item.
                                        buyCourse.selectRefundCourse(data!!)
                                        this@RefundCourseView.dialog?.dismiss()
                                        return true
                                    }
                                },
                                DataRequester2<SRefundCourse> { _, _, receiver -> receiver.receiveArray(response.courses, null) }
                        )
                        if (dataSize > 0) {
                            this@RefundCourseView.dialog?.show()
                        } else {
                            ToastUtil.showToast(context, R.string.description_zwyxygkc)
                        }
                    }
                    // Runs whether or not the response succeeded, so the loading indicator is
                    // always cleared.
                    activity.hideLoading()
                }
            })
        } else {
            // Reuse the loaded dialog, refreshing its list before showing it
            if (dataSize != 0) {
                dialog.reload()
                this.dialog?.show()
            } else {
                ToastUtil.showToast(context, R.string.description_zwyxygkc)
            }
        }
    }

    /**
     * Not stored on this view: each read asks DealWayType.getType() again.
     */
    val itemType: Int
        get() = DealWayType.getType()
}
