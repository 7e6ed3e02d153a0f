package com.quanevan.tyty.common.ui.base;

import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;

/**
 * Everything a ListLoader needs from one object: the data, the cells and the item clicks.
 */
public interface CellBinder<T> extends DataRequester2<T>, CellProvider<T>, CourseSelectionStore<T> {
}
