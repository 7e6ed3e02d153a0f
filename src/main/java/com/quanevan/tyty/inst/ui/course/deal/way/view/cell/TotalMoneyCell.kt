/*
 * Shows a total amount under title and subtitle labels. setMoney stores the amount and writes it
 * formatted into the amount label. getMoney parses that label back through AmountReader instead of
 * returning the stored field, so the result is whatever the label currently shows.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.course.deal.way.AmountReader
import com.quanevan.tyty.inst.ui.course.deal.way.PriceFormatter

class TotalMoneyCell @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attr, defStyleAttr) {

    val titleLayout: View
    val titleTv: TextView
    val subTitleTv: TextView
    val totalTitleTv: TextView
    val totalMoneyTv: TextView

    private var money: Double = 0.0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.course_buy_money_element, this)

        this.titleLayout = view.findViewById(R.id.title_layout)
        this.titleTv = view.findViewById(R.id.title_tv)
        this.subTitleTv = view.findViewById(R.id.subtitle_tv)
        this.totalTitleTv = view.findViewById(R.id.total_title)
        this.totalMoneyTv = view.findViewById(R.id.buy_money)
    }

    /**
     * Uses formatNullableDouble, the same formatter RefundCell.update uses for its field, so both
     * cells render amounts alike.
     */
    fun setMoney(money: Double) {
        this.money = money
        totalMoneyTv.text = PriceFormatter.formatNullableDouble(money)
    }

    /**
     * If other code rewrites totalMoneyTv directly, this returns the new text's amount, not the
     * last value passed to setMoney.
     */
    fun getMoney(): Double {
        return AmountReader.readAmount(totalMoneyTv)
    }

    /**
     * 仅显示titleLayout, title, subTitle, total隐藏
     */
    fun setTitles(title: String, subTitle: String) {
        totalTitleTv.visibility = View.GONE
        titleLayout.visibility = visibility

        this.titleTv.text = title
        this.subTitleTv.text = subTitle
    }


}
