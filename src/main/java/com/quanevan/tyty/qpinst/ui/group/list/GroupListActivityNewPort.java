/*
 * Portrait class list built on SelectMyClassActivity. When the base has a listener, the base's
 * picker behaviour is left unchanged. Without one, onCreate reuses the base's list, groups and
 * send button for browsing. A tap opens GroupMainActivityQP for that class, and the button opens
 * it with no class to start creation.
 */
package com.quanevan.tyty.qpinst.ui.group.list;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;

import solid.ren.skinlibrary.b.i;

/**
 * Portrait class list. With a listener (the group share launcher) it is the class picker; started
 * without one (the home's classes entries) it lists the user's classes, and a class opens its page;
 * its button then creates a class, whose page opens once it is created.
 */
public class GroupListActivityNewPort extends SelectMyClassActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base onCreate sets up the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // A null listener means browse mode, so the base's selection handling is replaced below.
        if (listener == null) {
            // Turns off row checking, since a tap navigates instead of selecting.
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            i.a(sendButton, R.string.description_xjbj);
            // Passing null makes the class page start class creation.
            sendButton.setOnClickListener(v -> GroupMainActivityQP.start(this, null));
            // groups is the base's list, in the same order as the rows.
            listView.setOnItemClickListener((parent, view, position, id) -> GroupMainActivityQP.start(this, groups.get(position)));
        }
    }

    @Override
    protected int rowLayout() {
        // Browse mode uses a plain one-line row; picker mode keeps the base's row layout.
        return listener == null ? android.R.layout.simple_list_item_1 : super.rowLayout();
    }
}
