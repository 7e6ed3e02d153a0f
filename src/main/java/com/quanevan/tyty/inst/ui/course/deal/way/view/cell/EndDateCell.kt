/*
 * Shows an end time in a single TextView that the text setter keeps in step.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.tyty.inst.R

class EndDateCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val endTimeTv: TextView

    /**
     * The initial "" goes straight to the backing field, not through the setter, which is why it
     * can run before endTimeTv is assigned. The view keeps its layout text until text is first
     * assigned.
     */
    var text: String = ""
    set(value) {
        field = value
        endTimeTv.text = value
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.course_buy_end_time_element, this)

        endTimeTv = findViewById(R.id.course_end_time)
    }
}
