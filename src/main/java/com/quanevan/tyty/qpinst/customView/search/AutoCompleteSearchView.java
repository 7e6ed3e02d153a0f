/*
 * Search box with a drop-down list that filters a caller-supplied list of SearchItem entries by
 * case-insensitive substring as the user types, highlighting the matched run in each row. setup
 * must run before any typing, since it creates the ListLoader that onTextChanged feeds and sets
 * the AcceptListener that submitSelection calls. Each text change re-filters the list, stores
 * highlight offsets on the items themselves and picks the first match as selectedItem. Tapping a
 * row, or the editor action, passes selectedItem and the raw text to the AcceptListener. The view
 * also serves as the loader's cell binder and data source.
 */
package com.quanevan.tyty.qpinst.customView.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.ui.adapter.holder.CellVisibilityAware;
import com.quanevan.tyty.common.ui.base.CellBinder;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.common.ui.SpanHelper;
import com.quanevan.tyty.common.ui.UIHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;
import com.quanevan.tyty.inst.customView.autocomplete.SearchItem;
import com.quanevan.tyty.inst.customView.SearchItemCell;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteSearchView extends LinearLayout implements CellBinder {
    private PullToRefreshListView listView;
    EditText searchEdit;
    ImageView clearIcon;
    private View resultContainer;
    AcceptListener acceptListener;
    String hint;

    public SearchItem selectedItem;
    String currentText;
    CharSequence searchText;
    /**
     * Set by selectItem so the filter pass triggered by its own setText keeps the tapped item and
     * skips the no-match callback; filterItems clears it after one pass.
     */
    private boolean suppressSearch;
    int layoutResId;
    /**
     * When true, an item whose whole text equals the query becomes the only result.
     */
    boolean fullMatchOnly;
    /**
     * The list shows only when the match count is at least one and below this value; the default
     * Integer.MAX_VALUE shows any non-empty result.
     */
    int minSearchNum;

    private ListLoader<SearchItem, ListView> adapter;
    private List<SearchItem> items = new ArrayList<>();
    private BaseActivity activity;
    NoSearchListener noSearchListener;

    public AutoCompleteSearchView(Context context) {
        this(context, null);
    }

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCompleteSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoCompleteSearchView);
        // Missing attributes fall back to the default layout, no full-match rule and no upper
        // limit on shown results.
        layoutResId = a.getResourceId(R.styleable.AutoCompleteSearchView_custom_layout, R.layout.layout_auto_complete_search);
        fullMatchOnly = a.getBoolean(R.styleable.AutoCompleteSearchView_FullMatchOnlyShow, false);
        minSearchNum = a.getInt(R.styleable.AutoCompleteSearchView_MinSearchNumShow, Integer.MAX_VALUE);
        a.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(layoutResId, this);
        searchEdit = (EditText) findViewById(R.id.search_btn);
        resultContainer = findViewById(R.id.search_container);
        listView = (PullToRefreshListView) findViewById(R.id.lv_search);
        clearIcon = (ImageView) findViewById(R.id.search_close_iv);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is created in setup, so this listener needs setup to have run before the
                // first text change.
                searchText = s;
                adapter.setData(filterItems(searchText));
                if (TextUtils.isEmpty(searchText)) {
                    resultContainer.setVisibility(GONE);
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                    // Keeps the cursor at the end after each change, including text set by
                    // selectItem.
                    searchEdit.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearIcon.setOnClickListener(v -> onClearClicked(v));
    }


    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both branches submit the current text; a non-blank query also drops focus and hides the
        // keyboard.
        searchText = searchEdit.getText().toString().trim();
        if (TextUtils.getTrimmedLength(searchEdit.getText().toString()) > 0) {
            searchEdit.clearFocus();
            submitSelection();
            KeyboardUtils.hideKeyboard(searchEdit);
        } else {
            submitSelection();
        }
        resultContainer.setVisibility(View.GONE);
        clearIcon.setVisibility(View.GONE);
        return true;
    }

    private void onClearClicked(View v) {
        // Only a non-blank query is cleared; setting empty text runs onTextChanged, which hides
        // the list and the clear icon.
        if (searchText != null && !searchText.toString().trim().isEmpty()) {
            searchText = "";
            searchEdit.setText("");
        }
        searchEdit.clearFocus();
        KeyboardUtils.hideKeyboard(searchEdit);
    }

    public void setup(BaseActivity activity, List<SearchItem> items, String hint, AcceptListener acceptListener) {
        this.activity = activity;
        this.items = items;
        this.hint = hint;
        this.acceptListener = acceptListener;
        searchEdit.setHint(hint);
        // Passes this view as binder and data source; refresh then pulls rows through
        // onRequesterData.
        adapter = new ListLoader<>(this.activity, this, listView, 0);
        adapter.setData(this.items);
        adapter.refresh();
    }

    private List<SearchItem> filterItems(CharSequence pattern) {

        List<SearchItem> filteredItems = new ArrayList<>();

        // The query is lowercased and trimmed, so " MATH " matches "Advanced Math" with
        // highlightStart 9 and highlightLength 4.
        String filterString = pattern.toString().toLowerCase().trim();
        if (TextUtils.isEmpty(filterString)) {
            // Reset highlight indexes
            for (SearchItem item : items) {
                item.highlightStart = 0;
                item.highlightLength = 0;
            }

            // An empty query returns the items list itself, not a copy, with every highlight reset
            // to zero.
            filteredItems = items;
        } else {
            String filterableString;
            int filterStartIndex;

            loopFilter:
            for (int i = 0; i < items.size(); ++i) {
                filterableString = items.get(i).text;
                filterStartIndex = filterableString.toLowerCase().indexOf(filterString);

                if (-1 != filterStartIndex) {
                    items.get(i).highlightStart = filterStartIndex;
                    items.get(i).highlightLength = filterString.length();

                    // With items "Math II" then "Math" and query "math", both match, but reaching
                    // "Math" clears the collected list and stops the loop, leaving only that item.
                    if (fullMatchOnly) {
                        String fullSearchStr = filterableString.toLowerCase();
                        if (TextUtils.equals(fullSearchStr, filterString)) {
                            filteredItems.clear();
                            filteredItems.add(items.get(i));
                            break loopFilter;
                        }
                    }

                    filteredItems.add(items.get(i));
                } else {
                    // Reset highlight indexes
                    items.get(i).highlightStart = 0;
                    items.get(i).highlightLength = 0;
                }
            }
        }

        // With minSearchNum 5, three matches show the list and select the first; zero or five
        // matches hide it, clear the selection and fire onNoMatch, unless a row tap set
        // suppressSearch.
        if (filteredItems.size() > 0 && filteredItems.size() < minSearchNum) {
            resultContainer.setVisibility(View.VISIBLE);
            if (!suppressSearch) {
                selectedItem = filteredItems.get(0);
            }
        } else {
            resultContainer.setVisibility(View.GONE);
            if (!suppressSearch) {
                if (noSearchListener != null) {
                    noSearchListener.onNoMatch();
                }
                selectedItem = null;
            }
        }

        // The flag covers exactly one filter pass.
        suppressSearch = false;
        return filteredItems;
    }

    /**
     * Takes effect on the next filter pass.
     */
    public void setMinSearchNumShow(int num) {
        minSearchNum = num;
    }

    public void setFullMatchOnlyShow(boolean isShow) {
        fullMatchOnly = isShow;
    }

    @Override
    public Class<?> getCellClass() {
        return SearchItemCell.class;
    }

    @Override
    public View createView(ViewGroup parent) {
        return SearchItemCell.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * Forwards visibility only to cell tags implementing CellVisibilityAware.
     */
    @Override
    public void setCellVisible(View cellView, boolean visible) {
        if (cellView.getTag() instanceof CellVisibilityAware) {
            ((CellVisibilityAware) cellView.getTag()).setVisible(visible);
        }
    }

    @Override
    public void bindItemView(int i, View cellView, Object dataSource) {
        bindItemView(i, cellView, ((SearchItem) dataSource));
    }

    public void bindItemView(int i, View cellView, SearchItem item) {
        // Expects the cell tag to be a SearchItemCell; after the holder binds the item, its title
        // is replaced with a copy highlighting the stored match range in the theme color at the t2
        // font size.
        SearchItemCell holder = (SearchItemCell) cellView.getTag();
        holder.bind(i, item, false);
        int highlightStartIndex = item.highlightStart;
        int highlightLength = item.highlightLength;
        SpanHelper builder = new SpanHelper();
        SpannableString spannableString = builder.highlight(item.text, highlightStartIndex, highlightLength,
                solid.ren.skinlibrary.b.i.a(R.color.ls_color_theme), UIHelper.getDimensionSize(AutoCompleteSearchView.this.getContext(), R.dimen.font_size_t2));
        holder.titleText.setText(spannableString);
    }


    @Override
    public boolean onClickItem(int i, Object dataSource) {
        return selectItem(i, ((SearchItem) dataSource));
    }

    public boolean selectItem(int index, SearchItem item) {
        // Set before setText so the onTextChanged it causes keeps this item as selectedItem.
        suppressSearch = true;
        selectedItem = item;
        searchEdit.setText(item.text);
        resultContainer.setVisibility(View.GONE);
        clearIcon.setVisibility(View.GONE);
        submitSelection();
        return true;
    }

    public void submitSelection() {
        currentText = searchEdit.getText().toString();
        // Empty text submits a null item, whatever was selected before.
        if (TextUtils.isEmpty(currentText)) {
            selectedItem = null;
        }
        // acceptListener comes from setup and is called without a null check.
        acceptListener.OnAcceptClick(selectedItem, currentText);
    }

    public interface AcceptListener {
        void OnAcceptClick(SearchItem item, String leftText);
    }


    @Override
    public void onRequesterData(int skip, int take, ArrayReceiver receiver) {
        // skip and take are ignored; the whole filtered list is delivered at once, with an empty
        // query before any typing.
        receiver.receiveArray(filterItems(searchText == null ? "" : searchText), null);
        if (TextUtils.isEmpty(searchText)) {
            resultContainer.setVisibility(GONE);
        }
    }

    public void setNoSearchItemListener(NoSearchListener listener) {
        this.noSearchListener = listener;
    }
    public interface NoSearchListener{
        void onNoMatch();
    }
}
