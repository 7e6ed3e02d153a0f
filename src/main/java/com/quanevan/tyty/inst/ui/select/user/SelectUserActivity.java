/*
 * onCreate builds a title, a multi-choice list and a send button. It creates the listener from the
 * serialised creator in the intent, then loads one or both user groups. Each loadUsers reply
 * merges its users into users by userId and rebuilds the adapter from that list, so two loads can
 * finish in either order. sendSelected maps checked rows back to users and hands them to the
 * listener, which decides what happens next; this screen does not close itself.
 */
package com.quanevan.tyty.inst.ui.select.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

/**
 * User picker: lists the user's friends ("kShowFriend") or the institution's teachers
 * ("kShowTeacher") from the virtual groups of the institution, lets the user tick several and
 * hands them to the listener of the intent's "kActivityLisstenerCreator".
 */
public class SelectUserActivity extends BaseActivity {

    /**
     * Row i of the list is users.get(i). This stays true because the adapter is rebuilt from this
     * list after every merge.
     */
    protected final List<SUser> users = new ArrayList<>();
    protected ListView listView;
    protected SelectUserListener listener;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        iActivityListenerCreator<SelectUserListener> creator = (iActivityListenerCreator<SelectUserListener>) intent.getSerializableExtra("kActivityLisstenerCreator");
        // With no creator there is no listener, and the send button then does nothing.
        listener = creator != null ? creator.create(this) : null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.main_select_user_title);
        root.addView(title);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Height 0 with weight 1 lets the list take all the space left above the send button.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button send = new Button(this);
        send.setText(R.string.main_share_send);
        send.setOnClickListener(v -> sendSelected());
        root.addView(send);
        setContentView(root);

        // By default friends are shown and teachers are not. With both flags true, two requests
        // run and their users end up in one list.
        boolean showFriend = intent.getBooleanExtra("kShowFriend", true);
        boolean showTeacher = intent.getBooleanExtra("kShowTeacher", false);
        if (showFriend) {
            loadUsers(eGroupQueryType.friend);
        }
        if (showTeacher) {
            loadUsers(eGroupQueryType.adminAndTeacher);
        }
    }

    protected void loadUsers(eGroupQueryType queryType) {
        // Without a signed-in user the request is sent with a null institution id.
        String instId = AppConfig.AppSession.user != null ? AppConfig.AppSession.user.instId : null;
        CourseService.social.getGroupUsers(instId, queryType, 0, 200, (response, e) -> {
            if (!isActive() || response == null || !response.isSuccess() || response.users == null) {
                return;
            }
            // Merge by userId, so a user returned by both queries is listed once. A user with a
            // null userId never matches, so such users are always added.
            for (SUser u : response.users) {
                boolean has = false;
                for (SUser old : users) {
                    has |= old.userId != null && old.userId.equals(u.userId);
                }
                if (!has) {
                    users.add(u);
                }
            }
            List<String> names = new ArrayList<>();
            for (SUser u : users) {
                names.add(u.nickname);
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        });
    }

    protected void sendSelected() {
        List<SUser> picked = new ArrayList<>();
        // Positions match because the adapter names were built from users in the same order.
        for (int i = 0; i < users.size(); i++) {
            if (listView.isItemChecked(i)) {
                picked.add(users.get(i));
            }
        }
        // If nothing is ticked or there is no listener, the tap does nothing and shows no message.
        if (!picked.isEmpty() && listener != null) {
            listener.onUsersSelected(this, picked);
        }
    }
}
