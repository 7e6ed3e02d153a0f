/*
 * Joins paging, cell making and selection storage into one contract for a generic picking list,
 * adding a title, a keyword search that can be set and cleared, and a final commit of what was
 * picked.
 */
package com.quanevan.tyty.inst.ui.select;

import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.CellProvider;

/**
 * What a picking list lists and does: it loads pages of items, makes their cells, hears taps
 * (returns true when the tap ends the picking), searches by keyword and commits the selection.
 */
public interface SelectSource<T> extends DataRequester2<T>, CellProvider<T>, CourseSelectionStore<T> {

    String getTitle();

    void setKeyword(String keyword);

    void clearKeyword();

    void commitSelection();
}
