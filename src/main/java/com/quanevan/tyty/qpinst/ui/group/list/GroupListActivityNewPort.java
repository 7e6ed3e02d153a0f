package com.quanevan.tyty.qpinst.ui.group.list;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;

/**
 * Portrait class list. With a listener (the group share launcher) it is the class picker; started
 * without one (the home's classes entries) it lists the user's classes, and a class opens its page.
 */
public class GroupListActivityNewPort extends SelectMyClassActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        if (listener == null) {
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            sendButton.setVisibility(View.GONE);
            listView.setOnItemClickListener((parent, view, position, id) -> GroupMainActivityQP.start(this, groups.get(position)));
        }
    }

    @Override
    protected int rowLayout() {
        return listener == null ? android.R.layout.simple_list_item_1 : super.rowLayout();
    }
}
