/*
 * Shows a paged, grouped, two-column list of serial-type clock-in work cells assigned to the
 * signed-in user, with header buttons for keyword search and filtering and cards for batch check,
 * batch supervise, batch review, the template library and releasing new activities. loadActivities
 * builds a query from the current filters, and onActivitiesLoaded appends each returned assignment
 * to the shared assignments list, inserting a group header item where a status group starts. The
 * adapter, the grid span lookup and the refresh helper all read that same list. Search, filters,
 * notifications and successful batch operations all end in refreshList, which resets paging and
 * reloads from the top. Releasing a new activity runs through the release dialog, task selection,
 * onTasksSelected, createWorkcell, adding the tasks and finally the task edit page.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.ListEmptyView;
import com.quanevan.common.UI.base.PageDateStatusHelper;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.AssignedSharesResponse;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.STaskSetting;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.service.social.model.WorkcellResponse;
import com.quanevan.service.social.model.ePersonalType;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.service.social.model.eReviewType;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.service.user.model.WorkCellShareUsers;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.common.ui.common.RefreshHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.homework.adapter.ClockInActivitiesAdapter;
import com.quanevan.tyty.inst.ui.homework.dialog.ReleaseTypeDialog;
import com.quanevan.tyty.inst.ui.homework.dialog.SelectTaskDialog;
import com.quanevan.tyty.inst.ui.homework.c.ClockInFilterPopup;
import com.quanevan.tyty.inst.ui.homework.workcell.presenter.TaskSelectView;
import com.quanevan.tyty.inst.ui.homework.workcell.presenter.WorkcellPresenter;
import com.quanevan.tyty.inst.ui.homework.workcell.presenter.WorkcellPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.zhy.autolayout.AutoCardView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 打卡活动
 */
public class ClockInActivitiesActivity extends ViewBaseActivity implements ClockInFilterPopup.FilterListener, TaskSelectView {
    private RecyclerView recyclerView;
    private ListEmptyView emptyView;
    private ClockInActivitiesAdapter adapter;
    /**
     * Single list instance shared by the adapter, the span lookup and the refresh helper; it is
     * only mutated in place, so all three keep seeing the same rows.
     */
    private List<SShareAssignment> assignments = new ArrayList<>();
    private RefreshHelper refreshHelper;
    private SmartRefreshLayout refreshLayout;
    /**
     * Each flag stays true until the header for its group has been inserted, so a group gets one
     * header even when its items span several pages.
     */
    private boolean hasPublishingHeader = true,hasDoneHeader=true;
    private boolean hasOngoingHeader=true;

    private AutoCardView checkLayout, supervisionLayout, commentLayout;
    private AutoLinearLayout templateLibraryLayout;
    private ColorFiltImageView clockInImage;

    private WorkcellPresenter workcellOperator;
    /**
     * Shared task model handed to the task selection dialog and the edit screens, so settings made
     * there are read again when the new work cell is edited.
     */
    private PlanTaskModel taskSettings;

    /**
     * Tracks whether the page is in keyword-search mode; showKeywordSearch and clearKeywordSearch
     * use it to decide whether the search button starts or cancels a search.
     */
    private PageDateStatusHelper statusHelper = new PageDateStatusHelper();
    private ColorFiltButton releaseButton, searchButton, filterButton;

    /**
     * An empty keyword means no keyword is sent to restrict the query.
     */
    private String keyword = "";
    /**
     * Filter code from the popup: 2 publishing, 3 ongoing, 4 done, 5 expired; any other value,
     * including the default 0, sends an empty status and lists every status.
     */
    private int statusFilter = 0;
    /**
     * Only handed back to the filter popup so it reopens with the last choice; the list query
     * itself uses statusFilter and filterText.
     */
    private Date filterDate = null;
    private String filterText = "";

