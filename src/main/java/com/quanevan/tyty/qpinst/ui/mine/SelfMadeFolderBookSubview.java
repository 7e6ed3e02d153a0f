/*
 * Lists the titles of the books in one self-made folder and wires a header button that publishes
 * the folder. Each onStartView attaches the button's click listener and reloads the first page of
 * the folder's papers into the adapter. Publishing goes to the registered group share launcher as
 * folder content. That launcher opens the class picker, so the folder can be shared to classes.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eShareGroupType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.ui.activitystarter.GroupShareStarter;

import java.util.ArrayList;

/**
 * The books of a self-made folder, one title per row. The header's publish button shares the
 * folder to classes through the class picker.
 */
public class SelfMadeFolderBookSubview extends BaseSubview {
    private final String folderId;
    private final eBookType bookType;
    private final String title;
    /**
     * Belongs to the host's header and may be null when the host has no publish button.
     */
    private final ColorFiltButton publishButton;
    private ArrayAdapter<String> adapter;

    public SelfMadeFolderBookSubview(BaseActivity activity, String folderId, eBookType bookType, String title, ColorFiltButton publishButton) {
        super(activity);
        this.folderId = folderId;
        this.bookType = bookType;
        this.title = title;
        this.publishButton = publishButton;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    protected void onStartView() {
        // The listener is attached again each time the view starts. The new listener replaces the
        // old one, so a click still publishes only once.
        if (publishButton != null) {
            publishButton.setOnClickListener(v -> publish());
        }
        // The request covers the first 100 papers from offset 0, filtered by the folder's book
        // type.
        CourseService.paperService.getFolderPapers(folderId, bookType, 0, 100, (response, e) -> {
            // The adapter is cleared before checking the reply, so a failed load leaves an empty
            // list rather than the previous titles.
            adapter.clear();
            if (response != null && response.isSuccess() && response.papers != null) {
                for (Paper paper : response.papers) {
                    adapter.add(paper.title);
                }
            }
        });
    }

    /**
     * Shares the folder's id and title as Folder content under the myFolder share type, with null
     * in the optional slots.
     */
    private void publish() {
        ((GroupShareStarter) AppConfig.activityRegistry.groupShareLauncher).startShareContent(getActivity(), eContentType.Folder,
                folderId, title, null, eShareGroupType.myFolder, null);
    }
}
