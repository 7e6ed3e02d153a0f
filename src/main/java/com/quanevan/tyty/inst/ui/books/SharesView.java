/*
 * Lists friends' shares of one media type for the session user, with an optional title and an
 * optional search row, all built in code. The list loads once without a keyword when the view is
 * made. Each non-empty search then replaces it with the matching results. Rows show titles only
 * and react to no taps.
 */
package com.quanevan.tyty.inst.ui.books;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Content my friends shared, of one media type: a title, a search row (when searchable) and the
 * shares found.
 */
public class SharesView extends BaseSubview {
    /**
     * Each load asks for offset 0 and at most 30 shares; later pages are never requested.
     */
    private static final int PAGE_SIZE = 30;
    private final String title;
    private final eQueryMeidaType mediaType;
    private final boolean searchable;
    private final boolean showTitle;
    private LinearLayout list;
    private EditText searchEdit;

    public SharesView(BaseActivity activity, String title, eQueryMeidaType mediaType) {
        // This three-argument form shows the search row and hides the title.
        this(activity, title, mediaType, true, false);
    }

    public SharesView(BaseActivity activity, String title, eQueryMeidaType mediaType, boolean searchable, boolean showTitle) {
        super(activity);
        this.title = title;
        this.mediaType = mediaType;
        this.searchable = searchable;
        this.showTitle = showTitle;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        // The title view is always added; GONE takes it out of the layout when it is not wanted.
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        root.addView(titleView);
        LinearLayout bar = new LinearLayout(getActivity());
        // When not searchable, the bar is hidden but its views are still made, so R.id.btn_search
        // exists either way and can be clicked from code.
        bar.setVisibility(searchable ? View.VISIBLE : View.GONE);
        searchEdit = new EditText(getActivity());
        bar.addView(searchEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(getActivity());
        search.setId(R.id.btn_search);
        search.setText(i.c(R.string.b13_search));
        search.setOnClickListener(v -> onSearchClick());
        bar.addView(search);
        root.addView(bar);
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        load(null);
        return root;
    }

    private void onSearchClick() {
        String key = searchEdit.getText().toString().trim();
        // An empty or blank key shows a toast and keeps the current rows.
        if (TextUtils.isEmpty(key)) {
            getActivity().showToast(i.c(R.string.b13_search_empty));
            return;
        }
        load(key);
    }

    private void load(String search) {
        // The user id is read from AppConfig.AppSession at call time. search is null for the
        // unfiltered first load.
        new ShareService(null).getFriendShares(AppConfig.AppSession.user.userId, search, mediaType, 0, PAGE_SIZE, (data, e) -> {
            // Old rows stay until the response arrives, and then all are replaced.
            list.removeAllViews();
            // A null result, a failed result and an empty share list all end in one placeholder
            // row; the error argument is not shown.
            if (data == null || !data.isSuccess() || data.shares == null || data.shares.isEmpty()) {
                addRow(i.c(R.string.b13_no_content));
                return;
            }
            for (SShare share : data.shares) {
                addRow(share.title);
            }
        });
    }

    private void addRow(String text) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        list.addView(row);
    }
}
