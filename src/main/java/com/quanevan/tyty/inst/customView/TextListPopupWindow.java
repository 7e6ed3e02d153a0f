/*
 * Shows a string array in a single-choice ListView inside a focusable popup that also closes on
 * outside touches. A click dismisses the popup and then forwards the click to the listener set
 * through setOnItemClickListener. setSelectedPosition records the position and checks that row.
 * setTextSizeRes stores a size that the adapter applies as rows are built.
 */
package com.quanevan.tyty.inst.customView;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup with a list of text items; the selected item is shown checked.
 */
public class TextListPopupWindow extends PopupWindow {

    private final ListView listView;
    private float textSizePx;
    /**
     * -1 until setSelectedPosition is called. Clicks do not change it, so it reports the last
     * position set in code.
     */
    private int selectedPosition = -1;
    private AdapterView.OnItemClickListener itemClickListener;

    public TextListPopupWindow(Activity activity, int width, int height, String[] items) {
        super(activity);
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // 0 means no size was set, so the row layout's own text size stays.
                if (textSizePx > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                }
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is already dismissed by the time the listener runs.
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);
        // A size of 0 or below means wrap content; for example, width 0 gives WRAP_CONTENT.
        setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setTextSizeRes(int dimenRes) {
        // getDimension returns pixels for the screen density, which is why getView applies the
        // size with COMPLEX_UNIT_PX.
        textSizePx = listView.getResources().getDimension(dimenRes);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // In single-choice mode, checking one row unchecks the one checked before.
        listView.setItemChecked(position, true);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
