/*
 * Builds a bare TextView for a list row and sets the holder as its tag, so calling getTag on the
 * returned view gives back the cell with its textView.
 */
package com.quanevan.tyty.inst.ui.group.list.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A list cell of one line of text; the view's tag holds the cell. */
public class SimpleTextCell {
    public TextView textView;

    public static View create(LayoutInflater inflater, ViewGroup parent) {
        SimpleTextCell cell = new SimpleTextCell();
        cell.textView = new TextView(inflater.getContext());
        cell.textView.setTag(cell);
        return cell.textView;
    }
}
