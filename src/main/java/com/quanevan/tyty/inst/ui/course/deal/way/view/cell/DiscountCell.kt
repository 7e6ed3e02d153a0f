/*
 * Edits a discount in one of two modes, chosen with a SwitchBtn whose tags are
 * eDiscountType.discount and eDiscountType.minus. Switching mode changes the field's input type,
 * resets its text, swaps which flag view is visible and notifies switchCallback and textChanged. A
 * number watcher from CourseDealTextUtils forwards edits to textChanged. getDiscount reads the
 * EditText directly, so the text property's stored value can differ from what is shown once the
 * user types.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.quanevan.service.order.model.eDiscountType
import com.quanevan.tyty.common.customView.NumEditLimiter
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.deal.CourseDealTextUtils
import com.quanevan.tyty.inst.ui.course.deal.DealListener
import com.quanevan.tyty.inst.ui.course.deal.way.view.SwitchBtn
import solid.ren.skinlibrary.b.i

class DiscountCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val discountTv: EditText

    val discountSwitcher: SwitchBtn

    val minusFlag: View
    val discountFlag: View

    /**
     * Passes the listener to the same setSwitchClickListener call that init uses for its own mode
     * handler.
     */
    var switchClickListener: SwitchBtn.SwitchListener? = null
        set(value) {
            field = value
            discountSwitcher.setSwitchClickListener(value)
        }

    var textChanged: TextChangedListener? = null

    /**
     * The default "100" is assigned without calling the setter, so it is not written to
     * discountTv. Later the field is updated only through this setter, not by typing.
     */
    var text: String? = "100"
        set(value) {
            field = value
            discountTv.setText(value)
        }

    var switchCallback: SwitchCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.course_buy_discount_element, this)
        discountTv = findViewById(R.id.buy_discount_num)
        discountSwitcher = findViewById(R.id.discount_type_switcher)
        minusFlag = findViewById(R.id.buy_discount_minus_flag)
        discountFlag = findViewById(R.id.buy_discount_discount_flag)

        NumEditLimiter.with(discountTv).attach()

        discountSwitcher.setRight(i.c(R.string.button_discount), eDiscountType.discount)
        discountSwitcher.setLeft(i.c(R.string.button_minus), eDiscountType.minus)
        // onSwitchChanged fires before the reset. A tag matching neither enum constant runs only
        // that call.
        discountSwitcher.setSwitchClickListener(object : SwitchBtn.SwitchListener {
            override fun onSwitchClick(obj: Any?) {
                switchCallback?.onSwitchChanged()
                // Enum constants are single instances, so the identity check matches exactly as
                // equality would. Minus mode allows decimals and resets the field to "0", while
                // discount mode accepts only whole numbers and resets it to "100". Each branch
                // sets the input type before calling setText, then reports the mode to
                // switchCallback before swapping the flags.
                if (obj === eDiscountType.minus) {
                    discountTv.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    discountTv.setText("0")
                    switchCallback?.onMinusSelected()
                    minusFlag.visibility = VISIBLE
                    discountFlag.visibility = INVISIBLE
                    textChanged?.onTextChanged()
                } else if (obj === eDiscountType.discount) {
                    discountTv.inputType = InputType.TYPE_CLASS_NUMBER
                    discountTv.setText("100")
                    switchCallback?.onDiscountSelected()
                    minusFlag.visibility = INVISIBLE
                    discountFlag.visibility = VISIBLE
                    textChanged?.onTextChanged()
                }
            }
        })

        // Both DealListener callbacks forward to textChanged, so whichever one CourseDealTextUtils
        // calls, the listener hears about the edit.
        CourseDealTextUtils.addNumWatcher(discountTv, object : DealListener {
            override fun showMessage(num: String) {
                textChanged?.onTextChanged()
            }

            override fun hideLoading() {
                textChanged?.onTextChanged()
            }
        })
    }

    /**
     * 设置滑动折扣样式
     */
    fun setDiscountType(discountType: eDiscountType) {
        discountSwitcher.selectTag(discountType)
    }

    /**
     * 获取折扣样式
     */

    fun getDiscountType() = discountSwitcher.curTag as eDiscountType

    /**
     * 获取折扣值
     */
    fun getDiscount(): Double {
        // An empty field gives 100.0 in discount mode and 0.0 in minus mode. Other text is returned
        // as entered, e.g. "85" gives 85.0. Non-numeric text throws, and getDiscountType throws if
        // curTag is not an eDiscountType.
        return when {
            TextUtils.isEmpty(discountTv.text.toString()) -> {
                when (getDiscountType()) {
                    eDiscountType.discount -> {
                        100.0
                    }
                    eDiscountType.minus -> {
                        0.0
                    }
                }
            }
            else -> {
                discountTv.text.toString().toDouble()
            }
        }
    }

    /**
     * Fires at the end of each mode switch and from the number watcher's callbacks.
     */
    interface TextChangedListener {
        fun onTextChanged()
    }

    /**
     * On a mode switch, onSwitchChanged runs first. The mode-specific callback runs after the new
     * default text is set but before the flag views change.
     */
    interface SwitchCallback {
        fun onSwitchChanged()
        fun onMinusSelected()
        fun onDiscountSelected()
    }
}
