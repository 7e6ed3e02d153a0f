/*
 * A drawer search panel that filters the modules of a work-table response by name as the user
 * types and lists the matches in a RecyclerView. It owns no views of its own: initViews looks them
 * up in the host activity, so the activity's layout must already contain them. setWorkTable
 * supplies the data to search. Each text change rebuilds the match list, switches the no-data
 * layout and gives the list to SearchResultAdapter, whose rows report taps through
 * SearchSelectListener. hideSearch closes the keyboard, clears the text and hides the panel.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.MainAreasBean;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.service.apppages.model.MainWorkTableResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.manager.CenterLayoutManager;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.base.BaseRecyclerAdapter;
import com.zhy.autolayout.AutoConstraintLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.base.a_2;

public class MainNoveltyDrawMenuSearchView {

    private BaseActivity activity;
    private a_2 skinBase;

    private AutoConstraintLayout menuParentView;
    private ImageView searchBg;
    private EditText searchEdit;
    private TextView noDataText;
    private ColorFilterTextView cancelBtn;
    private RecyclerView resultRecycler;
    private AutoRelativeLayout noDataLayout;

    private MainWorkTableResponse workTableBean;
    private String searchKeyword;
    private SearchResultAdapter resultAdapter;

    private InputMethodManager inputMethodManager;

    /**
     * This listener is handed to the adapter once in initViews, so assigning a new one here later
     * does not reach the adapter.
     */
    public SearchSelectListener<MainDataBean> itemCallback;

    public MainNoveltyDrawMenuSearchView(BaseActivity activity, a_2 skinBase, SearchSelectListener<MainDataBean> callback) {
        this.activity = activity;
        this.skinBase = skinBase;
        this.itemCallback = callback;

        initViews();
    }

    public void initViews() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        menuParentView = (AutoConstraintLayout) activity.findView(R.id.menu_draw_parent_view);

        searchBg = (ImageView) activity.findView(R.id.menu_draw_search_bg);
        searchEdit = (EditText) activity.findView(R.id.menu_draw_search_edit);
        noDataText = (TextView) activity.findView(R.id.tv_no_data_message);

        cancelBtn = (ColorFilterTextView) activity.findView(R.id.menu_draw_search_cancel);
        skinBase.a(cancelBtn, R.string.button_q_xiao);
        skinBase.a(noDataText, R.string.description_sswjg);

        resultRecycler = (RecyclerView) activity.findView(R.id.menu_draw_search_recycle_view);
        noDataLayout = (AutoRelativeLayout) activity.findView(R.id.all_no_data);

        cancelBtn.setOnClickListener(this::onCancelClick);

        resultRecycler.setLayoutManager(new CenterLayoutManager(activity, CenterLayoutManager.VERTICAL, false));
        resultAdapter = new SearchResultAdapter();
        resultAdapter.setCallback(itemCallback);
        resultRecycler.setAdapter(resultAdapter);

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            // Delete on an empty field returns true, which consumes the key. Every other key is
            // left to the field.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return KeyEvent.KEYCODE_DEL == keyCode && searchEdit.getText().toString().length() == 0;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is stored. An empty field gives an empty list without searching, so
                // clearing the text empties the results and shows the no-data layout.
                searchKeyword = editable.toString();
                List<MainDataBean> searchResultDatas = new ArrayList<>();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchResultDatas = searchModules(searchKeyword);
                }

                noDataLayout.setVisibility(searchResultDatas.size() > 0 ? View.GONE : View.VISIBLE);

                resultAdapter.setData(searchResultDatas);
            }
        });

        // The panel starts in the empty state because no text has been entered yet.
        noDataLayout.setVisibility(View.VISIBLE);
    }

    private void onCancelClick(View view) {
        hideSearch();
    }

    public void setSearchHint() {
        searchEdit.setHint(solid.ren.skinlibrary.b.i.c(R.string.description_qsryymc));
    }

    public void setWorkTable(MainWorkTableResponse workTableResponse) {
        workTableBean = workTableResponse;
    }

    public void setMenuVisibility(int visibility) {
        menuParentView.setVisibility(visibility);
    }

    public boolean isMenuVisible() {
        return menuParentView.getVisibility() == View.VISIBLE;
    }

    public void hideSearch() {
        // The keyboard is hidden unless the window's soft-input mode equals the hidden-state
        // value. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown forcibly.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Clearing the text runs afterTextChanged, which empties the results before the panel is
        // hidden, so the next opening starts blank.
        searchEdit.setText("");

        setMenuVisibility(View.GONE);
    }

    public ImageView getSearchBgView() {
        return searchBg;
    }

    /**
     * Walks each area's items in order and keeps those whose name contains the keyword as a
     * case-sensitive substring, so "Ma" matches "Math" but not "math". A module listed in two
     * areas appears twice, and a null area list gives no results. setWorkTable must have been
     * called first, because workTableBean is dereferenced here.
     */
    private List<MainDataBean> searchModules(String keyword) {
        List<MainDataBean> searchResultDatas = new ArrayList<>();
        if (workTableBean.areasBeanList != null) {
            for (MainAreasBean area : workTableBean.areasBeanList) {
                for (MainDataBean module : area.items) {
                    if (module.getModuleName().contains(keyword)) {
                        searchResultDatas.add(module);
                    }
                }
            }
        }
        return searchResultDatas;
    }


    /**
     * An adapter over the current match list, which is held in the base class's dataList. Its rows
     * are built from main_novelty_menu_drawer_search_item.
     */
    public class SearchResultAdapter extends BaseRecyclerAdapter {

        public SearchSelectListener<MainDataBean> callback;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SearchItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void setCallback(SearchSelectListener<MainDataBean> callback) {
            this.callback = callback;
        }

        public SearchItemHolder createHolder(ViewGroup parent, int viewType) {
            return new SearchItemHolder(parent, viewType);
        }

        public void bindHolder(SearchItemHolder holder, int position) {
            // Items are cast to MainDataBean, so only lists of that type can be given to setData.
            MainDataBean module = (MainDataBean) dataList.get(position);
            AppConfig.imageLoader.displayIcon(module.moduleIconUrl, holder.icon);
            holder.text.setText(module.getModuleName());

            // The tap listener is attached only when a callback exists. It captures this row's
            // module, so the callback receives the module shown when the row was bound.
            if (callback != null) {
                holder.container.setOnClickListener(v -> notifySelected(module, v));
            }
        }

        private void notifySelected(MainDataBean module, View v) {
            callback.onSelected(module);
        }
    }

    /**
     * Receives the item the user taps in the results.
     */
    public interface SearchSelectListener<D> {
        void onSelected(D wrapper);
    }

    public class SearchItemHolder extends ViewHolderBase {

        public AutoLinearLayout container;
        public ImageView icon;
        public TextView text;

        public SearchItemHolder(ViewGroup parent, int viewType) {
            super(R.layout.main_novelty_menu_drawer_search_item, parent, viewType);
            container = (AutoLinearLayout) findView(R.id.btn_container);
            icon = (ImageView) findView(R.id.btn_icon);
            text = (TextView) findView(R.id.btn_text);
        }
    }
}
