/*
 * Shows an editable purchase quantity with minus and plus buttons, an optional title block and a
 * buy-type label. Init inflates the layout, attaches a NumEditLimiter and a NumLimitBuilder to the
 * quantity field, then calls setNumRange to install a range watcher from CourseDealTextUtils. The
 * watcher is stored in buyBumWatcher so the next setNumRange can remove it before adding its
 * replacement. getCourseNum and getText read the field directly.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.tyty.common.customView.ColorFiltImageView
import com.quanevan.tyty.common.customView.NumEditLimiter
import com.quanevan.tyty.common.customView.NumLimitBuilder
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.deal.CourseDealTextUtils
import java.util.HashMap
import solid.ren.skinlibrary.b.i

class CourseBuySumCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleTv: TextView
    val subTitleTv: TextView

    val buyTypeTv: TextView
    val buyNumTv: EditText
    val buyMinusBtn: View
    val buyPlusBtn: View

    val buyNumMaxLimit: NumLimitBuilder

    private var text: String = ""

    var buyBumWatcher: TextWatcher? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.course_buy_sum_element, this)

        buyNumTv = findViewById(R.id.buy_sum)

        titleTv = findViewById(R.id.title_tv)
        subTitleTv = findViewById(R.id.subtitle_tv)

        buyTypeTv = findViewById(R.id.buy_type)
        buyMinusBtn = findViewById(R.id.buy_minus_btn)
        buyPlusBtn = findViewById(R.id.buy_plus_btn)

        NumEditLimiter.with(buyNumTv).attach()
        // The minimum is fixed at 0 here, and setNumRange later changes only the maximum. Toasts
        // are disabled, so out-of-range input gets no toast from this limiter.
        buyNumMaxLimit = NumLimitBuilder.create(buyNumTv).setMin(0).setMax(9999.99).disableToast(true)
        buyNumMaxLimit.attach()
        setNumRange(0.0, 9999.99)

        buyTypeTv.text = i.c(R.string.description_buy_course_num)
    }

    fun setMinusClickable(clickable: Boolean) {

    }

    fun setPlusClickable(clickable: Boolean) {

    }

    fun setText(text: String) {
        this.text = text
        buyNumTv.setText(text)
    }

    fun getText() = buyNumTv.text?.toString() ?: "0"

    /**
     * Removes the old watcher first, so only one range watcher acts on buyNumTv at a time. The min
     * argument reaches only the watcher, which also receives both buttons and their flag images.
     */
    fun setNumRange(min: Double, max: Double) {
        buyNumMaxLimit.setMax(max)

        removeBuyNumWatcher()

        val minusBtnFlag = findCachedViewById<ColorFiltImageView>(R.id.buy_minus_btn_flag)
        val plusBtnFlag = findCachedViewById<ColorFiltImageView>(R.id.buy_plus_btn_flag)
        buyBumWatcher = CourseDealTextUtils.addNumRangeWatcher(
            buyNumTv, min, max,
            buyMinusBtn, minusBtnFlag,
            buyPlusBtn, plusBtnFlag
        )
    }

    fun removeBuyNumWatcher() {
        buyNumTv.removeTextChangedListener(buyBumWatcher)
    }

    fun setBuyTypeText(title: String) {
        buyTypeTv.text = title
    }

    fun setCanEdit(canEdit: Boolean) {
        // INVISIBLE keeps the buttons' space, so the row does not shift when editing is turned
        // off.
        val status: Int = if (canEdit) View.VISIBLE else View.INVISIBLE
        buyMinusBtn.visibility = status
        buyPlusBtn.visibility = status
        val buyNum = findCachedViewById<EditText>(R.id.buy_sum)
        buyNum.isEnabled = canEdit
    }

    /**
     * Null, empty or blank text gives 0.0. Otherwise the text is parsed, so "12.5" gives 12.5.
     * Text that is not a number, such as a lone ".", throws NumberFormatException.
     */
    fun getCourseNum(): Double {
        var courseNum = 0.0
        if (buyNumTv.text != null && buyNumTv.text.toString().trim().isNotEmpty()) {
            courseNum = buyNumTv.text.toString().toDouble()
        }
        return courseNum
    }

    fun setTitles(title: String, subTitle: String) {
        buyTypeTv.visibility = View.GONE
        // Copies this cell's own visibility onto titleLayout. buyTypeTv is set to GONE, so it
        // takes no space.
        titleLayout.visibility = visibility
        titleTv.text = title
        subTitleTv.text = subTitle
    }

    /**
     * Property initializers and init blocks run in declaration order, so this one runs after init
     * has inflated the layout.
     */
    val titleLayout: View = findViewById(R.id.title_layout)

    /**
     * This initializer also runs after init, so lookups cached by the setNumRange call in init are
     * dropped and fetched again on first later use.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun <T : View> findCachedViewById(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }
}
