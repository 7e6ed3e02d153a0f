/*
 * Shows a choice between a first purchase and a renewal, each radio button tied to an eBuyType
 * value. The init block inflates the layout and finds the label and both buttons, then
 * setupListeners registers the buttons with a RadioButtonGroup and checks the starting value.
 * Changes come back through the group listener, which writes mBuyType and then calls
 * selectCallback, so getBuyType returns whatever the group last reported.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.quanevan.service.order.model.eBuyType
import com.quanevan.tyty.common.customView.LayoutRadioButton.RadioButtonGroup
import com.quanevan.tyty.common.tools.ButtonSelectorUtils
import com.quanevan.tyty.inst.R
import solid.ren.skinlibrary.b.i

class BuyTypeCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val buyTypeLabelTv: TextView
    val firstBuy: RadioButton
    val renewal: RadioButton

    val buyTypeManager: RadioButtonGroup<eBuyType> =
        RadioButtonGroup()
    /**
     * Starts as firstBuy, and setupListeners checks that button before any listener is attached.
     */
    var mBuyType: eBuyType = eBuyType.firstBuy

    var selectCallback: OnSelectChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.course_buy_type_element, this)

        buyTypeLabelTv = findViewById(R.id.buy_type_label)
        buyTypeLabelTv.text = i.c(R.string.description_course_gklx_sub)
        firstBuy = findViewById(R.id.buy_type_first)
        renewal = findViewById(R.id.buy_type_renewal)

        setupListeners()
    }

    fun getBuyType() = mBuyType

    /**
     * Does not write mBuyType itself; mBuyType and selectCallback change only if the group reports
     * the check to its listener.
     */
    fun selectBuyType(buyType: eBuyType) {
        buyTypeManager.check(buyType)
    }

    private fun setupListeners() {
        ButtonSelectorUtils.setButtonDrawable(
            firstBuy,
            R.drawable.ls_alone_select_n,
            R.drawable.ls_alone_select_p
        )
        ButtonSelectorUtils.setButtonDrawable(
            renewal,
            R.drawable.ls_alone_select_n,
            R.drawable.ls_alone_select_p
        )

        buyTypeManager.addButton(firstBuy, eBuyType.firstBuy)
        buyTypeManager.addButton(renewal, eBuyType.renewal)

        // Runs before setListener, so this first selection reaches neither mBuyType nor
        // selectCallback.
        buyTypeManager.check(mBuyType)
        buyTypeManager.setListener(object : RadioButtonGroup.RadioGroupListener {
            override fun onCheckedChanged(o: Any?) {
                // Both buttons were added with eBuyType tags, which is why the cast holds; any
                // other tag would throw ClassCastException.
                select(o as eBuyType)
            }

            private fun select(tag: eBuyType) {
                mBuyType = tag
                selectCallback?.onSelect(tag)
            }
        })
    }

    /**
     * Only the renewal button gets these margins, and a null argument leaves that side as it was.
     * The cast requires renewal's parent to be a LinearLayout.
     */
    fun setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        val lp = renewal.layoutParams as LinearLayout.LayoutParams
        left?.let { lp.leftMargin = it }
        top?.let { lp.topMargin = it }
        right?.let { lp.rightMargin = it }
        bottom?.let { lp.bottomMargin = it }
        renewal.layoutParams = lp
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        selectCallback = listener
    }

    interface OnSelectChangeListener {
        fun onSelect(buyType: eBuyType)
    }
}
