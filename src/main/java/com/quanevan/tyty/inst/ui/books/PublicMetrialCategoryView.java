/*
 * Builds one library tab in code and keeps its state in a PublicMetrialPrsenter. The constructor
 * fills the presenter's category, sync, paid-type and bind fields and attaches this view. From
 * then on the presenter calls back through the PublicMetrialView methods. Loading, row selection,
 * and share and collect modes live in the presenter; this class draws rows and forwards taps.
 * Selection marks compare each row's tag with presenter.selectedShares, so both must hold the same
 * SShare objects.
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
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * One category tab of the textbook library: a search row, share and collect buttons and the
 * category's books; a tap binds the book (PublicMetrialPrsenter.loadBook) and opens it, or in
 * collect mode adds it to the favourites.
 */
public class PublicMetrialCategoryView extends BaseSubview implements PublicMetrialView {
    /**
     * Only the first page (offset 0) of at most 30 shares is ever requested.
     */
    private static final int PAGE_SIZE = 30;
    private final PublicMetrialPrsenter presenter = new PublicMetrialPrsenter();
    private LinearLayout list;
    private EditText searchEdit;
    private Button shareButton;

    public PublicMetrialCategoryView(BaseActivity activity, String categoryId, boolean selectSync, String paidBookType, eBindType bindType) {
        super(activity);
        presenter.categoryId = categoryId;
        presenter.selectSync = selectSync;
        presenter.paidBookType = paidBookType;
        // A null bind type falls back to eBindType.book, so the presenter never gets null here.
        presenter.bindType = bindType != null ? bindType : eBindType.book;
        // All presenter fields are set before attachView, so anything the presenter does on attach
        // already sees them.
        presenter.attachView(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getActivity());
        searchEdit = new EditText(getActivity());
        bar.addView(searchEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(getActivity());
        search.setId(R.id.btn_search);
        search.setText(i.c(R.string.b13_search));
        search.setOnClickListener(v -> onSearchClick());
        bar.addView(search);
        shareButton = new Button(getActivity());
        shareButton.setText(i.c(R.string.b13_share));
        shareButton.setOnClickListener(v -> onShareClick());
        bar.addView(shareButton);
        Button collectButton = new Button(getActivity());
        collectButton.setId(R.id.collect_btn);
        collectButton.setText(i.c(R.string.b13_collect));
        // After each toggle, the button's activated state mirrors the presenter's mode, showing
        // whether taps now collect instead of open.
        collectButton.setOnClickListener(v -> {
            presenter.toggleCollectMode();
            v.setActivated(presenter.isCollectMode());
        });
        bar.addView(collectButton);
        root.addView(bar);
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The load runs only after list exists, because its callback clears and fills list.
        reloadData();
        return root;
    }

    private void onSearchClick() {
        String key = searchEdit.getText().toString().trim();
        // An empty or blank key only warns; isSearching and the keyword stay as they were.
        if (TextUtils.isEmpty(key)) {
            showWarning(i.c(R.string.b13_search_empty));
            return;
        }
        presenter.isSearching = true;
        presenter.setSearchKeyword(key);
    }

    /** First tap enters share mode (taps then pick books); the next shares the picked ones. */
    private void onShareClick() {
        // With share mode on but nothing picked, the tap falls to the else branch and calls
        // toggleShareMode again, then refreshList redraws the marks.
        if (presenter.isShareMode() && !presenter.selectedShares.isEmpty()) {
            presenter.shareSelected();
            presenter.clearSelection();
        } else {
            presenter.toggleShareMode();
            refreshList();
        }
    }

    @Override
    public void reloadData() {
        // Every load replaces all rows. An error, a null list or an empty list each shows one
        // placeholder row with a null tag and no click handler.
        presenter.loadShares(0, PAGE_SIZE, (items, error) -> {
            list.removeAllViews();
            if (error != null || items == null || items.isEmpty()) {
                addRow(i.c(R.string.b13_no_content), null);
                return;
            }
            for (SShare share : items) {
                addRow(share.title, share);
            }
            // Marks are applied once the rows exist, so shares already in presenter.selectedShares
            // show selected at once.
            refreshList();
        });
    }

    private void addRow(String text, SShare share) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setTag(share);
        row.setPadding(24, 24, 24, 24);
        if (share != null) {
            // The index is the row's position in list. The placeholder appears only when there are
            // no shares, so this equals the share's position in the loaded items.
            row.setOnClickListener(v -> presenter.handleItemClick(list.indexOfChild(v), share));
        }
        list.addView(row);
    }

    @Override
    public void refreshList() {
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            // Placeholder rows carry a null tag and are always left unselected.
            row.setSelected(row.getTag() != null && presenter.selectedShares.contains(row.getTag()));
        }
    }

    @Override
    public void openShare(SShare share, boolean isTemp) {
        // Hands the share to presenter.loadBook rather than opening it; the opening happens in
        // openBook, which plays it through ShareStoryOpener.
        presenter.loadBook(share);
    }

    @Override
    public void openBook(SShare share, eLoadStoryType loadType, String courseId, String groupId, String paidBookType, eBindType bindType) {
        new ShareStoryOpener(getActivity()).open(share, false, false);
    }

    @Override
    public void share(String title, String description, boolean isGroup, List<ShareParamter> paramters, String thumbUrl) {
        StringBuilder text = new StringBuilder();
        for (ShareParamter p : paramters) {
            // Only each parameter's mContentTitle goes into the text, one per line. trim drops the
            // trailing newline, so titles A and B become "A\nB".
            text.append(p.mContentTitle).append('\n');
        }
        ShareHelper.shareText(getActivity(), text.toString().trim());
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        // The enabled state is shown through the activated state only; the button stays clickable
        // either way.
        shareButton.setActivated(enabled);
    }

    @Override
    public void resetSearchView() {
        searchEdit.setText("");
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void setCategoryTitles(String[] titles) {
    }

    @Override
    public void collect(SShare share) {
        CourseService.social.addFavoritePaper(share.mediaId, (response, e) -> {
            // The confirmation shows only while the activity is still active and the response
            // checks as successful; a failure shows nothing here.
            if (getActivity().isActive() && ResponseChecker2.isSuccess(response, e, "")) {
                showMessage(i.c(R.string.b13_collected));
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        getActivity().showToast(msg);
    }

    @Override
    public void showWarning(String msg) {
        getActivity().showToast(msg);
    }

    @Override
    public void showLoading() {
        getActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }
}
