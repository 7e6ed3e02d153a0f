/*
 * Cell for the lesson-record search list: createView builds the row and bindData writes one
 * LessonRecordSearch into its single name text.
 */
package com.quanevan.tyty.inst.ui.manage.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.inst.R;

public class LessonRecordViewHolder implements CellVisibilityAware {

    public TextView nameText;

    /**
     * Inflates the row without attaching it to the parent, binds a fresh holder to its name view
     * and stores that holder as the view's tag.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View convertView = layoutInflater.inflate(R.layout.item_search_lesson_record, viewGroup, false);
        LessonRecordViewHolder holder = new LessonRecordViewHolder();
        bindViews(convertView, holder);
        convertView.setTag(holder);
        return convertView;
    }

    private void bindViews(View convertView, LessonRecordViewHolder viewHolder) {

        viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_name);
    }

    /**
     * Item must be a LessonRecordSearch or the cast throws; a status-type search shows its status
     * text, and every other type shows the secondary value.
     */
    @Override
    public void bindData(int position, Object item, boolean selected) {

        LessonRecordSearch lessonRecordSearch = (LessonRecordSearch) item;
        if (eLessonRecordSearchType.status.equals(lessonRecordSearch.getSearchType())) {
            nameText.setText(lessonRecordSearch.getStatusText());
        } else {
            nameText.setText(lessonRecordSearch.getSecondaryValue());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
