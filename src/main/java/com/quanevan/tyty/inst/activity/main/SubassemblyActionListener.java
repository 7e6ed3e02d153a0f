/*
 * The contract between home module items and their host: an item reports a tap with its own title
 * and icon views, asks the host to bind its dot view, and asks by action type whether it should
 * respond to taps.
 */
package com.quanevan.tyty.inst.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eMainItemActionType;

/**
 * Host of the home's module items: opens a tapped item, binds its red dot and says whether a
 * module type can be tapped.
 */
public interface SubassemblyActionListener {

    void onItemClick(SubassemblyBean item, TextView titleView, ImageView iconView);

    void bindRedDot(SubassemblyBean item, TextView dotView);

    boolean isClickable(eMainItemActionType type);
}
