/*
 * Shows one category row in a RecyclerView, with the bottom line visible only on the last row and
 * a selection icon only for categories whose id is non-empty. A click goes through
 * ItemClickListener to OnItemSelectListener, and it also fires only when the id is non-empty, so a
 * row without an id shows no icon and cannot be chosen.
 */
package com.quanevan.tyty.inst.ui.select.textbookArea

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanevan.service.social.model.LSCategory
import com.quanevan.tyty.inst.R

import solid.ren.skinlibrary.b.i

class ViewHolderAreaList(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val vLineRemark = itemView.findViewById<View>(R.id.vLineRemark)
    private val cftvRemark = itemView.findViewById<TextView>(R.id.cftvRemark)
    private val ivRemarkSelect = itemView.findViewById<ImageView>(R.id.ivRemarkSelect)


    fun bind(isLast: Boolean, category: LSCategory, listener: OnItemSelectListener, select: Boolean) {
        // GONE rather than INVISIBLE, so rows other than the last take no space for the line.
        vLineRemark.visibility = if (isLast) View.VISIBLE else View.GONE
        cftvRemark.text = category.title
        ivRemarkSelect.visibility = if (TextUtils.isEmpty(category.id)) View.GONE else View.VISIBLE
        i.a(ivRemarkSelect, if (select) R.drawable.ls_alone_select_p else R.drawable.ls_alone_select_n)
        // A new listener is built on every bind because holders are reused, so a click reports the
        // category bound most recently and not an earlier one.
        itemView.setOnClickListener(ItemClickListener(category, listener))
    }


    class ItemClickListener(private val category: LSCategory, private val listener: OnItemSelectListener) : View.OnClickListener {
        override fun onClick(v: View) {
            // The same empty-id test as in bind, so a row whose icon is hidden also ignores
            // clicks.
            if (!TextUtils.isEmpty(category.id)) {
                listener.onItemSelected(category)
            }
        }

    }

    interface OnItemSelectListener {
        fun onItemSelected(category: LSCategory)
    }

}
