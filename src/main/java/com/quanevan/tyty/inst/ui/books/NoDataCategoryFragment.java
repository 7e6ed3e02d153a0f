/*
 * Shows a pull-to-refresh grid whose data requests always come back empty. onCreateView builds a
 * RightContentHelper over the inflated layout and creates the grid through it. It then wraps the
 * grid in a ListLoader that uses this fragment as both data requester and cell provider, sets up
 * the no-content view and refreshes at once. A search button, when the helper supplies one,
 * alternates between prompting for a keyword and clearing it, and calls reloadData each time.
 */
package com.quanevan.tyty.inst.ui.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.TabFragment;
import com.quanevan.common.Utils.NoDataResource;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.common.customView.SearchButton;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.RightContentHelper;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;

public class NoDataCategoryFragment extends TabFragment implements DataRequester2<Paper>, CellProvider<Paper> {
    public PullToRefreshGridView pullToRefreshGridView;

    public ListLoader<Paper, GridView> pagedGridAdapter;
    private RightContentHelper contentHelper;

    protected ColorFiltButton filterButton;
    protected SearchButton searchButton;
    protected String searchKeyword = null;
    private String title;

    public NoDataCategoryFragment () {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_no_data, container, false);
        contentHelper = new RightContentHelper(getHostActivity(), fragment);

        // getArguments() must be non-null; a missing title key gives an empty string, and the
        // title view is filled but then hidden.
        title = getArguments().getString("title", "");
        TextView head_title = (TextView) fragment.findViewById(R.id.title);
        head_title.setText(title);
        head_title.setVisibility(View.GONE);


        pullToRefreshGridView = (PullToRefreshGridView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshGrid);
        // 20 is the page size handed to the loader.
        pagedGridAdapter = new ListLoader<>(getHostActivity(), this, this, pullToRefreshGridView, 20);
        pagedGridAdapter.setNoDataView(NoDataResource.get(101), solid.ren.skinlibrary.b.i.c(R.string.nodata_message_header_no_content_teacher_share), "", solid.ren.skinlibrary.b.i.a(R.color.ls_color_white), R.dimen.font_text_t2, new String[0]);
        pagedGridAdapter.refresh();

        return fragment;
    }

    @Override
    public void setTabActive(boolean b) {
        if (pagedGridAdapter != null) {
            pagedGridAdapter.setActive(b);
        }
    }


    @Override
    public void onRequesterData(int index, int pageSize, final ArrayReceiver<Paper> dataListReceiver) {
        // Answers every request with no items and no error, whatever the index and page size.
        dataListReceiver.receiveArray(null, null);
    }

    public void reloadData() {

    }


    /**
     * Must run after contentHelper is created, since it delegates to it; it also keeps the
     * helper's filter and search buttons in fields.
     */
    public PullToRefreshAdapterViewBase createContentView(iRightBaseViewListener.eContentStyle style) {

        PullToRefreshAdapterViewBase view = contentHelper.createContentView(style);

        // 取出搜索按钮和筛选按钮
        filterButton = contentHelper.getFilterButton();
        searchButton = contentHelper.getSearchButton();

        if (searchButton != null) {
            this.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Not yet searched: prompt for a keyword, and only on accept mark the button
                    // searched, store the text and reload. Already searched: clear the mark and
                    // keyword and reload right away.
                    if (!searchButton.isSearched()) {

                        RenameDialog dlg = new RenameDialog(getHostActivity(), "", solid.ren.skinlibrary.b.i.c(R.string.description_qsrkbmc), new RenameDialog.OnAcceptListener() {

                            @Override
                            public void OnAcceptClick(String text) {
                                searchButton.setIsSearched();
                                searchKeyword = text;
                                reloadData();
                            }
                        });
                        dlg.show();
                    }
                    else {
                        searchButton.setCancellSearch();
                        searchKeyword = null;
                        reloadData();
                    }
                }
            });
        }

        return view;
    }


    @Override
    public View createCell(ViewGroup parent) {
        // Together with the empty bind and visibility methods and the null cell class, this
        // provider supplies no cell layout.
        return null;
    }

    @Override
    public void bindCell(int index, View view, Paper data) {

    }

    @Override
    public void setCellVisible(View cellView, boolean enable) {

    }

    @Override
    public Class<?> getCellClass() {
        return null;
    }
}
