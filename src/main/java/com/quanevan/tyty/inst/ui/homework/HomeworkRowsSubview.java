/*
 * Builds the shared tab layout in code: a horizontal bar of buttons above a scrolling vertical
 * list of text rows. Each time the tab starts, load sends the subclass's request, and the subclass
 * answers by calling setRows, which replaces every row. addAction and setRows both call
 * getContentView before touching actions or rows, which only createView assigns. The message and
 * loading methods forward to the activity, so a presenter attached to a tab can use them.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.util.List;

/**
 * Common frame of the homework hub's tabs: an optional action bar above a list of text rows that
 * the tab fills from its request each time it is shown.
 */
public abstract class HomeworkRowsSubview extends BaseSubview {

    public interface RowClick {
        void onRowClick(int position);
    }

    /**
     * May be null; the published tab passes none.
     */
    protected final String groupId;
    protected LinearLayout actions;
    private LinearLayout rows;

    protected HomeworkRowsSubview(BaseActivity activity, String groupId) {
        super(activity);
        this.groupId = groupId;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        actions = new LinearLayout(getActivity());
        root.addView(actions);
        ScrollView scroll = new ScrollView(getActivity());
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        // Zero height with weight 1 lets the scroll area take all the height left under the action
        // bar.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void onStartView() {
        load();
    }

    /** Sends the tab's request; its answer goes to setRows. */
    protected abstract void load();

    protected Button addAction(String text, View.OnClickListener listener) {
        getContentView();
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(listener);
        actions.addView(button);
        return button;
    }

    protected void setRows(List<String> texts, RowClick click) {
        getContentView();
        rows.removeAllViews();
        // A null list counts as empty, which clears the tab.
        for (int n = 0; texts != null && n < texts.size(); n++) {
            TextView row = new TextView(getActivity());
            row.setText(texts.get(n));
            row.setPadding(24, 16, 24, 16);
            // Copied into a final local so each listener keeps its own 0-based index, in the order
            // of the list.
            final int position = n;
            // With a null handler the rows are plain text.
            if (click != null) {
                row.setOnClickListener(v -> click.onRowClick(position));
            }
            rows.addView(row);
        }
    }

    // The messages and the loading dialog of a tab's presenter go to the activity.
    public void showMessage(String msg) {
        getActivity().showToast(msg);
    }

    public void showWarning(String msg) {
        getActivity().showToast(msg);
    }

    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }
}
