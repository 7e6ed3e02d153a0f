/*
 * Connects one search EditText to a SearchCallback. Each setup method obtains the edit field and
 * its close icon in a different way (from a page, a page header or a given view) and stores the
 * callback. Each then wires the same two behaviors: submitting from the keyboard, and showing the
 * close icon only while text is present. The fields hold a single search box, so calling another
 * setup method rebinds the helper. A setup call must come before any event, because the handlers
 * read searchEdit and callback without null checks. setupSearchWithType adds a two-entry type menu
 * that re-runs the current query after switching.
 */
package com.quanevan.tyty.qpinst.ui.common.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.SearchTypeBar;
import com.quanevan.tyty.common.customView.TextChangeWatcher;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSSheetMenuPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;
import com.quanevan.tyty.inst.ui.common.PageBase;
import com.quanevan.tyty.inst.ui.common.header.PageHeader;

import solid.ren.skinlibrary.b.i;

public class SearchBarHelper
{

    /**
     * Set by every setup method and read by every handler; stays null until a setup method runs.
     */
    SearchCallback callback;
    EditText searchEdit;

    /**
     * isSearchIconA picks which addSearchBar overload builds the bar; in both cases the
     * placeholder also serves as the warning shown when an empty query is submitted.
     */
    public void setupSearchBar(PageBase pageBase, boolean isSearchIconA, String placeholder, SearchCallback callback)
    {
        this.callback = callback;

        if(isSearchIconA)
        {
            searchEdit = pageBase.addSearchBar(placeholder, this::onCloseClickA);
        }
        else
        {
            searchEdit = pageBase.addSearchBar(placeholder, 0, this::onCloseClickB);
        }

        // The close icon is looked up in the page's root layout after addSearchBar, so the bar
        // must already be in that layout for the visibility binding to have a view to toggle.
        View closeIcon = pageBase.getRootLayout().findViewById(R.id.search_close_iv);
        bindEditorAction(placeholder);
        bindCloseVisibility(closeIcon);
    }

    private void onCloseClickA(View v)
    {
        clearSearch();
    }

    private void onCloseClickB(View v)
    {
        clearSearch();
    }

    public void setupSearchWithHeader(PageHeader pageHeader, String hint, SearchCallback callback)
    {
        this.callback = callback;

        searchEdit = pageHeader.addSearchBar(hint, this::onCloseClickC);

        View closeIcon = pageHeader.getRootLayout().findViewById(R.id.search_close_iv);
        bindEditorAction(hint);
        bindCloseVisibility(closeIcon);
    }

    private void onCloseClickC(View v)
    {
        clearSearch();
    }

    /**
     * Unlike the default variant, the hint and the empty-query warning can differ here; the view
     * must contain search_btn and search_close_iv.
     */
    public void setupSearchView(View searchView, String hint,String msg, SearchCallback callback)
    {
        this.callback = callback;

        searchEdit = searchView.findViewById(R.id.search_btn);
        searchEdit.setHint(hint);

        View closeIcon = searchView.findViewById(R.id.search_close_iv);
        closeIcon.setOnClickListener(this::onCloseClickD);

        bindEditorAction(msg);
        bindCloseVisibility(closeIcon);
    }

    private void onCloseClickD(View v)
    {
        clearSearch();
    }

    /**
     * Passes hint twice, so the hint text doubles as the empty-query warning.
     */
    public void setupSearchViewDefault(View searchView, String hint,SearchCallback callback)
    {
        setupSearchViewWithPadding(searchView, hint,hint, callback);
    }

    public void setupSearchViewWithPadding(View searchView, String hint,String msg, SearchCallback callback)
    {
        this.callback = callback;

        // Zeroes the padding on search_bar_layout, which must exist in searchView.
        searchView.findViewById(R.id.search_bar_layout).setPadding(0, 0, 0, 0);

        searchEdit = searchView.findViewById(R.id.search_btn);
        searchEdit.setHint(hint);

        View closeIcon = searchView.findViewById(R.id.search_close_iv);
        closeIcon.setOnClickListener(this::onCloseClickE);

        bindEditorAction(msg);
        bindCloseVisibility(closeIcon);
    }

    private void onCloseClickE(View v)
    {
        clearSearch();
    }

