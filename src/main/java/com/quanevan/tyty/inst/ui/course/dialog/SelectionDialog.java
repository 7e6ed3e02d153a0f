/*
 * Builds a ListView inside a CustomDialog on create and fills it from the requester, keeping the
 * rows in a local list that the adapter reads by position. createCell draws each row fresh, and
 * subclasses can override it. A tap passes its position and item to the selection store. reload
 * asks for everything in one page and replaces the list, so it can run again at any time after
 * creation; before creation it does nothing.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.ExchangeGroupResponse;
import com.quanevan.service.social.model.SRefundCourse;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list to pick one item from; the items come from the requester, a tap goes to the
 * selection store.
 */
public class SelectionDialog<T> extends CustomDialog {
    private final String title;
    private final CourseSelectionStore<T> selectionStore;
    private final DataRequester2<T> requester;
    /**
     * Shared by the adapter, the tap handler and reload; only reload changes it.
     */
    private final List<T> items = new ArrayList<>();
    private BaseAdapter adapter;

    public SelectionDialog(BaseActivity activity, String title, CourseSelectionStore<T> selectionStore, DataRequester2<T> requester) {
        super(activity);
        this.title = title;
        this.selectionStore = selectionStore;
        this.requester = requester;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(title);
        ListView list = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused, so every row gets a new view from createCell.
                return createCell(items.get(position));
            }
        };
        list.setAdapter(adapter);
        // The position indexes the same list the adapter shows, so the store receives the item
        // that was tapped.
        list.setOnItemClickListener((parent, view, position, id) -> selectionStore.onClickItem(position, items.get(position)));
        getContentLayout().addView(list);
        reload();
    }

    /**
     * A row showing the item's title (a course's title, a student's name, otherwise its text).
     */
    protected View createCell(T item) {
        TextView cell = new TextView(getContext());
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        // Example: a String item shows as itself, and a null item shows as "null" through
        // String.valueOf.
        cell.setText(item instanceof SRefundCourse ? ((SRefundCourse) item).title
                : item instanceof ExchangeGroupResponse.NoBuyCourseStudentInfosBean ? ((ExchangeGroupResponse.NoBuyCourseStudentInfosBean) item).nickname
                : String.valueOf(item));
        return cell;
    }

    /**
     * Asks the requester for the list again.
     */
    public void reload() {
        // The adapter exists only after onCreate, so earlier calls return without a request;
        // onCreate then loads once itself.
        if (adapter == null) {
            return;
        }
        // Offset 0 with Integer.MAX_VALUE asks for every item in one request. The error argument
        // is not read, and a null result leaves the list empty.
        requester.onRequesterData(0, Integer.MAX_VALUE, (data, error) -> {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