    /**
     * Plain launcher; needs no extras because every filter starts at its default.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClockInActivitiesActivity.class);
        context.startActivity(intent);
    }

    /**
     * The task model and presenter are built before the layout is set, so the release flow can use
     * them as soon as buttons exist; the first page is requested before listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyView = new ListEmptyView(this);
        emptyView.setImage(R.drawable.ls_word_default_teaching_material_icon);
        emptyView.setHeader(R.string.nodata_message_header_no_data_yet);
        taskSettings = new PlanTaskModel();
        workcellOperator = new WorkcellPresenterImpl(getActivity(), this);
        setContentLayout(R.layout.activity_clock_in_activities, true);

        HeaderAction headerAction = new HeaderAction(R.string.title_task_clock_in);
        setHeaderAction(headerAction);
        filterButton = headerAction.addRightButton(R.string.button_shai_xuan);
        releaseButton = findView(R.id.cfb_release);
        searchButton = headerAction.addRightButton(R.string.button_s_suo);

        refreshLayout = findViewById(R.id.smart_refresh);
        checkLayout = findView(R.id.layout_check);
        recyclerView = findView(R.id.recycleView);
        supervisionLayout = findView(R.id.layout_supervision);
        commentLayout = findView(R.id.layout_comment);
        templateLibraryLayout = findView(R.id.layout_my_template_library);
        clockInImage = findView(R.id.iv_clock_in_activities);
        i.a(clockInImage, R.drawable.iv_activity_template_icon);

        adapter = new ClockInActivitiesAdapter(getActivity(), assignments);
        recyclerView.setAdapter(adapter);
        // Two-column grid: card items (type 2) take one column each, and every other row, such as
        // group headers (type 1), spans the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: rows [header, card, card, header, card] lay out as header alone, two
                // cards side by side, header alone, then one card in the left column.
                if (assignments.size() > 0 && assignments.get(position).getItemType() == 2) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh restarts from the first page through refreshList, while load-more calls
        // loadActivities directly so it continues from the helper's current startIndex.
        refreshHelper = new RefreshHelper<>(refreshLayout, assignments, true, false, 20, new RefreshHelper.RefreshListener() {
            @Override
            public void onRefresh(j refreshLayout) {
                refreshList();
            }

            @Override
            public void onLoadMore(j refreshLayout) {
                loadActivities();
            }

        });

        loadActivities();
        initListeners();
    }

    private void initListeners() {
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers three routes; each closes the dialog before opening the next
                // screen.
                ReleaseTypeDialog releaseTypeDialog = new ReleaseTypeDialog(getActivity());
                releaseTypeDialog.setOnReleaseTypeListener(new ReleaseTypeDialog.ReleaseTypeListener() {
                    @Override
                    public void onCreateClick() {
                        releaseTypeDialog.close();
                        // Marks the shared task model as a clock-in task before the selection
                        // dialog reads it.
                        taskSettings.setClockIn(true);
                        SelectTaskDialog selectTaskDialog = new SelectTaskDialog(getActivity(), taskSettings, workcellOperator, false);
                        selectTaskDialog.show();
                    }

                    @Override
                    public void onActivityTemplateClick() {
                        releaseTypeDialog.close();
                        ActivityTemplateActivity.start(getActivity());
                    }

                    @Override
                    public void onTemplateLibraryClick() {
                        releaseTypeDialog.close();
                        MyWorkTemplateGridActivity.start(getActivity());
                    }
                });
                releaseTypeDialog.show();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeywordSearch();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the parent view the popup has nothing to anchor to, so the tap is
                // ignored.
                View parent = findView(R.id.view_parent);
                if (parent == null)
                    return;
                ClockInFilterPopup clockInFilterPopup = new ClockInFilterPopup(getActivity(), parent, statusFilter, filterDate, filterText);
                clockInFilterPopup.setFilterListener(ClockInActivitiesActivity.this);
                clockInFilterPopup.showAtLocation(parent, Gravity.END, 0, 0);
            }
        });

        clockInImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTemplateActivity.start(getActivity());
            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();
                queryClockInCheck();
            }
        });
        supervisionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();
                queryTemplateSupervision();
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();
                requestReview();
            }
        });
        templateLibraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();
                MyWorkTemplateLibraryActivity.start(getActivity());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows (type 1) fall through the type check and do nothing; only card items
                // open the details screen.
                SShareAssignment item = null;
                try {
                    item = (SShareAssignment) ClockInActivitiesActivity.this.adapter.getData().get(position);
                    SShareAssignment clone = item.clone();
                    // The clone passed on has no user list; instead the owner name, count text,
                    // count and personal flag are worked out here from the original item's list.
                    clone.workcellShareUsers = null;
                    if (clone.getItemType() == 2) {
                        List<WorkCellShareUsers> workcellShareUsers = item.workcellShareUsers;
                        int assignUserCount = 0;
                        boolean isPersonalDoneByUsers = false;
                        // With a null or empty user list the count stays 0 and the personal flag
                        // stays false.
                        if (workcellShareUsers != null && item.workcellShareUsers.size()>0) {
                            assignUserCount=item.workcellShareUsers.size();
                            WorkCellShareUsers workCellShareUsers = item.workcellShareUsers.get(0);
                            // Only the first share user's personal type decides the flag for the
                            // whole item.
                            isPersonalDoneByUsers = ePersonalType.personal == workCellShareUsers.personalType;
                        }
                        ClockInActivitiesDetailsActivity.start(getActivity(), clone,
                                ClockInActivitiesActivity.this.adapter.getOwnerName(item.workcellShareUsers),
                                ClockInActivitiesActivity.this.adapter.getUserCountText(item.workcellShareUsers), assignUserCount, isPersonalDoneByUsers);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
        // Either of the two registered message ids triggers a full reload, whatever data it
        // carries.
        registerNotify(new NotifyListener() {
            @Override
            public void onNotifyMessage(int msgId, Object oData) {
                refreshList();
            }
        }, new int[]{33, 73});
    }

    /**
     * 一键检查
     */
    private void queryClockInCheck() {
        // Runs the check over same-class serial work cells; the result is handled in
        // onCheckResult.
        showLoadingDialog();
        CourseService.workcellService.batchCheck(eQueryScope.sameClass, eWorkcellType.serial, (aVoid, e) -> onCheckResult(aVoid, e));
    }

