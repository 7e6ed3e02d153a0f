/*
 * Class picker activity. start() packs the listener creator, the multi-select flag and the
 * preselected ids into the intent, and onCreate() builds the listener and a title, list and send
 * button in code. Each onResume() reloads the user's classes; showGroups() rebuilds the list and
 * restores the checks by class id. The send button hands the checked classes, in list order, to
 * the listener.
 */
package com.quanevan.tyty.inst.ui.select.group;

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
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.list.SelectClassConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Class picker: lists the user's classes (group/Mine/Groups), lets the user tick one or several
 * and hands the picks to the listener made by the intent's "kActivityLisstenerCreator".
 */
public class SelectMyClassActivity extends BaseActivity {

    /**
     * The key string is used exactly as written, so senders must spell it the same way.
     */
    public static final String kListenerCreator = "kActivityLisstenerCreator";
    /**
     * Not written by start(). It is present only when another launcher adds a SelectClassConfig.
     */
    public static final String kSelectClassConfig = "kSelectClassConfig";
    public static final String kCanBatchSelect = "kCanBatchSelect";
    public static final String kSelectedIds = "kSelectedIds";

    protected final List<SGroupInfo> groups = new ArrayList<>();
    protected ListView listView;
    protected Button sendButton;
    protected SelectGroupListener listener;
    protected SelectClassConfig config;
    protected boolean multiSelect;

    /**
     * Opens the picker of the caller's classes (groupMode) with the given listener; config is the
     * app config the caller holds (unused here).
     */
    public static void start(BaseActivity activity, Object config, boolean groupMode, iActivityListenerCreator<SelectGroupListener> creator, List<String> selectedIds) {
        Intent intent = new Intent(activity, SelectMyClassActivity.class);
        // The creator must be Serializable for putExtra to accept it. The picker rebuilds the
        // listener from it in onCreate().
        intent.putExtra(kListenerCreator, creator);
        // Always written, so when launched through start() the config default in onCreate() is
        // never used.
        intent.putExtra(kCanBatchSelect, groupMode);
        // A null list is stored as an empty one, and the caller's list is copied into a new
        // ArrayList.
        intent.putStringArrayListExtra(kSelectedIds, selectedIds == null ? new ArrayList<>() : new ArrayList<>(selectedIds));
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        iActivityListenerCreator<SelectGroupListener> creator = (iActivityListenerCreator<SelectGroupListener>) intent.getSerializableExtra(kListenerCreator);
        // With no creator, listener stays null and the send button does nothing.
        listener = creator != null ? creator.create(this) : null;
        config = (SelectClassConfig) intent.getSerializableExtra(kSelectClassConfig);
        // The config's multiSelect counts only when the intent has no kCanBatchSelect extra.
        multiSelect = intent.getBooleanExtra(kCanBatchSelect, config != null && config.multiSelect);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.main_select_class_title);
        root.addView(title);
        listView = new ListView(this);
        // Single mode allows one checked row at a time. Multiple mode allows any number.
        listView.setChoiceMode(multiSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // A height of 0 with weight 1 lets the list take all the space above the send button.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        sendButton = new Button(this);
        sendButton.setText(R.string.main_share_send);
        sendButton.setOnClickListener(v -> sendSelected());
        root.addView(sendButton);
        setContentView(root);
    }

    /** Loaded each time the list shows, so a class created or deleted meanwhile is shown as it is now. */
    @Override
    protected void onResume() {
        super.onResume();
        loadGroups();
    }

    protected void loadGroups() {
        // Asks for classes of type group only, at most 200, starting at 0.
        CourseService.social.getMyGroups(eGroupType.group, 0, 200, null, (response, e) -> {
            // A failed, unexpected or late answer is ignored, so the list already shown stays as
            // it was.
            if (!isActive() || !(response instanceof GroupsResponse) || !((GroupsResponse) response).isSuccess()) {
                return;
            }
            List<SGroupInfo> list = ((GroupsResponse) response).groups;
            showGroups(list == null ? new ArrayList<>() : list);
        });
    }

    protected void showGroups(List<SGroupInfo> list) {
        // Setting a new adapter resets the list's checks. The ticks are therefore saved by class
        // id first, but only when a list was already shown.
        List<Object> picked = null;
        if (listView.getAdapter() != null) {
            picked = new ArrayList<>();
            for (SGroupInfo g : getSelectedGroups()) {
                picked.add(g.id);
            }
        }
        groups.clear();
        groups.addAll(list);
        List<String> titles = new ArrayList<>();
        for (SGroupInfo g : groups) {
            titles.add(g.title);
        }
        listView.setAdapter(new ArrayAdapter<>(this, rowLayout(), titles));
        // The first load takes its ticks from the config's selectedIds, or from the intent's ids
        // when there is no config. Later loads reuse the saved ticks. For example, if the user
        // ticks class "b" and a reload adds class "c", "b" stays ticked and "c" starts unticked.
        List<?> preset = picked != null ? picked : (config != null ? config.selectedIds : getIntent().getStringArrayListExtra(kSelectedIds));
        if (preset != null) {
            for (int i = 0; i < groups.size(); i++) {
                // Rows are matched by id, so a preset id with no loaded class is ignored.
                listView.setItemChecked(i, preset.contains(groups.get(i).id));
            }
        }
    }

    /** A row of the list: a check box or a radio button to pick the class. */
    protected int rowLayout() {
        // These are platform layouts. Their check mark follows the list's choice mode.
        return multiSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
    }

    /**
     * List positions match indexes in groups, because the adapter's titles were built from groups
     * in the same order.
     */
    public List<SGroupInfo> getSelectedGroups() {
        List<SGroupInfo> picked = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (listView.isItemChecked(i)) {
                picked.add(groups.get(i));
            }
        }
        return picked;
    }

    protected void sendSelected() {
        List<SGroupInfo> picked = getSelectedGroups();
        // Sending with nothing ticked does nothing, and the picker stays open.
        if (picked.isEmpty() || listener == null) {
            return;
        }
        listener.onGroupsSelected(this, picked);
    }
}
