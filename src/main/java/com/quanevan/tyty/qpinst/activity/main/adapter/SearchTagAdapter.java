/*
 * Builds flow-layout tag views for a list of search words: each call inflates a new item whose
 * text view shows the word in the main colour and carries the word as its tag, so click handlers
 * can read the word back from the view.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.widget.flowlayout.FlowLayout;
import com.quanevan.tyty.inst.customView.widget.flowlayout.FlowTagAdapter;

import java.util.List;

public class SearchTagAdapter extends FlowTagAdapter<String> {


    public SearchTagAdapter(List<String> datas) {
        super(datas);
        
    }

    /**
     * Selecting or unselecting a tag changes nothing here, so every tag keeps the same look.
     */
    @Override
    public void onSelected(int pos, View view) {

    }

    @Override
    public void onUnselected(int pos, View view) {

    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_child_item, parent, false);
        final TextView textView = (TextView) view.findViewById(R.id.tv_word);
        textView.setText(s);
        textView.setTag(s);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ls_new_color_main));

        return view;
    }


}
