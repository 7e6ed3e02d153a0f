/*
 * Lists activity templates of the pubInst template type in a four-column grid, with
 * pull-to-refresh, load-more and an optional keyword search. Every load goes through
 * loadWorkcells, which sets the paging window and calls CourseService.social.queryWorkcells.
 * onWorkcellsLoaded then replaces or appends the adapter data and finishes the refresh layout. The
 * search button toggles: with no keyword it opens a dialog, and with one it clears it and reloads
 * from the start. Tapping an item launches that workcell with the shared PlanTaskModel, and
 * notification 33 closes the screen.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.ListEmptyView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.service.social.model.ePubTempTypeEnum;
import com.quanevan.service.social.model.eQueryProjectType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.ActivityTemplateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import solid.ren.skinlibrary.b.i;

/**
 * The refresh layout is given this activity as both a d and a b_2 listener; onRefresh reloads from
 * the start and a loads the next page.
 */
public class ActivityTemplateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, b_2, d {

    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityTemplateAdapter adapter;
    private ListEmptyView emptyView;
    private ColorFiltButton searchButton;
    private PlanTaskModel planModel;

    /**
     * offset and endIndex mark a window of 20 indexes, 0 to 19 at first, and always move together
     * by pageSize.
     */
    private int offset = 0;
    private int endIndex = 19;
    private int pageSize = 20;
    /**
     * Stays empty until a search is accepted; onSearchClicked uses its emptiness to choose between
     * opening the dialog and clearing the search.
     */
    private String keyword = "";

    public static final void start(Context context) {
        Intent intent = new Intent(context, ActivityTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_template);

        this.initViews();
        this.loadWorkcells(true);

        // The same plan model is handed to every workcell launched from onItemClick.
        planModel = PlanTaskModel.create();

        // Notification 33 closes this screen.
        registerNotify(33, new NotifyListener() {
            @Override
            public void onNotifyMessage(int requestCode, Object arrayList) {
                finish();
            }
        });
    }

    private void initViews() {

        i.a((ImageView) findView(R.id.base_root_img),R.drawable.ls_new_style_universe_bg);
        titleView = (TextView) findView(R.id.tv_title);
        i.a(titleView, R.string.title_hdmb);
        ((ColorFiltImageView) findViewById(R.id.btn_close)).setOnClickListener(view -> onCloseClicked(view));
        searchButton = findViewById(R.id.btn_search);
        i.a(searchButton,R.string.button_s_suo);
        searchButton.setOnClickListener(view -> onSearchClicked(view));

        this.initEmptyView();

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.c(true);
        refreshLayout.b(true);
        refreshLayout.a((d)this);
        refreshLayout.a((b_2)this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter starts with no data; the first response fills it through setNewData.
        adapter = new ActivityTemplateAdapter(null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSearchClicked(View view) {
        // The button works as a toggle: its label changes to the cancel text when a keyword is
        // accepted and back to the search text here.
        if (TextUtils.isEmpty(keyword)) {
            showKeywordInput();
        } else {
            keyword = "";
            i.a(searchButton,R.string.button_s_suo);
            loadWorkcells(true);
        }
    }

    private void initEmptyView() {
        emptyView = new ListEmptyView(this);
        emptyView.setImage(R.drawable.ls_word_default_teaching_material_icon);
        emptyView.setHeader(R.string.nodata_message_header_no_data_yet);
    }

    private void showKeywordInput() {
        RenameDialog dialog = new RenameDialog(getActivity(), "", i.c(R.string.description_qsrkbmc), new RenameDialog.OnAcceptListener() {
            @Override
            public void OnAcceptClick(String s) {
                // An empty entry is ignored, so the keyword, button label and list stay as they
                // were.
                if (!TextUtils.isEmpty(s)) {
                    keyword = s;
                    i.a(searchButton,R.string.button_q_xiao);
                    loadWorkcells(true);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh(j refreshlayout) {
        this.loadWorkcells(true);
    }

    /**
     * A reset goes back to 0 to 19. Otherwise the window moves forward by pageSize before the
     * request, for example from 0-19 to 20-39. It is moved back if the request fails.
     */
    private void loadWorkcells(boolean reset) {
        if (reset) {
            offset = 0;
            endIndex = 19;
        } else {
            offset += pageSize;
            endIndex += pageSize;
        }

        onLoadStarted();
        // The callback gets the same reset flag, so the handler knows whether to replace or append
        // and which window to undo.
        CourseService.social.queryWorkcells(offset, endIndex, eQueryProjectType.none, ePubTempTypeEnum.pubInst, keyword, null, (response, e) -> onWorkcellsLoaded(reset, response, e));
    }

    private void onWorkcellsLoaded(boolean reset, WorkcellsResponse response, Exception e) {
        // On success a reset replaces the list, while a page load appends only non-null results.
        // On failure a page load moves the window back; for example, a failed 20-39 request
        // returns to 0-19, so the next pull asks for the same page again.
        if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.descrip_q_qiu))) {
            if (reset) {
                adapter.setNewData(response.workcells);
                refreshLayout.c();
            } else {
                if (response.workcells != null) {
                    adapter.addData(response.workcells);
                }
                refreshLayout.i(true);
            }
        } else {
            if (reset) {
                refreshLayout.c();
            } else {
                refreshLayout.i(false);
                offset -= pageSize;
                endIndex -= pageSize;
            }
        }

        // Runs on every path, pairing with onLoadStarted in loadWorkcells.
        this.onLoadFinished();
    }

    @Override
    public void a(j refreshLayout) {
        loadWorkcells(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppConfig.clickSound.play();

        // The item is read from this activity's adapter field; position indexes its data list.
        final SWorkcell workcell = (SWorkcell) this.adapter.getData().get(position);

        // Items without a workcellType are not launched; the second argument is true only when
        // workcellModel equals "normal".
        if (workcell != null && workcell.workcellType != null) {
            WorkcellLauncher.launch(getActivity(), "normal".equals(workcell.workcellModel), planModel, workcell.workcellId, false, true, false);
        }
    }
}