    private void onCheckResult(BaseResponse aVoid, Exception e) {
        // On success a toast is shown and the list reloaded; the loading indicator is hidden
        // whether or not the call succeeded.
        if (ResponseChecker2.isSuccess(aVoid, e, i.c(R.string.button_yjjc))) {
            showToast(i.c(R.string.message_course_czcg));
            refreshList();
        }
        hideLoading();
    }

    /**
     * 加载打卡活动列表
     */
    private void loadActivities() {
        // startIndex 0 means a first page: group flags are rearmed and old rows dropped so headers
        // are rebuilt for the new result set.
        if (refreshHelper.startIndex == 0) {
            hasDoneHeader=true;
            hasPublishingHeader = true;
            hasOngoingHeader = true;
            assignments.clear();
            showLoading();
        }
        // Example: statusFilter 3 sends the ongoing status; statusFilter 1 matches no branch and
        // sends an empty status.
        String status = "";
        if (this.statusFilter == 2) {
            status = eWorkcellStatus.publishing.toString();
        } else if (this.statusFilter == 3) {
            status = eWorkcellStatus.ongoing.toString();
        } else if (this.statusFilter == 4) {
            status = eWorkcellStatus.done.toString();
        } else if(this.statusFilter==5){
           status=eWorkcellStatus.expired.toString();
        }

        // The request pages by the helper's startIndex and pageSize and passes keyword and
        // filterText through unchanged.
        CourseService.shareService.getAssignedShares(AppConfig.userSession.user.userId, refreshHelper.startIndex, refreshHelper.pageSize, status, keyword, eWorkcellType.serial, null, eWorkcellDoneStatus.all, null, filterText, (assignedSharesResponse, e) -> onActivitiesLoaded(assignedSharesResponse, e));
    }

