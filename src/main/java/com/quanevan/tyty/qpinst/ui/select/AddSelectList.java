/*
 * Builds its screen in code as a vertical stack: an optional back button, a pull-to-refresh list
 * filling the remaining height, and a done button. A ListLoader pages rows out of the select
 * source 20 at a time. Each tap goes to the source and is followed by a redraw, and done asks the
 * source to commit. When the source reports a folder to the listener set through
 * setFolderSelectListener, onFolderSelected builds a nested AddSelectList for that folder and
 * pushes it onto the content adapter, so folder levels stack on top of each other.
 */
package com.quanevan.tyty.qpinst.ui.select;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.ContentAdapter;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.FolderListener;
import com.quanevan.tyty.inst.ui.select.SelectSource;
import com.quanevan.tyty.inst.ui.user.info.listener.InfoCallback;
import com.quanevan.tyty.qpinst.ui.books.add.SelectAddToQPBooks;

import solid.ren.skinlibrary.b.i;

/**
 * A picking list of papers over a select source: taps go to the source, the done button commits
 * the selection. A tapped folder opens as a list of its own on top (with a back button).
 */
public class AddSelectList extends BaseSubview implements FolderListener {

    protected final SelectSource<Paper> source;
    private final ContentAdapter contentAdapter;
    private final InfoCallback infoCallback;
    private final boolean showBack;
    private final String categoryId;
    /**
     * Assigned only in createView, so it is null until the view has been built; the item-click
     * lambda reads it back to trigger the redraw.
     */
    private ListLoader<Paper, ListView> loader;

    public AddSelectList(BaseActivity activity, SelectSource<Paper> source, ContentAdapter contentAdapter, InfoCallback infoCallback, boolean showBack, String categoryId) {
        super(activity);
        this.source = source;
        this.contentAdapter = contentAdapter;
        this.infoCallback = infoCallback;
        this.showBack = showBack;
        this.categoryId = categoryId;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // The back button's only action is infoCallback.closeSubview(), so it is added only when
        // showBack is set and a callback exists.
        if (showBack && infoCallback != null) {
            Button back = new Button(getActivity());
            back.setText(i.c(R.string.b13b_back));
            back.setOnClickListener(v -> infoCallback.closeSubview());
            root.addView(back);
        }
        PullToRefreshListView listView = new PullToRefreshListView(getActivity());
        // A height of 0 with weight 1 gives the list all the space left between the back and done
        // buttons.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(getActivity());
        done.setText(i.c(R.string.button_w_cheng));
        done.setOnClickListener(v -> source.commitSelection());
        root.addView(done);

        // The same source fills both of the loader's source arguments; 20 is the page size.
        loader = new ListLoader<>(getActivity(), source, source, listView, 20);
        loader.setOnItemClickListener((position, item) -> {
            // The source decides whether the tap was handled and may change its selection, so the
            // list is redrawn after every tap, handled or not, to show the new marks.
            boolean handled = source.onClickItem(position, item);
            loader.notifyDataChanged();
            return handled;
        });
        // The first page is requested as soon as the view is built.
        loader.refresh();
        return root;
    }

    public void setFolderSelectListener(FolderListener listener) {
        // Only a SelectAddToQPBooks source takes a folder listener; for any other source this call
        // does nothing, and folder taps then never open a nested list.
        if (source instanceof SelectAddToQPBooks) {
            ((SelectAddToQPBooks) source).setFolderListener(listener);
        }
    }

    @Override
    public void onFolderSelected(Paper folder) {
        // Without a content adapter there is nowhere to push the nested list, so the folder tap is
        // ignored.
        if (contentAdapter == null) {
            return;
        }
        // The nested source is built from the tapped folder's title and contentId with the same
        // categoryId, so picks made inside the folder go to the same category.
        SelectAddToQPBooks folderSource = new SelectAddToQPBooks(folder.title, getActivity(), folder.contentId, null, categoryId);
        // The nested list always asks for a back button and listens to its own source, so a folder
        // inside it opens one level deeper; infoCallback is passed on, so back appears only if the
        // root list had a callback.
        AddSelectList folderList = new AddSelectList(getActivity(), folderSource, contentAdapter, infoCallback, true, categoryId);
        folderList.setFolderSelectListener(folderList);
        contentAdapter.push(folderList);
    }
}
