/*
 * Builds the view for one group cell: createView inflates the group layout through a CellHelper,
 * looks up the image, the title and the nested RecyclerView, tags the root with this cell and
 * sizes it to full width and wrapped height, while bindData and onSelectChanged do nothing.
 */
package com.quanevan.tyty.inst.ui.select.textbookArea

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quanevan.tyty.common.customView.ColorFilterTextView
import com.quanevan.tyty.common.ui.adapter.base.CellVisibilityAware
import com.quanevan.tyty.common.ui.BookItemViewUtil
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.adapter.cell.CellHelper

class TextBookAreaGroupCell : CellVisibilityAware {
    private lateinit var helper: CellHelper
    /**
     * These public lateinit fields are set only in createView, so reading them before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ivRecommendRemark: ImageView
    lateinit var cftvRemarkGroupTitle: ColorFilterTextView
    lateinit var rvRemarkList: RecyclerView


    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?): View {
        // The helper owns the root view that createView returns, so it must be created before
        // anything touches helper.view.
        helper = CellHelper(parent?.context)
        helper.setSelectable(false)
        val contentView = helper.inflate(1f, R.layout.item_text_book_area_group)

        ivRecommendRemark = BookItemViewUtil.findView(contentView, R.id.ivRecommendRemark) as ImageView
        cftvRemarkGroupTitle = BookItemViewUtil.findView(contentView, R.id.cftvRemarkGroupTitle) as ColorFilterTextView
        rvRemarkList = BookItemViewUtil.findView(contentView, R.id.rvRemarkList) as RecyclerView

        // Tagging the root with the cell lets any code that holds only the view get back to this
        // cell and its found child views.
        helper.view.tag = this
        helper.view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return helper.view
    }

    override fun bindData(position: Int, `object`: Any?, selected: Boolean) {
    }

    override fun onSelectChanged(selected: Boolean) {
    }
}
