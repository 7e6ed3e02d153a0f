/*
 * Lists LSCategory areas in a RecyclerView, with one ViewHolderAreaList per row. Each row receives
 * its category, the shared selection listener, a flag for whether it is the selected category and
 * a flag for whether it is not the last row. The cast in onBindViewHolder holds because
 * onCreateViewHolder only ever creates ViewHolderAreaList.
 */
package com.quanevan.tyty.inst.ui.select.textbookArea

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanevan.service.social.model.LSCategory
import com.quanevan.tyty.inst.R

class AdapterTextBookAreaList(private val mContext: Context, private val dataList: List<LSCategory>, private val selectedCategory: LSCategory?,
                              private val listInterface: ViewHolderAreaList.OnItemSelectListener)
    : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ViewHolderAreaList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun createItemViewHolder(parent: ViewGroup, i: Int): ViewHolderAreaList {
        return ViewHolderAreaList(LayoutInflater.from(mContext).inflate(R.layout.item_text_book_area_list, parent, false))
    }

    fun bindItemViewHolder(holder: ViewHolderAreaList, i: Int) {
        // With three categories, rows 0 and 1 get true for the first flag and row 2 gets false.
        // Selection is matched by id, so a null selectedCategory marks no row.
        holder.bind(dataList != null && i != dataList.size - 1, dataList[i], listInterface, selectedCategory != null && selectedCategory.id == dataList[i].id)
    }
}
