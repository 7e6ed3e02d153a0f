/*
 * A row entity for a multi-type list: the adapter picks the row's layout from itemType, which is
 * fixed at construction, while title and books can be changed later.
 */
package com.quanevan.tyty.inst.ui.ngbook.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.tyty.common.model.bookview.BookItem;

import java.util.List;

/**
 * A row of the graded-readers list: the header (-1), a level/category title (0 in the old
 * adapter) or a shelf of books (the books of one level).
 */
public class NGBookItem implements MultiItemEntity {
    public final int itemType;
    public String title;
    public List<BookItem> books;

    public NGBookItem(int itemType, String title, List<BookItem> books) {
        this.itemType = itemType;
        this.title = title;
        this.books = books;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
