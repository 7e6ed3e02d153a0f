/*
 * RemarkListSubview sends the chosen value to getRemarkList on every load.
 */
package com.quanevan.tyty.inst.ui.course.remark;

/**
 * Where a remark list was opened from; sent as the list's source filter.
 */
public enum eRemarkFromType {
    fromClass,
    fromStudent
}
