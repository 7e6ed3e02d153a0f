/*
 * Caches the four views of a card row, so that bindItem can set the title, fill the two nested
 * lists and adjust the container's margin without looking views up on each bind. The ids must
 * exist in the inflated layout and match these field types.
 */
package com.quanevan.tyty.qpinst.activity.main.mode.MainView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MiddleRecyclerHolder extends RecyclerView.ViewHolder  {
    public AutoLinearLayout container;
    public TextView titleView;
    public RecyclerView verticalRecycler;
    public RecyclerView horizontalRecycler;
    public MiddleRecyclerHolder(View itemView) {
        super(itemView);
        container=itemView.findViewById(R.id.main_activity_middle_item_container);
        titleView=itemView.findViewById(R.id.main_activity_middle_item_titleView);
        verticalRecycler=itemView.findViewById(R.id.main_activity_middle_item_recycler_view_v);
        horizontalRecycler=itemView.findViewById(R.id.main_activity_middle_item_recycler_view_h);
    }
}
