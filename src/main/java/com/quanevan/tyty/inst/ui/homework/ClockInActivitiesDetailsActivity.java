/*
 * Shows one clock-in assignment: a header with cover, title, class, member count, date range and
 * progress, a horizontal strip with one entry per day of the assignment, and per-day counts with a
 * grid of users. start() packs the assignment and display flags into the intent, and onCreate
 * reads them back before building the views, filling the header and building the date strip. A
 * date selection, a pull-to-refresh, a successful urge or a finished check all go through
 * loadDetails. loadDetails records the day in currentDate, shows blank labels, and on success
 * fills the counts and user grid for that day. currentDate is shared state that also decides
 * whether the urge button is enabled and which day the check request is sent for.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.ListEmptyView;
import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.AssignmentsDetailsModel;
import com.quanevan.service.social.model.CheckWorkcellResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.eWorkcellStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.task.DailyTask;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.DateDisplayUtils;
import com.quanevan.tyty.common.ui.base.CommonItemDivider;
import com.quanevan.tyty.common.ui.base.RecyclerViewItemSpacingDivider;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.lessonlist.DailyTaskLoader;
import com.quanevan.tyty.inst.ui.group.homework.OnKeyCheckWorkcellListActivity;
import com.quanevan.tyty.inst.ui.homework.adapter.ClockInActivitiesTimeAdapter;
import com.quanevan.tyty.inst.ui.homework.adapter.ClockInActivitiesUserAdapter;
import com.quanevan.tyty.inst.ui.homework.dialog.AssignmentDetailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoCardView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Acts as its own date-selection listener for the date strip and its own refresh listener, so both
 * paths end in loadDetails.
 */
public class ClockInActivitiesDetailsActivity extends BaseActivity implements ClockInActivitiesTimeAdapter.OnDateSelectedListener, OnRefreshListener {


    private ListEmptyView emptyView;

    private SmartRefreshLayout refreshLayout;

    /**
     * Read from the intent and may be null when the extra is absent, which is why the header,
     * loading, urge, check and title paths each test it first.
     */
    private SShareAssignment shareAssignment;
    private String classInfo;
    private String num;
    /**
     * Only compared against 1, to decide whether a suffix is appended to the class text.
     */
    private int shareUsersSize;
    /**
     * Chooses between the student and class wording of the subject label.
     */
    private boolean isPersonal;


    private AutoLinearLayout rightLayout;
    private ImageView coverImage;
    private TextView titleText;
    private TextView classTipText;
    private TextView classInfoText;

    private TextView mumTipText;
    private TextView timeTipText;
    private ProgressBar progressBar;
    private TextView progressText;

    private RecyclerView timeRecyclerView;

    private TextView dateText;
    private TextView completeText;
    private TextView cardReplacementText;
    private TextView commentText;
    private TextView inspectText;
    private RecyclerView studentRecyclerView;

    private ClockInActivitiesTimeAdapter timeAdapter;
    private ClockInActivitiesUserAdapter userAdapter;
    private AutoCardView supervisionLayout;
    private TextView supervisionText;

