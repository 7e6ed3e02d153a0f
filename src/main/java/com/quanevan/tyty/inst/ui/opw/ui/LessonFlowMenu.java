/*
 * Shows a lesson's modules in a popup as a row or a column of text entries, and marks the entry at
 * selectedPlan in red. A click dismisses the popup and hands the holder, the position and the
 * module to the listener. The selected plan only changes through setSelectedPlan, never through a
 * click here. Title, style and selection are read at each show, so they must be set beforehand.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.base.RecyclerAdapterBase;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;

import java.util.List;

/**
 * The popup list of a lesson's teaching plans; picking one reports it to the listener, and the
 * selected plan is marked.
 */
public class LessonFlowMenu {

    /** List looks: plain rows, or square tiles (preparation). */
    public enum FlowStyleType {
        list,
        square
    }

    /** One plan row. */
    public static class LessonFlowViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public LessonFlowViewHolder(TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }

    /**
     * Held by reference and read at each show, so changes to the list appear the next time the
     * popup opens.
     */
    private final List<? extends CourseLessonInfo.StepsModule> modules;
    private RecyclerAdapterBase.OnItemClickListener<CourseLessonInfo.OxfordModuleItem, LessonFlowViewHolder> listener;
    private FlowStyleType flowStyle = FlowStyleType.list;
    private String title;
    /**
     * Position in modules of the entry drawn red; 0 until set.
     */
    private int selectedPlan;
    private PopupWindow popup;

    public LessonFlowMenu(BaseActivity activity, List<? extends CourseLessonInfo.StepsModule> modules) {
        this.modules = modules;
    }

    public void setOnItemClickListener(RecyclerAdapterBase.OnItemClickListener<CourseLessonInfo.OxfordModuleItem, LessonFlowViewHolder> listener) {
        this.listener = listener;
    }

    public void setFlowStyle(FlowStyleType flowStyle) {
        this.flowStyle = flowStyle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(int selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    /** Shows the plans above the anchor. */
    public void show(BaseActivity host, View anchor) {
        LinearLayout list = new LinearLayout(host);
        // Square style lays the entries out in a horizontal row, list style in a vertical column.
        list.setOrientation(flowStyle == FlowStyleType.square ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(host);
            titleView.setText(title);
            list.addView(titleView);
        }
        for (int n = 0; n < modules.size(); n++) {
            // A final copy of the loop index, so each click handler reports its own row.
            final int position = n;
            LessonFlowViewHolder holder = new LessonFlowViewHolder(new TextView(host));
            holder.titleView.setText(modules.get(n).getTitle());
            holder.titleView.setTextColor(n == selectedPlan ? Color.RED : Color.DKGRAY);
            holder.titleView.setOnClickListener(v -> onPlanClicked(holder, position));
            list.addView(holder.titleView);
        }
        // A new popup is built on every show; the last one is kept so a click can dismiss it.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
    }

    private void onPlanClicked(LessonFlowViewHolder holder, int position) {
        // The popup is dismissed before the listener runs, so the listener may open other UI
        // without this popup still on screen.
        popup.dismiss();
        if (listener != null) {
            // Every module must be an OxfordModuleItem for this cast to succeed; toLessonInfo adds
            // only that type.
            listener.onItemClick(holder, position, (CourseLessonInfo.OxfordModuleItem) modules.get(position));
        }
    }
}
