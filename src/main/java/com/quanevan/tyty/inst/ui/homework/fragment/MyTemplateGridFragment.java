/*
 * Shows a four-column grid of the user's own workcells, fetched a page at a time through
 * queryMyWorkcells, with pull-to-refresh, load-more, a keyword search toggle and a jump to the
 * host activity's template library. loadWorkcells keeps the paging window: a refresh puts offset
 * and endIndex back on the first page, a load-more advances both by pageSize, and its callback
 * replaces or appends the adapter data or undoes the advance on failure. Pull-to-refresh,
 * load-more, search changes and events 145 and 34 all end in loadWorkcells with the current
 * keyword. Tapping a typed cell opens it through WorkcellLauncher.
 */
package com.quanevan.tyty.inst.ui.homework.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.ListEmptyView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.ActivityTemplateAdapter;
import com.quanevan.tyty.inst.ui.homework.MyWorkTemplateGridActivity;
import com.quanevan.tyty.inst.ui.homework.PlanTaskModel;
import com.quanevan.tyty.inst.ui.homework.WorkcellLauncher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import solid.ren.skinlibrary.b.i;

/**
 * The fragment handles its own button clicks, grid item taps, pull-to-refresh and the a(...)
 * callback, which requests the next page.
 */
public class MyTemplateGridFragment extends BaseTemplateFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, b_2, OnRefreshListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private ActivityTemplateAdapter adapter;

    private ColorFiltButton searchButton;
    private ColorFiltButton templateManagerButton;

    /**
     * offset and endIndex move together and stay pageSize - 1 apart; with pageSize 20 the first
     * request covers 0 to 19.
     */
    private int offset = 0;
    private int pageSize = 20;
    private int endIndex = offset + pageSize - 1;

    /**
     * An empty keyword means no search is active, and onClick relies on that to decide what the
     * search button does.
     */
    private String keyword = "";

    public static MyTemplateGridFragment newInstance() {
        MyTemplateGridFragment fragment = new MyTemplateGridFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_template_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class creates its TemplateHelper here before this view's widgets are wired.
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.c(true);
        refreshLayout.b(true);
        // onRefresh reloads from the first page, while a(...), registered next, loads the page
        // after the current one.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.a((b_2) this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        ListEmptyView listEmptyView = new ListEmptyView(getActivity());
        listEmptyView.setImage(R.drawable.ls_word_default_teaching_material_icon);
        listEmptyView.setHeader(R.string.nodata_message_header_no_data_yet);

        // The adapter starts empty, so the empty view appears until the first response supplies
        // data.
        adapter = new ActivityTemplateAdapter(null);
        adapter.setEmptyView(listEmptyView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        searchButton = (ColorFiltButton) view.findViewById(R.id.btn_search);
        i.a(searchButton, R.string.button_s_suo);
        searchButton.setOnClickListener(this);

        templateManagerButton = (ColorFiltButton) view.findViewById(R.id.btn_template_manager);
        i.a(templateManagerButton, R.string.template_management);
        templateManagerButton.setOnClickListener(this);

        loadData();

        // Both events are registered through the base class, so onDestroy unsubscribes them and a
        // recreated view replaces each one rather than stacking listeners.
        registerEvent(145, (nEventID, param) -> onEventReload(nEventID, param));
        registerEvent(34, (nEventID, param) -> onEventRefresh(nEventID, param));
    }

    /**
     * The event ID and param are not used; the list reloads from page one with the current
     * keyword.
     */
    private void onEventReload(int nEventID, Object param) {
        loadWorkcells(true);
    }

    /**
     * This handler does exactly what onEventReload does; both restart paging at the first page.
     */
    private void onEventRefresh(int nEventID, Object param) {
        loadWorkcells(true);
    }

    private void loadData() {
        loadWorkcells(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadWorkcells(true);
    }

    /**
     * Example: a load-more from offset 0 and endIndex 19 asks for 20 to 39; any refresh, search or
     * event returns to 0 to 19.
     */
    private void loadWorkcells(boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
            endIndex = offset + pageSize - 1;
        } else {
            offset += pageSize;
            endIndex += pageSize;
        }
        // The keyword comes first here, then the window; the anonymous callback captures isRefresh
        // to pick between replacing and appending.
        CourseService.workcellService.queryMyWorkcells(keyword, offset, endIndex, new ResponseCallback<WorkcellsResponse>() {
            @Override
            public void onFinish(WorkcellsResponse workcellsResponse, Exception e) {
                handleResponse(workcellsResponse, e);
            }

            public void handleResponse(WorkcellsResponse response, Exception e) {
                // The list is touched only when ResponseChecker2.check accepts the response and
                // exception; the message passed in joins two string resources.
                if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.message_tst_get) + i.c(R.string.description_dklx))) {
                    if (isRefresh) {
                        refreshLayout.c();
                        // A refresh replaces everything, so pages loaded before it are dropped.
                        adapter.setNewData(response.workcells);
                    } else {
                        // A null list on load-more adds nothing and keeps the current cells.
                        if (null != response.workcells) {
                            adapter.addData(response.workcells);
                        }
                        refreshLayout.i(true);
                    }
                } else {
                    if (isRefresh) {
                        refreshLayout.c();
                    } else {
                        // Undoing the advance means the next load-more asks for the same page
                        // again: a failed 20 to 39 request leaves the window at 0 and 19.
                        offset -= pageSize;
                        endIndex -= pageSize;
                        refreshLayout.i(false);
                    }
                }
            }
        });
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        loadWorkcells(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, which holds SWorkcell items.
        SWorkcell selectedWorkcell = (SWorkcell) this.adapter.getData().get(position);

        // Cells without a workcell type are skipped and nothing opens.
        if (selectedWorkcell.workcellType == null)
            return;
        openWorkcell(selectedWorkcell);
    }

    private void openWorkcell(SWorkcell selectedWorkcell) {
        // independent is true only when workcellModel equals "normal"; a null model gives false
        // because the literal is the receiver.
        boolean independent = "normal".equals(selectedWorkcell.workcellModel);

        // Each launch gets a fresh PlanTaskModel and the same fixed flags; only the workcell ID
        // and independent vary.
        WorkcellLauncher.launch(
                (BaseActivity) getActivity()
                , independent
                , PlanTaskModel.create()
                , selectedWorkcell.workcellId
                , false
                , false
                , true
                , true
        );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no keyword the search button opens the input dialog; with a keyword it clears the
        // search, restores the label and reloads page one unfiltered.
        if (id == R.id.btn_search) {
            //查询，关键字清空
            if (TextUtils.isEmpty(keyword)) {
                //打开对话框输入关键字,刷新
                showSearchDialog();
            } else {
                keyword = "";
                i.a(searchButton, R.string.button_s_suo);
                loadWorkcells(true);
            }
        } else if (id == R.id.btn_template_manager) {
            //模板管理
            if (getActivity() instanceof MyWorkTemplateGridActivity) {
                ((MyWorkTemplateGridActivity) getActivity()).openTemplateLibrary();
            }
        }
    }

    private void showSearchDialog() {
        // RenameDialog needs a BaseActivity, so nothing opens under any other host.
        if (getActivity() instanceof BaseActivity) {
            RenameDialog renameDialog = new RenameDialog(
                    (BaseActivity) getActivity(),
                    "",
                    i.c(R.string.description_qsrkbmc),
                    new RenameDialog.OnAcceptListener() {
                        @Override
                        public void OnAcceptClick(String content) {
                            // Empty input leaves the current keyword and list alone; a non-empty
                            // entry sets the keyword, switches the button label and reloads from
                            // the first page.
                            if (!TextUtils.isEmpty(content)) {
                                //搜索
                                keyword = content;
                                i.a(searchButton, R.string.button_q_xiao);
                                loadWorkcells(true);
                            }
                        }
                    });
            renameDialog.show();
        }
    }
}
