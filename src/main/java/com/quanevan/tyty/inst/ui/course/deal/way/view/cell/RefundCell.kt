/*
 * A FrameLayout that inflates a labelled numeric field with plus and minus buttons, so the user
 * can set an amount between 0 and maxNum. Both buttons read the current field text, step it by
 * one, clamp it, and write it back formatted through PriceFormatter. Typed edits go through a
 * DealListener bound by CourseDealTextUtils. Every path reports the new value to changeCallback.
 * update() must run first to set maxNum and install the range limiter. showRmbMode turns the cell
 * into a plain amount entry.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.common.app.eLan
import com.quanevan.tyty.common.app.AppConfig
import com.quanevan.tyty.common.customView.ColorFiltImageView
import com.quanevan.tyty.common.customView.NumEditLimiter
import com.quanevan.tyty.common.customView.NumRangeLimiter
import com.quanevan.tyty.common.ui.BookItemViewUtil
import com.quanevan.tyty.common.ui.NameFormatUtils
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.deal.CourseDealTextUtils
import com.quanevan.tyty.inst.ui.course.deal.DealListener
import com.quanevan.tyty.inst.ui.course.deal.way.PriceFormatter

class RefundCell @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Upper bound for the buttons and for the typed-value checks. It stays 0.0 until update()
     * runs, so a plus click before then snaps the value to 0.
     */
    var maxNum: Double = 0.0
    /**
     * Backing store for the text property only. It is not refreshed when the user types or steps
     * the field, so it can differ from getNum().
     */
    private var value: Double = 0.0
    var title: String=""
        set(value) {
            field = value
            this.titleTv.text = value
        }


    val titleTv: TextView
    val subTitleTv: TextView
    val plusBtn: View
    val minusBtn: View
    val countEt: EditText

    interface ChangeCallback {
        fun onChanged(value: Double)
    }

    /**
     * Receives each value produced by the buttons or by typed input. While it is null, changes are
     * not reported anywhere.
     */
    var changeCallback: ChangeCallback? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.course_refund_edit_element, this)
        titleTv = view.findViewById(R.id.title_tv)
        subTitleTv = view.findViewById(R.id.subtitle_tv)
        plusBtn = view.findViewById(R.id.plus_btn)
        minusBtn = view.findViewById(R.id.minus_btn)
        countEt = view.findViewById(R.id.count_et)

        NumEditLimiter.limit(countEt).build()

        // Title and subtitle sizes depend on whether the app language is eLan.en, and each case
        // uses a different dimension resource.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                BookItemViewUtil.getDimen(context, if (AppConfig.AppState.language === eLan.en) R.dimen.font_text_t14 else R.dimen.font_text_t5).toFloat())

        subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                BookItemViewUtil.getDimen(context, if (AppConfig.AppState.language === eLan.en) R.dimen.font_text_t9 else R.dimen.font_text_t14).toFloat())

        plusBtn.setOnClickListener {
            var curr: Double = if (countEt.text.isEmpty()) 0.0 else countEt.text.toString().toDouble()
            if (curr + 1 >= maxNum) {
                curr = maxNum

                setMinusClickable(true)
                setPlusClickable(false)

                changeCallback?.onChanged(curr)

            } else {
                curr += 1

                setMinusClickable(true)
                setPlusClickable(true)

                changeCallback?.onChanged(curr)
            }
            countEt.setText(PriceFormatter.formatDoubleObject(curr))

        }
        minusBtn.setOnClickListener {
            var curr: Double = if (countEt.text.isEmpty()) 0.0 else countEt.text.toString().toDouble()
            // Stepping down never goes below zero. "3" becomes 2 and "1.5" becomes 0.5, while "1"
            // or "0.5" take the else branch and give 0.
            if (curr - 1 > 0) {
                curr -= 1

                setMinusClickable(true)
                setPlusClickable(true)

                countEt.setText(PriceFormatter.formatDoubleObject(curr))
                changeCallback?.onChanged(curr)
            } else {

                setMinusClickable(false)
                setPlusClickable(true)

                countEt.setText(PriceFormatter.formatDoubleObject(0.0))
                changeCallback?.onChanged(0.0)
            }
        }
        // showMessage reports the typed number, with empty text counting as 0. hideLoading always
        // reports 0.
        CourseDealTextUtils.bindDealListener(countEt, object : DealListener {
            override fun showMessage(num: String) {
                val currCount = CourseDealTextUtils.countValue(countEt)

                setMinusClickable(currCount > 0)
                setPlusClickable(currCount < maxNum)

                changeCallback?.onChanged(if (NameFormatUtils.isEmpty(num)) 0.0 else num.toDouble())
            }

            override fun hideLoading() {

                setMinusClickable(false)
                setPlusClickable(CourseDealTextUtils.countValue(countEt) < maxNum)

                changeCallback?.onChanged(0.0)
            }

        })
    }

    fun setPlusClickable(click: Boolean) {
    }

    fun setMinusClickable(click: Boolean) {
    }

    /**
     * maxNum is set first because the range limiter and setupCountButtons both read it. The field
     * is then filled with curr.
     */
    fun update(curr: Double, max: Double) {
        this.maxNum = max
        NumRangeLimiter.limit(countEt).setMin(0f).setMax(maxNum).build()
        CourseDealTextUtils.setupCountButtons(countEt, 0.0, maxNum, minusBtn, findViewById<ColorFiltImageView>(R.id.minus_btn_flag), plusBtn, findViewById<ColorFiltImageView>(R.id.plus_btn_flag))
        setMinusClickable(curr > 0)
        setPlusClickable(curr < max)
        countEt.setText(PriceFormatter.formatNullableDouble(curr))
    }

    /**
     * The getter returns the last value assigned here, not the live field text. The setter also
     * writes the formatted value into the field.
     */
    var text: Double
        get() = value
        set(value) {
            this.value = value

            countEt.setText(PriceFormatter.formatDoubleObject(value))
        }

    /**
     * Reads the live field text, and null or empty text gives 0.0.
     */
    fun getNum(): Double {
        return if (countEt.getText() == null || countEt.text.isEmpty()) 0.0 else countEt.getText().toString().toDouble()
    }

    /**
     * The step buttons stay in the layout but become invisible, so their space is kept, and a
     * currency mark is shown.
     */
    fun showRmbMode() {
        plusBtn.visibility = View.INVISIBLE
        minusBtn.visibility = View.INVISIBLE

        val rmbMark = findViewById<TextView>(R.id.rmb_mark)
        rmbMark.visibility = View.VISIBLE
    }

}
