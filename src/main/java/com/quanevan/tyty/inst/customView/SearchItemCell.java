/*
 * Builds auto-complete rows in code. inflate creates a padded single-line TextView and stores a
 * SearchItemCell for it in the view's tag, where adapters later fetch the cell to bind a
 * SearchItem and its selection. The same TextView serves as both the row view and titleText.
 * setCellVisible uses GONE, so a hidden row takes no space.
 */
package com.quanevan.tyty.inst.customView;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.adapter.holder.CellVisibilityAware;
import com.quanevan.tyty.inst.customView.autocomplete.SearchItem;

/**
 * Row of an auto-complete result list: one line of text, kept in the row view's tag.
 */
public class SearchItemCell implements CellVisibilityAware {

    public final TextView titleText;
    private final View view;

    private SearchItemCell(View view, TextView titleText) {
        this.view = view;
        this.titleText = titleText;
    }

    public static View inflate(LayoutInflater inflater, ViewGroup parent) {
        TextView text = new TextView(inflater.getContext());
        // Converts 12 dp to pixels for this screen and uses it on all four sides. At density 3.0
        // that is 36 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                inflater.getContext().getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        // AbsListView params, because the row is added to a list-type parent.
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTag(new SearchItemCell(text, text));
        return text;
    }

    public void bind(int position, SearchItem item, boolean selected) {
        titleText.setText(item.text);
        // Selection goes through the view's selected state, so a state-list background can react
        // to it.
        view.setSelected(selected);
    }

    @Override
    public void setCellVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