    public void setupSearchWithType(Activity activity, boolean isShowType, View searchView, String hint, String msg, SearchCallback callback
            , SearchTypeBar.TypeChangeListener typeChangeListener)
    {
        this.callback = callback;

        searchEdit = searchView.findViewById(R.id.search_btn);
        searchEdit.setHint(hint);

        View closeIcon = searchView.findViewById(R.id.search_close_iv);
        closeIcon.setOnClickListener(this::onCloseClickF);

        bindEditorAction(msg);
        bindCloseVisibility(closeIcon);

        TextView changeTypeTv = searchView.findViewById(R.id.type_tv);
        // The label starts on the book entry's text, whatever type the listener last saw.
        changeTypeTv.setText(i.c(R.string.button_k_ben));

        View typeLayout = searchView.findViewById(R.id.type_container);
        // With isShowType false the selector is hidden, but its click listener is still set.
        typeLayout.setVisibility(isShowType?View.VISIBLE:View.GONE);

        typeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showTypeMenu(v, changeTypeTv, typeChangeListener, activity);
            }
        });

    }

    private void onCloseClickF(View v)
    {
        clearSearch();
    }

    /**
     * Builds a popup with a book entry and a lesson entry, anchored at the tapped selector; each
     * entry updates the label, notifies the listener and re-searches.
     */
    private void showTypeMenu(View v, TextView changeTypeTv, SearchTypeBar.TypeChangeListener typeChangeListener, Activity activity)
    {
        LSPopupMenu.PopupMenuBuilder builder = new LSPopupMenu.PopupMenuBuilder();
        builder.addItem(i.c(R.string.button_k_ben), view -> this.selectBookType(changeTypeTv, typeChangeListener, view));
        builder.addItem(i.c(R.string.description_k_jian), view -> this.selectLessonType(changeTypeTv, typeChangeListener, view));

        builder.setOffset(AppConfig.DisplayConfig.screenAdapter.resizePt(5)).setWidth(220).setGravity(LSSheetMenuPort.PopwindowGravity.Right)
                .build(activity, v).show(LSPopupContainerPort.eDirection.eBottomRight);
    }

    private void selectBookType(TextView changeTypeTv, SearchTypeBar.TypeChangeListener typeChangeListener, View item)
    {
        changeTypeTv.setText(i.c(R.string.button_k_ben));

        if (typeChangeListener != null)
        {
            typeChangeListener.bookTypeExChange(eSearchType.book);
        }

        // Re-runs the current query so results match the new type; a blank field triggers nothing,
        // and callback must be non-null here.
        String text = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text))
        {
            callback.onSearchText(text);
        }
    }

    private void selectLessonType(TextView changeTypeTv, SearchTypeBar.TypeChangeListener typeChangeListener, View item)
    {
        changeTypeTv.setText(i.c(R.string.description_k_jian));

        if (typeChangeListener != null)
        {
            typeChangeListener.bookTypeExChange(eSearchType.lesson);
        }

        String text = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text))
        {
            callback.onSearchText(text);
        }
    }




    private void bindEditorAction(String emptyWarningText)
    {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(emptyWarningText, v, actionId, event));
    }

    /**
     * Returns true in both branches, so the editor action is always consumed. Example: "  abc "
     * reports "abc", while "   " has a trimmed length of 0 and only shows the warning toast.
     */
    private boolean onEditorAction(String emptyWarningText, TextView v, int actionId, KeyEvent event)
    {
        if (TextUtils.getTrimmedLength(searchEdit.getText().toString()) > 0)
        {
            searchEdit.clearFocus();
            callback.onSearchText(searchEdit.getText().toString().trim());
            KeyboardUtils.hideSoftInput(searchEdit);
        }
        else
        {
            ToastUtils.showToast(searchEdit.getContext(), emptyWarningText);
        }
        return true;
    }

    /**
     * onSearchClear fires even when the field was already empty; setText runs only if there is
     * text to remove.
     */
    private void clearSearch()
    {
        if (!TextUtils.isEmpty(searchEdit.getText().toString()))
        {
            searchEdit.setText("");
        }
        callback.onSearchClear();
        searchEdit.clearFocus();
    }

    private void bindCloseVisibility(View closeIcon)
    {
        // Only the length matters for the close icon; updateCloseVisibility ignores the error
        // value the watcher passes.
        TextChangeWatcher.watch(searchEdit).onLengthChanged(Integer.MAX_VALUE, (error, length) -> updateCloseVisibility(closeIcon, error, length));
    }

    private static void updateCloseVisibility(View closeIcon, int error, int length)
    {
        closeIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
    }
}
