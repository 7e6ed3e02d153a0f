package com.quanevan.tyty.common.ui.adapter.listener;

/**
 * Same as com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore.
 */
public interface CourseSelectionStore<T> extends com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore<T> {
}
