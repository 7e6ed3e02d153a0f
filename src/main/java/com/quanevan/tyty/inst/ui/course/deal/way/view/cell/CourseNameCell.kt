/*
 * Shows a course name in a single TextView that the title setter keeps in step.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.tyty.inst.R

class CourseNameCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val courseNameTv: TextView

    /**
     * The initial "" is written to the backing field without calling the setter, so it runs safely
     * before courseNameTv is found. The TextView keeps its layout text until title is first
     * assigned.
     */
    var title: String = ""
    set(value) {
        field = value
        courseNameTv.text = value
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.course_buy_name_elem, this)

        courseNameTv = findViewById(R.id.buy_course_name)

    }
}