    private void onActivitiesLoaded(AssignedSharesResponse assignedSharesResponse, Exception e) {
        if (ResponseChecker2.isSuccess(assignedSharesResponse, e, i.c(R.string.description_hqsj))) {
            // A header, when due, is added before its item so it sits directly above the first
            // item of its group.
            if (assignedSharesResponse.shares != null) {
                for (SShareAssignment shareAssignment : assignedSharesResponse.shares) {
                    addStatusHeader(shareAssignment);
                    assignments.add(shareAssignment);
                }
            }
        }
        // The empty view is attached only when a first page ends with no rows at all, so an empty
        // later page leaves earlier rows in place.
        if (refreshHelper.startIndex == 0 && assignments.size() == 0) {
            adapter.setEmptyView(emptyView);
        }

        adapter.notifyDataSetChanged();
        hideLoading();
        // A failed call, a null share list or an empty one all report that nothing more can be
        // loaded.
        refreshHelper.finishLoad(true, assignedSharesResponse == null || assignedSharesResponse.shares == null || assignedSharesResponse.shares.size() == 0, refreshHelper.pageSize);
    }

    /**
     * 每种状态的第一项前插入一个分组标题项
     */
    private void addStatusHeader(SShareAssignment shareAssignment) {
        SShareAssignment shareWorkCellInfo=null;
        // The ongoing header is only inserted while the ongoing filter (3) is active; with other
        // filters, ongoing items are appended without a header.
        if (statusFilter==3 && shareAssignment.workcellStatus == eWorkcellStatus.ongoing && hasOngoingHeader) {
            hasOngoingHeader = false;
            shareWorkCellInfo = new SShareAssignment();
            shareWorkCellInfo.title = i.c(R.string.description_jxz);
        }else if (shareAssignment.workcellStatus == eWorkcellStatus.publishing && hasPublishingHeader) {
            hasPublishingHeader = false;
            shareWorkCellInfo = new SShareAssignment();
            shareWorkCellInfo.title = i.c(R.string.description_tobestart);
        } else if (shareAssignment.workcellStatus == eWorkcellStatus.done || shareAssignment.workcellStatus == eWorkcellStatus.expired || shareAssignment.workcellStatus == eWorkcellStatus.finished) {
            if (hasDoneHeader) {
                hasDoneHeader=false;
                shareWorkCellInfo = new SShareAssignment();
                shareWorkCellInfo.title = i.c(R.string.description_yjs);
            }
        }
        // Header rows are plain assignments with only a title and item type 1, which the span
        // lookup renders full width and the click handler ignores.
        if (shareWorkCellInfo != null) {
            shareWorkCellInfo.setItemType(1);
            assignments.add(shareWorkCellInfo);
        }
    }

    public void showKeywordSearch() {
        // A search is left to clearKeywordSearch below, which tells it apart from other states.
        if (statusHelper.hasStatus() && !statusHelper.isSearchMode()) {
            statusHelper.resetStatus();
        }
        // The search button acts as a toggle: in search mode this call cancels the search and
        // returns true, so the input dialog only opens when no search is active.
        if (!clearKeywordSearch()) {
            RenameDialog renameDialog = new RenameDialog(getActivity(), "", i.c(R.string.description_qsrzymc), new RenameDialog.OnAcceptListener() {
                @Override
                public void OnAcceptClick(String txt) {
                    // Empty input is ignored, leaving the keyword and mode unchanged.
                    if (TextUtils.isEmpty(txt)) {
                        return;
                    }
                    keyword = txt;
                    refreshList();
                    statusHelper.enterSearchMode(txt);
                    // The button is relabeled so the next tap goes through clearKeywordSearch and
                    // cancels the search.
                    searchButton.setText(i.c(R.string.button_q_xiao));
                    searchButton.applyColorFilter();
                }
            });
            renameDialog.show();
        }
    }

    private boolean clearKeywordSearch() {
        // Returns whether a search was cancelled; when it was, the keyword is cleared and the list
        // reloaded without it.
        if (statusHelper.isSearchMode()) {
            statusHelper.resetStatus();
            searchButton.setText(i.c(R.string.button_s_suo));
            keyword = "";
            refreshList();
            return true;
        } else {
            return false;
        }
    }

    private void requestReview() {
        showLoading();
        // Requests a batch text review; loading stays visible until onReviewResult.
        CourseService.reviewService.batchReview(eReviewType.text, "", (aVoid, e) -> onReviewResult(aVoid, e));
    }

