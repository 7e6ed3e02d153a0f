/*
 * Builds the header for the book list screen with up to two tabs. A favorites tab with a search
 * box and a delete button appears when the favorites feature is on. A teacher-share tab with its
 * own search button appears when sharing is permitted and the session has access. Search input is
 * trimmed and sent to the favorites subview, clearing resets its filter, and the first tab added
 * is selected.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.InputUtils;
import com.quanevan.tyty.inst.ui.books.TeacherShareSubview;
import com.quanevan.tyty.qpinst.ui.common.BaseHeaderPort;

import solid.ren.skinlibrary.b.i;

/**
 * 我的相册列表
 */
public class MineBooksHeaderPort extends BaseHeaderPort {
    private MyBooksSubviewPort bookSubview;
    private TextView searchEdit = null;
    private ColorFiltButton actionButton;

    public MineBooksHeaderPort(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void populate() {
        // 收藏相册
        if (AppConfig.features.hasFavContent){
            addTab(i.c(R.string.title_my_collection), this.bookSubview = new MyBooksSubviewPort(getBaseActivity()));
            bookSubview.setAutoRefresh(false);

            initSearchBox();

            // 删除
            if (actionButton == null) {
                actionButton = addButton(R.string.button_s_chu);
                setButtonMargins(0, 0, 20, 0);
            }
            bookSubview.setDeleteButton(actionButton);
        }

        // 老师分享相册
        if ((!AppConfig.isShareRestricted()) && AppConfig.shareSettings.isEnabled()
                && AppConfig.AppSession.hasShareAccess()) {
            final TeacherShareSubview shareSubview = new TeacherShareSubview(getBaseActivity(), eQueryMeidaType.all);
            addTab(i.c(R.string.title_teacher_share), shareSubview);

            ColorFiltButton actionButton = addTabButton(shareSubview, R.string.button_s_suo);
            actionButton.setOnClickListener(view -> bindShareButton(shareSubview, actionButton, view));
        }
        // Index 0 is the favorites tab when that feature is on, otherwise the share tab.
        selectTab(0);
    }

    private static void bindShareButton(TeacherShareSubview shareView, ColorFiltButton actionButton, View view) {
        shareView.setSearchButton(actionButton);
    }

    private void initSearchBox() {
        this.searchEdit = addSearchBox(i.c(R.string.description_qsrkbmc), view -> onClearClick(view));
        this.searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private void onClearClick(View view) {
        // The text is reset only when non-empty, and the subview search is reset with null only
        // when it reports an active filter.
        if (!TextUtils.isEmpty(this.searchEdit.getText().toString())) {
            this.searchEdit.setText("");
        }

        if (this.bookSubview.isFiltered()) {
            this.bookSubview.search((String) null);
        }
        this.searchEdit.clearFocus();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Whitespace-only input such as "   " has trimmed length 0 and gets the prompt toast,
        // while "  cat " is searched as "cat".
        if (TextUtils.getTrimmedLength(this.searchEdit.getText().toString()) > 0) {
            this.searchEdit.clearFocus();

            this.bookSubview.search(this.searchEdit.getText().toString().trim());
            InputUtils.hideKeyboard(this.searchEdit);
        } else {
            showToast(i.c(R.string.description_qsrkbmc));
        }
        // Returning true marks every editor action as handled, including the empty case.
        return true;
    }

    public void refresh() {
        // bookSubview stays null when the favorites feature is off.
        if (bookSubview != null) {
            bookSubview.refresh();
        }
    }
}
