/*
 * Plain mutable holder whose constructor sets only text and data. The highlight fields start at 0
 * and 0 until a caller fills them.
 */
package com.quanevan.tyty.inst.customView.autocomplete;

/**
 * One entry of an auto-complete list: its text, the object it stands for, and the part of the
 * text that matches the current search (highlightStart, highlightLength; 0 and 0 for none).
 */
public class SearchItem {
    public String text;
    public Object data;
    public int highlightStart;
    public int highlightLength;

    public SearchItem(String text, Object data) {
        this.text = text;
        this.data = data;
    }
}
