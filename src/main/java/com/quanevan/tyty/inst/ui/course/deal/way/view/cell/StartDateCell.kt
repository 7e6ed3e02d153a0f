/*
 * Shows a start date in a tappable label and lets the user pick one from a single-select date
 * dialog. The click listener is attached only when callback is assigned, so the label does nothing
 * before that. The picked date goes to the callback but is not written into the label, so the
 * caller sets text itself.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.dialog.DateSelectDialog
import solid.ren.skinlibrary.b.i

class StartDateCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var startDateTv: TextView
    var text: String = ""
        set(value) {
            field = value

            this.startDateTv.setText(value)
        }

    interface DateSelectCallback {
        fun onDateSelected(date: String)
    }

    /**
     * Each assignment reattaches the click listener, even when the new value is null.
     */
    var callback: DateSelectCallback? = null
        set(value) {
            field = value
            startDateTv.setOnClickListener {
                showDatePicker()
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.course_buy_start_time_element, this)
        this.startDateTv = view.findViewById(R.id.buy_course_course_start_time)

    }

    private fun showDatePicker() {

        // The hosting context must be a BaseActivity, and any other context makes this cast throw.
        val contextActivity: BaseActivity = context as BaseActivity

        val dateSelectDialog = DateSelectDialog(contextActivity)

        dateSelectDialog.setSingleSelect(true)
        dateSelectDialog.setTitleText(i.c(R.string.title_course_qxzkcksrq))
        dateSelectDialog.setListener(object : DateSelectDialog.Listener {
            override fun onSelected(signRecords: HashSet<String>) {
                // The selected set is turned into one string by the dialog's own formatter. The
                // dialog closes only after a selection, since onCancel does nothing here.
                val result = DateSelectDialog.formatSelected(signRecords)
                callback?.onDateSelected(result)
                dateSelectDialog.dismiss()
            }

            override fun onCancel() {

            }

        })
        dateSelectDialog.show()

    }
}