    /**
     * The extra keys written here must match those read in loadIntentExtras; the assignment
     * travels as a Serializable extra and is cast back on the other side.
     */
    public static void start(Context context, SShareAssignment shareAssignment, String classInfo, String num,
                              int shareUsersSize, boolean isPersonal) {
        Intent intent = new Intent(context, ClockInActivitiesDetailsActivity.class);
        intent.putExtra("shareAssignment", shareAssignment);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("num", num);
        intent.putExtra("isPersonal", isPersonal);
        intent.putExtra("shareUsersSize", shareUsersSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_activities_details);

        // Must run before showAssignment, which reads shareAssignment, classInfo, shareUsersSize
        // and isPersonal.
        loadIntentExtras();

        emptyView = new ListEmptyView(this);
        emptyView.setImage(R.drawable.ls_word_default_teaching_material_icon);
        emptyView.setHeader(R.string.nodata_message_header_no_data_yet);

        dateText = findView(R.id.tv_date);
        coverImage = findView(R.id.iv_cover);
        titleText = findView(R.id.tv_title);
        classTipText = findView(R.id.tv_class_tip);
        classInfoText = findView(R.id.tv_class_info);
        supervisionLayout = findView(R.id.layout_supervision);
        supervisionText = findView(R.id.tv_supervision);

        mumTipText = findView(R.id.tv_mum_tip);
        timeTipText = findView(R.id.tv_time_tip);
        progressBar = findView(R.id.progress_bar);
        progressText = findView(R.id.tv_progress);

        rightLayout = findView(R.id.layout_right);
        studentRecyclerView = findView(R.id.recycleView_student);
        completeText = findView(R.id.tv_complete);
        cardReplacementText = findView(R.id.tv_card_replacement);
        commentText = findView(R.id.tv_comment);
        inspectText = findView(R.id.tv_inspect);

        refreshLayout = findView(R.id.smart_refresh);
        refreshLayout.b(false);
        refreshLayout.c(true);
        // A pull-down calls onRefresh, which reloads the day held in currentDate.
        refreshLayout.setOnRefreshListener(this);

        timeRecyclerView = findView(R.id.recycleView_time);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; showAssignment supplies the list of dates.
        timeAdapter = new ClockInActivitiesTimeAdapter(null);
        timeRecyclerView.addItemDecoration(new CommonItemDivider(com.zhy.autolayout.c.b_2.d(24), com.zhy.autolayout.c.b_2.d(0)));
        timeRecyclerView.setAdapter(timeAdapter);

        // Needs the header views, the supervision views and timeAdapter above to exist already, so
        // it cannot move earlier.
        showAssignment();

        studentRecyclerView.addItemDecoration(new CommonItemDivider(com.zhy.autolayout.c.b_2.d(20), com.zhy.autolayout.c.b_2.d(20)));
        studentRecyclerView.addItemDecoration(new RecyclerViewItemSpacingDivider(true, AppConfig.DisplayConfig.sizeScaler.scale(20)));
        userAdapter = new ClockInActivitiesUserAdapter(null);
        // The adapter is not attached to the RecyclerView here; that waits for the layout listener
        // below.
        userAdapter.setEmptyView(emptyView);
        // The grid's column count depends on rightLayout's measured width, which is 0 until layout
        // has run, so the manager and adapter are set inside this listener. Once the width is
        // known the listener removes itself, so the grid is built only once. Example with scaled
        // values of 196 per item and 68 of space: a width of 1000 gives (1000 - 68) / 196 = 4
        // columns, the integer division dropping the remainder.
        rightLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rightLayout.getWidth() > 0) {
                    int itemWidth = AppConfig.DisplayConfig.sizeScaler.scale(196);
                    int space = AppConfig.DisplayConfig.sizeScaler.scale(68);
                    int analysisLayoutWidth = rightLayout.getWidth();
                    int spanCount = (analysisLayoutWidth - space) / itemWidth;
                    studentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                    studentRecyclerView.setAdapter(userAdapter);

                    rightLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        bindListeners();
    }

