/*
 * Portrait message centre built on SubviewSplitActivityPort. onCreate stacks four text tabs in the
 * left pane. addSubview pairs each tab with its list, so the split base can show the chosen list.
 * Two tabs are moment notice lists that differ only in moment type. The other two are
 * NoticeListFragment instances selected by a notice-kind string.
 */
package com.quanevan.tyty.qpinst.ui.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.msgcenter.NoticeListFragment;

import solid.ren.skinlibrary.b.i;

/**
 * Message centre (portrait): school notices, class notices, homework reminders and other
 * messages, one tab each; opened from the home page's message button.
 */
public class MessageCenterActivityPort extends SubviewSplitActivityPort {

    /**
     * Plain start with no extras; the screen needs no arguments.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MessageCenterActivityPort.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(i.c(R.string.title_groups_message_center));

        LinearLayout tabs = new LinearLayout(this);
        tabs.setOrientation(LinearLayout.VERTICAL);
        // The tabs column goes into the base's left pane; the base decides where the lists show.
        leftLayout.addView(tabs);
        // School and class notices both target inst_class and differ only in the moment type.
        addTab(tabs, R.string.title_xxtz, new MomentNoticeListView(this, eMomentType.inst_notice, eTargetType.inst_class));
        addTab(tabs, R.string.title_class_notice, new MomentNoticeListView(this, eMomentType.class_notice, eTargetType.inst_class));
        // Homework reminders and other messages use the same fragment and differ only in the
        // notice-kind string.
        addTab(tabs, R.string.title_zytx, new NoticeListFragment(this, "workcellNotice"));
        addTab(tabs, R.string.title_qtxx, new NoticeListFragment(this, "othersNotice"));
    }

    private void addTab(LinearLayout tabs, int titleRes, BaseSubview subview) {
        TextView tab = new TextView(this);
        // Converts 12 density-independent pixels to pixels: at density 2.0 the padding is 24 px on
        // every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setGravity(Gravity.CENTER_VERTICAL);
        tabs.addView(tab);
        // The tab view is added to the column before it is handed to addSubview with its title and
        // list.
        addSubview(tab, i.c(titleRes), subview);
    }
}