    private void onReviewResult(BaseResponse aVoid, Exception e) {
        hideLoading();
        if (ResponseChecker2.isSuccessWithTip(getActivity(), aVoid, e, "", false, true)) {
            // On success the refresh and toast wait 2000 ms rather than running at once.
            new Handler().postDelayed(() -> onOperationSuccess(), 2000);
        }
    }

    private void onOperationSuccess() {
        refreshList();
        // The refresh runs regardless, but the toast is only shown while getActivity returns an
        // activity.
        if (getActivity() != null) {
            showToast(i.c(R.string.message_course_czcg));
        }
    }

    private void queryTemplateSupervision() {
        showLoading();
        CourseService.workcellService.batchSupervise(eQueryScope.sameClass, eWorkcellType.serial, new ResponseCallback<BaseResponse>() {
            @Override
            public void onFinish(BaseResponse aVoid, Exception e) {
                // Loading is hidden before refreshList, so any indicator the reload shows is left
                // for onActivitiesLoaded to hide.
                hideLoading();
                if (ResponseChecker2.isSuccess(aVoid, e, i.c(R.string.button_yjdc))) {
                    refreshList();
                    showToast(i.c(R.string.message_course_czcg));
                }
            }
        });
    }

    @Override
    public void onTasksSelected(List<STaskSetting> selectTaskList) {
        // Default arguments for a new serial work cell: an untitled title and an empty
        // description.
        SWorkcellArgu argu = new SWorkcellArgu();
        argu.desc = "";
        argu.title = i.c(R.string.description_untitle_task);
        argu.workcellType = eWorkcellType.serial;
        if (AppConfig.isPortrait()) {
            // Phone: the new plan's title and description are edited first; saving creates it.
            EditPlanTaskModelActivity_V.start(getActivity(), taskSettings, argu, (code, data) -> {
                // Only a RESULT_OK reply with data creates the work cell, using the edited
                // arguments from the "workcell" extra; cancelling creates nothing.
                if (code == RESULT_OK && data != null) createWorkcell((SWorkcellArgu) data.getSerializableExtra("workcell"), selectTaskList);
            });
            return;
        }
        // In landscape the default arguments are used directly, with no editing step.
        createWorkcell(argu, selectTaskList);
    }

    private void createWorkcell(SWorkcellArgu argu, List<STaskSetting> selectTaskList) {
        showLoading();
        CourseService.workcellService.createWorkcell(argu, (workcellResponse, e) -> onWorkcellCreated(argu, selectTaskList, workcellResponse, e));
    }

    private void onWorkcellCreated(SWorkcellArgu argu, List selectTaskList, WorkcellResponse workcellResponse, Exception e) {
        hideLoading();
        // The title passed on is the one from argu, so in portrait it is the edited title rather
        // than the default.
        if (ResponseChecker2.isSuccessWithToast(getActivity(), workcellResponse, e, i.c(R.string.tst_c_jian), true)) {
            if (workcellResponse.workcell != null) {
                openEditTask(argu.title, workcellResponse.workcell.workcellId, selectTaskList);
            }
        }
    }

    private void openEditTask(String title, String workCellId, List<STaskSetting> selectTaskList) {
        showLoading();
        // The selected tasks are added to the new work cell first; the edit page opens only from
        // the callback that follows.
        EditTaskPresenter.addTasks(getActivity(), workCellId, selectTaskList, null, (response) -> openEditTaskPage(workCellId, title, response));
    }

    private void openEditTaskPage(String workCellId, String title, WorkcellResponse response) {
        hideLoading();
        // Opens the task editor for the new work cell with the shared task model and serial type.
        EditTaskActivity_H.start(getActivity(), taskSettings, eWorkcellType.serial, workCellId, title, true);
    }

    @Override
    public void onTaskSelected(STaskSetting taskSetting) {

    }

    @Override
    public void onFilter(int status, Date date, String filterName) {
        // All three filter values are replaced together, so clearing one in the popup clears it
        // here too.
        statusFilter = status;
        filterDate = date;
        filterText = filterName;
        refreshList();
    }

    private void refreshList() {
        // Scrolls to the top and resets paging before loading, so loadActivities can treat the
        // load as a first page.
        recyclerView.scrollToPosition(0);
        refreshHelper.reset();
        loadActivities();
    }
}
