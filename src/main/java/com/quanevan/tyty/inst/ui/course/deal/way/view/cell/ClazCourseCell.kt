/*
 * Shows the title of a class to buy into, inflating its layout once at construction and reaching
 * child views through a lazily built id-to-view map.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.service.social.model.SGroupInfo
import com.quanevan.service.social.model.course.SCourseArgu
import com.quanevan.tyty.inst.R
import java.util.HashMap

class ClazCourseCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.claz_course_cell, this)
    }

    fun setNeedBuyCourse(clazz: SGroupInfo, courses: List<SCourseArgu>) {
        val buyTitle = findCachedViewById<TextView>(R.id.buy_join_clz)
        buyTitle.text = clazz.title

        courses.forEach { argu ->
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map on first use and calls findViewById once per id, serving the stored view
     * after that. The cast to T is unchecked, so a wrong type parameter fails only where the
     * result is used.
     */
    fun <T : View> findCachedViewById(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<T>(id)
            viewCache!![id] = view
        }
        return view as T
    }
}