    /**
     * Lists every day from startDate to endDate, both ends included, as display strings; start 1st
     * and end 3rd gives three entries. An end before the start gives an empty list. A parse
     * failure, or a null shareAssignment, is caught and returns whatever was added before it.
     */
    private List<String> buildDateList() {

        List<String> dateList = new ArrayList<>();
        try {
            Calendar startCal = DateUtils.Companion.toCalendar(shareAssignment.startDate);
            Calendar endCal = DateUtils.Companion.toCalendar(shareAssignment.endDate);
            while (startCal.before(endCal) || startCal.equals(endCal)) {

                String date = DateDisplayUtils.formatDate(startCal.getTime());
                // Days whose formatted text is empty are skipped, so the list can be shorter than
                // the day span.
                if (!TextUtils.isEmpty(date)) {
                    dateList.add(date);
                }

                // 增加一天
                startCal.add(Calendar.DAY_OF_MONTH, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateList;
    }

    private String currentDate;

    /**
     * Fills the header once from the intent data and builds the date strip. It does not load
     * per-day details itself; that happens through onDateSelected or a refresh.
     */
    private void showAssignment() {
        if (shareAssignment != null) {
            // Starts on the assignment's own date; loadDetails replaces it later.
            currentDate = shareAssignment.date;

            // Passing true treats the button as already urged, so on today's date it starts
            // disabled until showDetails re-evaluates it. The next line then overwrites the text
            // this call set.
            setSupervisionState(true);
            supervisionText.setText(i.c(R.string.button_du_cu));
            // 总任务
            ImageLoadUtils.loadImage(shareAssignment.snapshotUrl, R.drawable.ls_check_in_activity_cover, coverImage, this);
            titleText.setText(shareAssignment.title);
            classTipText.setText(i.c(isPersonal ? R.string.description_stu_sub : R.string.description_class_sub));
            classInfoText.setText(classInfo + (shareUsersSize > 1 ? i.c(R.string.description_deng) : ""));

            try {
                // Member count is completedNum plus undoneNum; if either is not an integer, the
                // exception is caught and the label keeps its layout text.
                mumTipText.setText(i.c(R.string.description_class_usercount) + (Integer.parseInt(shareAssignment.completedNum)+Integer.parseInt(shareAssignment.undoneNum)) + i.c(R.string.description_ren));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startDate = DateDisplayUtils.formatShortDate(shareAssignment.startDate);
            String endDate = DateDisplayUtils.formatShortDate(shareAssignment.endDate);
            timeTipText.setText(startDate + "-" + endDate);

            // An ongoing assignment shows completedDays / totalDays as a percentage truncated to
            // int, for example 3 of 7 gives 0.428 and a bar of 42. If parsing fails the bar is set
            // to 0. A publishing assignment shows 0, and any other status shows a full bar with
            // totalDays over totalDays.
            if(shareAssignment.workcellStatus==eWorkcellStatus.ongoing){
                try {
                    double totalDays = Double.parseDouble(shareAssignment.totalDays);
                    double completedDays = Double.parseDouble(shareAssignment.completedDays);
                    double progress = completedDays/totalDays;
                    progressBar.setProgress((int) (progress*100));
                }catch (Exception e){
                    e.printStackTrace();
                    progressBar.setProgress(0);
                }
                progressText.setText(shareAssignment.completedDays + "/" + shareAssignment.totalDays);

            }else if (shareAssignment.workcellStatus==eWorkcellStatus.publishing) {
                progressBar.setProgress(0);
                progressText.setText("0/" + shareAssignment.totalDays);
            } else {
                progressBar.setProgress(100);
                progressText.setText(shareAssignment.totalDays + "/" + shareAssignment.totalDays);
            }
        }

        List<String> list = buildDateList();
        // The position is taken from the list before it is handed to the adapter, then used to
        // scroll the strip to that day.
        int selectPosition = timeAdapter.findTodayPosition(list);
        // Registered before setNewData.
        timeAdapter.setOnDateSelectedListener(this);
        timeAdapter.setNewData(list);
        timeRecyclerView.scrollToPosition(selectPosition);
    }

    /**
     * Sets currentDate first, so the isDateToday checks in showDateLabels and showDetails use the
     * newly chosen day. Blank labels replace the previous day's counts at once, and the request is
     * sent only when an assignment exists.
     */
    private void loadDetails(final String date) {
        currentDate = date;
        showDateLabels(date);
        if (shareAssignment != null) {
            showLoading();
            CourseService.socialService.getAssignmentDetails(shareAssignment.id, date, new ResponseCallback<AssignmentsDetailsModel>() {
                @Override
                public void onFinish(AssignmentsDetailsModel response, Exception e) {
                    handleDetails(response, e);
                }

                // showDetails runs only when ResponseChecker2 accepts the response, and it is
                // passed the date captured when this request was made. The refresh layout call and
                // hideLoading run whether or not the check passes, ending the loading started in
                // loadDetails.
                public void handleDetails(AssignmentsDetailsModel assignmentsDetailsModel, Exception e) {
                    if (ResponseChecker2.check(ClockInActivitiesDetailsActivity.this, assignmentsDetailsModel, e, i.c(R.string.tst_q_qiu), false)) {
                        showDetails(assignmentsDetailsModel, date);
                    }
                    refreshLayout.c();
                    hideLoading();
                }
            });
        }
    }

    /**
     * Placeholder labels with a blank in place of every count. Today and future days get the
     * in-progress label; past days get the unfinished-count format.
     */
    private void showDateLabels(String date) {
        dateText.setText(DateDisplayUtils.formatDateLabel(date));
        completeText.setText(String.format("%S%S",i.c(R.string.description_ywc_sub)," "));
        if (isDateToday() || DateUtils.isAfterToday(date)) {
            cardReplacementText.setText(i.c(R.string.description_jxz) + "： ");
        } else {
            cardReplacementText.setText(String.format(i.c(R.string.description_task_unfinish_num), " "));
        }
        commentText.setText(String.format("%S%S",i.c(R.string.description_to_be_commented_sub)," "));
        inspectText.setText(String.format("%S%S",i.c(R.string.description_check_sub)," "));
    }

    /**
     * An empty count string is shown as a single space. The user grid is replaced with allUsers
     * for this day.
     */
    private void showDetails(AssignmentsDetailsModel response, String date) {
        dateText.setText(DateDisplayUtils.formatDateLabel(date));
        completeText.setText(String.format("%S%S", i.c(R.string.description_ywc_sub),TextUtils.isEmpty(response.share.doneCount) ? " " : response.share.doneCount));
        if (isDateToday() || DateUtils.isAfterToday(date)) {
            cardReplacementText.setText(i.c(R.string.description_jxz) + "：" + (TextUtils.isEmpty(response.share.doingCount) ? " " : response.share.doingCount));
        } else {
            // For past days the unfinished figure is the sum from countPending, rather than a
            // single server count.
            cardReplacementText.setText(String.format(i.c(R.string.description_task_unfinish_num), countPending(response.share)));
        }
        commentText.setText(String.format("%S%S", i.c(R.string.description_to_be_commented_sub), TextUtils.isEmpty(response.share.noCommentCount) ? " " : response.share.noCommentCount));
        inspectText.setText(String.format("%S%S", i.c(R.string.description_check_sub), TextUtils.isEmpty(response.share.noCheckCount) ? " " : response.share.noCheckCount));
        userAdapter.setNewData(response.share.allUsers);

        // Only an ongoing assignment re-evaluates the urge button. It counts as already urged when
        // urgeWorkcellDate is non-empty and not before today.
        if (shareAssignment.workcellStatus == eWorkcellStatus.ongoing) {
            boolean alreadyUrge = response.share.urgeWorkcellDate != null
                    && !TextUtils.isEmpty(response.share.urgeWorkcellDate);
            alreadyUrge = alreadyUrge && !DateUtils.Companion.isBeforeToday(response.share.urgeWorkcellDate);
            setSupervisionState(alreadyUrge);
        }
    }

    /**
     * Adds the not-started, in-progress, uncommented and unchecked counts, so "2", "1", "0", "3"
     * gives 6. If any one is null or not an integer, the result is 0, not a partial sum.
     */
    private int countPending(SShare share) {
        int pending = 0;
        try {
            pending += Integer.parseInt(share.noStartCount);
            pending += Integer.parseInt(share.doingCount);
            pending += Integer.parseInt(share.noCommentCount);
            pending += Integer.parseInt(share.noCheckCount);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return pending;
    }

    // 设置督促按钮的状态
    private void setSupervisionState(boolean isOK) {
        boolean isToday = isDateToday();

        if (isToday) {
            supervisionText.setText(i.c(isOK ? R.string.button_jrydc : R.string.button_du_cu));
            BookItemViewUtil.setEnabledStyle(supervisionLayout, !isOK);
            supervisionLayout.setEnabled(!isOK);
        } else {
            supervisionText.setText(i.c(R.string.button_du_cu));
            BookItemViewUtil.setEnabledStyle(supervisionLayout, false);
            supervisionLayout.setEnabled(false);
        }
    }

    // 当前是否是当天日期
    private boolean isDateToday() {
        boolean isToday;
        try {
            isToday = DateUtils.Companion.isToday(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            isToday = false;
        }
        return isToday;
    }

    /**
     * Missing extras default to 0 and false; the string fields and the assignment default to null.
     */
    private void loadIntentExtras() {
        shareAssignment = (SShareAssignment) getIntent().getSerializableExtra("shareAssignment");
        classInfo = getIntent().getStringExtra("classInfo");
        num = getIntent().getStringExtra("num");
        shareUsersSize = getIntent().getIntExtra("shareUsersSize",0);
        isPersonal =getIntent().getBooleanExtra("isPersonal",false);
    }

    /**
     * Must run after both adapters exist, since it attaches click listeners to each.
     */
    private void bindListeners() {
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppConfig.clickSound.play();
                // The click only passes the position to the adapter; loading the day's details
                // happens in onDateSelected.
                timeAdapter.setSelectedPosition(position);
            }
        });

        findView(R.id.header_base_btn).setOnClickListener(this::onBackClick);

        supervisionLayout.setOnClickListener(this::onSuperviseClick);

        findView(R.id.layout_comment).setOnClickListener(this::onCommentClick);

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The day comes from the strip's selected position rather than currentDate, and
                // the list entry is cast to String.
                String date = (String) timeAdapter.getData().get(timeAdapter.getSelectedPosition());
                TaskDetailActivity_H.start(getActivity(), eWorkcellType.serial, titleText.getText().toString(), shareAssignment.id, ((SShare.AssignmentsUser) userAdapter.getData().get(position)).userId, date);
            }
        });
        // 查看作业内容
        findView(R.id.layout_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = (String) timeAdapter.getData().get(timeAdapter.getSelectedPosition());
                DailyTaskLoader.load(getActivity(), shareAssignment.id, date, "0", new OnFinishListener<Integer, DailyTask>() {
                    @Override
                    public void onFinish(Integer s, DailyTask dailyTask) {
                        if (dailyTask != null) {
                            TaskViewActivity.start(getActivity(), dailyTask,shareAssignment.id,shareAssignment.workcellType,true,date,shareAssignment.startDate,null);
                        } else {
                            ToastUtils.show(getActivity(), i.c(R.string.description_drmyzy));
                        }
                    }
                });

            }
        });

        titleText.setOnClickListener(this::onTitleClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    // 督促按钮点击
    private void onSuperviseClick(View view) {
        AppConfig.clickSound.play();
        if (shareAssignment == null) return;
        // The server response goes to onSuperviseResult.
        CourseService.socialService.urgeWorkcell(null, shareAssignment.id, null, this::onSuperviseResult);
    }

    /**
     * The server message is shown whenever a response object exists, even on failure. Only a
     * passing result reloads the day, which brings back the new urge date and disables the button.
     */
    private void onSuperviseResult(BaseResponse base, Exception e) {
        if (base != null) {
            showToast(base.message);
        }
        if (ResponseChecker2.checkResult(getActivity(), base, e, "", false, false)) {
            reload();
        }
    }

    // 评论按钮点击
    private void onCommentClick(View view) {
        AppConfig.clickSound.play();
        if (shareAssignment == null)
            return;
        getActivity().showLoading();
        if (DateUtils.Companion.daysFromToday(shareAssignment.endDate) <= -7) {
            showToast(i.c(R.string.message_tst_seven_day_of_homework_overdue));
            getActivity().hideLoading();
            return;
        }

        // 根据客户端的日期属于是否超过 7 天，然后再提示【作业超过 7 天不得检查】
        String dateForJudge = (shareAssignment.workcellType == eWorkcellType.serial) ? currentDate : DateUtils.Companion.today();
        if (DateUtils.Companion.daysFromToday(dateForJudge) <= -7) {
            showToast(i.c(R.string.message_tst_seven_day_of_homework_overdue));
            getActivity().hideLoading();
            return;
        }

        CourseService.socialService.checkWorkcell(shareAssignment.id, (shareAssignment.workcellType == eWorkcellType.serial) ? currentDate : null, this::onCheckResponse);
    }

    /**
     * A recordCount of 0 or less means nothing was left to check: the day is reloaded and a toast
     * shown. Otherwise the scoring list opens for the same day, or an empty string for non-serial
     * assignments, and the day is reloaded when it returns, whatever the result code.
     */
    private void onCheckResponse(CheckWorkcellResponse base, Exception e) {
        getActivity().hideLoading();
        if (ResponseChecker2.checkResult(getActivity(), base, e, "", false, false)) {
            if (Integer.parseInt(base.recordCount) <= 0) {
                reload();
                showToast(i.c(R.string.message_new_job_has_been_check));
                return;
            }
            // 学生已完成的作业评分界面
            showToast(i.c(R.string.message_finish_check_homework_please_confirm_score));
            OnKeyCheckWorkcellListActivity.start(getActivity(), shareAssignment.id, shareAssignment.workcellType == eWorkcellType.serial ? currentDate : "", new ActivityResults.ResultCallback() {
                @Override
                public void onActivityForResult(int resultCode, Intent data) {
                    reload();
                }
            });
        } else if (base != null) {
            showToast(base.message);
        }
    }

    private void onTitleClick(View view) {
        if (shareAssignment == null) return;

        AssignmentDetailDialog dialog = new AssignmentDetailDialog(this, shareAssignment);
        dialog.show();
    }

    /**
     * Re-fetches the day currently shown, after an urge or a check changes its counts.
     */
    private void reload() {
        loadDetails(currentDate);
    }

    /**
     * Loads the chosen day, then scrolls the strip so that entry is in view.
     */
    @Override
    public void onDateSelected(int position, String date) {
        loadDetails(date);
        timeRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadDetails(currentDate);
    }
}
