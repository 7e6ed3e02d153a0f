/*
 * Shows the detail of one homework task so it can be checked: a header with the task cover, title,
 * time limit and submit and review counts, and above all a paged list of student assignments that
 * can be filtered. onCreate reads the TaskElement and source user from the intent, wraps the task
 * in a one-item TaskGroup, sets up the views, and then starts the first load through
 * RefreshHelper. Each page from getAssignments goes to bindHeader and then applyAssignments. The
 * bottom buttons call urgeAll or checkAll for the share setting; a successful check sets
 * dataChanged, so later loads return the refreshed element as the activity result. Tapping the
 * cover opens the task through TaskOpener or plays its audio in a player that is created only when
 * first needed.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.AssignmentsResponse;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.role.RolePermissions;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.LSSheetMenu;
import com.quanevan.tyty.common.customView.LSSheetMenuPopup;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.model.audioplayer.playlist.BVAudioPlaylist;
import com.quanevan.tyty.common.model.bookview.BookViewSource;
import com.quanevan.tyty.common.model.bookview.eBVShowType;
import com.quanevan.tyty.common.model.bookview.task.BVActivityTask;
import com.quanevan.tyty.common.model.bookview.task.BVIgnoredTask;
import com.quanevan.tyty.common.model.bookview.task.BVStoryPractiseTask;
import com.quanevan.tyty.common.model.bookview.task.BVTask;
import com.quanevan.tyty.common.model.bookview.task.BVTaskFactory;
import com.quanevan.tyty.common.model.bookview.task.TaskGroup;
import com.quanevan.tyty.common.model.task.TaskElement;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.ClickUtils;
import com.quanevan.tyty.common.ui.base.LSDividerItemDecoration;
import com.quanevan.tyty.common.ui.common.RefreshHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.PopupUtils;
import com.quanevan.tyty.inst.customView.MusicPlayer.MusicPlayerController;
import com.quanevan.tyty.inst.customView.MusicPlayer.MusicPlayerPlaylistView;
import com.quanevan.tyty.inst.customView.MusicPlayer.PlaylistConfig;
import com.quanevan.tyty.inst.ui.common.BaseHeaderView;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;
import com.quanevan.tyty.inst.ui.homework.TaskViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 检查作业 单个任务作业详情
 */
public class CheckSingleTaskHomeworkActivity extends BaseActivity {

    /**
     * Task element from the intent. Its workcellShareSettingId keys every service call, and once
     * dataChanged is set it is updated from each loaded response and returned as the result.
     */
    private TaskElement element;
    /**
     * Built from element by BVTaskFactory and forced into preview mode; the cover click acts on
     * it.
     */
    private BVTask task;
    /**
     * Group holding only `task`. It is the audio playlist source and decides whether the player
     * button is shown.
     */
    private TaskGroup bookTask;
    private List<TaskGroup> taskList = new ArrayList<>();

    private TextView titleText, timeLimitText, taskTitleText, commitNumText, commentNumText, labelText;
    private RoundImageView coverImage;

    private Button commentButton, checkButton, aiButton;

    private BaseHeaderView headerView;
    private RefreshHelper loadHelper;
    private CheckSingleHomeworkAdapter adapter;
    private Group noContentGroup;

    /**
     * Copied from element.task.taskType; showSortMenu uses it to choose which filter set to offer.
     */
    private eTaskType taskType;
    /**
     * Id passed to getAssignments, urgeAll and checkAll.
     */
    private String shareSettingId;
    /**
     * User id from the "fromUser" extra; the bottom bar shows when it is the current user or the
     * role can manage the class.
     */
    private String fromUserSource;

    //是否需要更新数据
    private boolean dataChanged;

    //播放器
    private BVAudioPlaylist audioPlaylist;
    /**
     * Stays null until showPlayer first runs, which playTrack and playLesson trigger on demand.
     */
    private MusicPlayerController musicPlayer;
    private ViewGroup playerContainer;
    private ImageView playerButton;

    /**
     * Latest successful page response. bindHeader, updateCommentButton and onCheckClick read its
     * dates and element, so it holds nothing before the first page arrives.
     */
    private AssignmentsResponse response;

    /**
     * The one list shared with the adapter: refresh clears it, and load more appends to it.
     */
    private List<SAssignment> assignments;

    /**
     * Makes the fixed header parts bind only from the first successful response, while the counts
     * are rebound on every load.
     */
    private boolean headerBound = false;

    /**
     * Uses the same extra keys that onCreate reads (HashUtil for the element, "fromUser" for the
     * source). The callback gets whatever result onPageLoaded sets.
     */
    public static void start(BaseActivity activity, TaskElement element, String fromUserSource, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, CheckSingleTaskHomeworkActivity.class);
        HashUtil.putExtra(intent, element);
        intent.putExtra("fromUser", fromUserSource);
        activity.startForResult(intent, callback);
    }

    /**
     * The order of steps matters: initTask fills bookTask before initPlayer reads it,
     * initHeaderViews sets coverImage before initCoverClick uses it, and initViews creates
     * loadHelper (in initList) before the final refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_single_task_homework);

        element = HashUtil.getExtra(getIntent(), TaskElement.class);
        fromUserSource = getIntent().getStringExtra("fromUser");
        // Read straight away, so the intent must carry a non-null element.
        shareSettingId = element.workcellShareSettingId;


        i.a((ImageView) findView(R.id.base_root_img), R.drawable.ls_new_style_universe_bg);

        initTask();
        initBackButton();
        initHeaderViews();

        initViews();
        initBottomBar();

        initCoverClick();

        initPlayer();
        loadHelper.refresh(); // the first page (the refresh layout does not start one itself)
    }

    private void initBackButton() {
        ColorFiltImageView homeWorkTitleBack = findViewById(R.id.lessonlist_back_btn);
        homeWorkTitleBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Makes the preview task, puts it in a group typed by the element's task type, and registers
     * its lesson id as hot when the task reports one.
     */
    private void initTask() {

        taskType = element.task.taskType;
        bookTask = new TaskGroup(element.task.taskType, i.a(element.task.taskType));
        task = BVTaskFactory.create(element, true);
        task.mIsPreviewMode = true;
        bookTask.addItem(task);
        if (task.hasHot()) {
            bookTask.addHot(task.getLessonId());
        }
        taskList.add(bookTask);
    }


    /**
     * Set only by playTrack. Before the first play, the player button starts track 0; after it,
     * the button toggles the panel, and only for listen groups.
     */
    private boolean playPending;
    /**
     * The button is made visible and opaque only for listen groups; otherwise it keeps its layout
     * state.
     */
    private void initPlayer() {
        playerButton = (ImageView) findView(R.id.task_review_list_player);
        if (bookTask.isListen()) {
            playerButton.setVisibility(View.VISIBLE);
            playerButton.setAlpha(1f);
        }

        playerContainer = (ViewGroup) findView(R.id.lesson_list_player_container);

        playerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playPending) {
                    if(bookTask.isListen()) {
                        if (playerContainer.getVisibility() != View.VISIBLE) {
                            showPlayer(bookTask, true);
                        } else {
                            hidePlayer();
                        }
                    }
                } else {
                    playTrack(0);
                }
            }
        });
    }

    /**
     * Checks run in order, and the first that handles the tap returns. ClickUtils drops invalid
     * clicks, TaskOpener.interceptOpen may consume the tap, ignored tasks do nothing, activity
     * tasks open as custom tasks, and a story practice with a valid answer and a content id opens
     * the teacher review.
     */
    private void initCoverClick() {
        coverImage.setOnClickListener((view) -> {
            if (!ClickUtils.isValidClick())
                return;
            if (TaskOpener.interceptOpen(getActivity(), task, (isOnline) -> onStatusChanged(isOnline)))
                return;
            if (task instanceof BVIgnoredTask)
                return;
            if (task instanceof BVActivityTask) {
                TaskOpener.openCustomTask(getActivity(), task, (requestCode, intent) -> onTaskResult(requestCode, intent));
                return;
            }

            //看看老师是否评阅了
            if (task instanceof BVStoryPractiseTask) {
                BVStoryPractiseTask practise = (BVStoryPractiseTask) task;
                TaskElement mTaskElement = (TaskElement) practise.getElement();
                if (practise.isAnswerValid() && !TextUtils.isEmpty(mTaskElement.answer.contentId)) {
                    //老师评阅
                    practise.getElement().isPractiseHomework = true;
                    CustomeHomeworkReviewActivity.start(getActivity(), AppConfig.AppSession.currentUser.toSUser(), practise.getElement(), mTaskElement.assignmentId, true, (requestCode, data) -> onReviewClosed(requestCode, data), true, null, null);
                    return;
                }
            }
            // There is no return here, so a listen-type task toggles the panel and then also
            // reaches the show-type branch below.
            if (task.getTaskType() == eTaskType.listen) {
                //显示播放器
                if (playerContainer.getVisibility() != View.VISIBLE) {
                    showPlayer(bookTask, true);
                } else {
                    hidePlayer();
                }
            }
            // Audio-less tasks open the viewer when they have video, or else show a toast. Tasks
            // with audio play from index 0 when they have no ID, and otherwise play by lesson id.
            if (task.defaultShowType() == eBVShowType.Listen) {
                //听力连续播放
                if (!task.hasAudio()) {
                    boolean hasVideo = task.hasVideo();
                    if (hasVideo) {
                        TaskOpener.openTask(getActivity(), task, null, false, true, (requestCode, data) -> onListenDone(requestCode, data), (status) -> onPlayerToggled(status));
                    } else {
                        showToast(i.c(R.string.message_tst_the_type_does_not_support_grinding_ears));
                    }
                } else {
                    if (task.getID() == null) {
                        playTrack(0);
                    } else {
                        playLesson(task.getLessonId());
                    }
                }
            } else {
                TaskOpener.openTask(getActivity(), task, null, false, true, (requestCode, data) -> onReviewDone(requestCode, data), (status) -> onSheetToggled(status));
            }
        });
    }

    private static void onReviewDone(int requestCode, Intent data) {
    }

    private static void onListenDone(int requestCode, Intent data) {
    }
    /**
     * Sets playPending first, so later button taps toggle the panel. It creates the controller
     * hidden (show false) when needed and plays the index only if the controller accepts it.
     */
    private void playTrack(int position) {
        playPending = true;

        if (musicPlayer == null) {
            //延迟初始化
            showPlayer(bookTask, false);
        }
        if(musicPlayer.canPlayIndex(position)) {
            musicPlayer.playIndex(position);
        }

    }

    /**
     * Same lazy creation as playTrack but plays by lesson id, and it leaves playPending unchanged.
     */
    private void playLesson(String lessonId) {

        if (musicPlayer == null) {
            //延迟初始化
            showPlayer(bookTask, false);
        }
        if(musicPlayer.canPlayLesson(lessonId)) {
            musicPlayer.playLesson(lessonId);
        }

    }
    private static void onSheetToggled(boolean status) {
    }
    private static void onPlayerToggled(boolean status) {
    }

    private static void onReviewClosed(int requestCode, Intent data) {
    }


    private static void onTaskResult(int requestCode, Intent data) {
    }

    private static void onStatusChanged(boolean status){
    }

    /**
     * The first call builds the controller tied to playerButton, with hidePlayer as its close
     * action. It attaches the controller, hides its playlist, routes track changes to
     * recordPlayPosition, binds it to the lifecycle and sets `list` as the source. Later calls
     * only change the container's visibility and do not apply a new `list`.
     */
    private void showPlayer(BookViewSource list, boolean show) {
        if (musicPlayer == null) {
            musicPlayer = new MusicPlayerController(getActivity(), playerButton, true, () -> hidePlayer(), MusicPlayerPlaylistView.ESpeedPosition.BOTTOM);
            musicPlayer.attachTo(playerContainer);
            musicPlayer.setShowPlaylist(false);
            if (audioPlaylist == null) {
                audioPlaylist = new BVAudioPlaylist(activity, (position) -> onLessonSelected(position));
            }
            musicPlayer.setOnTrackChangedListener((position) -> recordPlayPosition(list, position));
            musicPlayer.setConfig(new PlaylistConfig(true));
            musicPlayer.setPlaylist(audioPlaylist);

            musicPlayer.bindLifecycle(activity);
            audioPlaylist.setSource(list);
        }
        playerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static void onLessonSelected(int position) {
    }

    /**
     * Play records keyed by buildPositionKey; 20 is only the starting capacity.
     */
    private HashMap<String, TaskViewActivity.PlayRecord> lessonPositions = new HashMap<>(20);

    /**
     * Reads the stored count and saves a record with the lesson id at that position, `page`, and
     * count + 1, but only when logged in. Example: the first change to position 0 reads 0 and
     * stores 1; the next reads 1 and stores 2.
     */
    private void recordPlayPosition(BookViewSource taskGroup, int position) {
        int time = getAttemptCount(position, bookTask.getTaskType());
        if (AppConfig.AppSession.isLoggedIn()) {
            lessonPositions.put(buildPositionKey(position, bookTask.getTaskType()), new TaskViewActivity.PlayRecord(taskGroup.getItem(position).getLessonId(), page, ++time));
        }
    }

    private void hidePlayer() {
        playerContainer.setVisibility(View.GONE);
    }

    /**
     * Gives 0 when no record exists for the key, or else the stored playCount.
     */
    private int getAttemptCount(int position, eTaskType taskType) {
        return lessonPositions.get(buildPositionKey(position, taskType)) == null ? 0 : lessonPositions.get(buildPositionKey(position, taskType)).playCount;
    }

    /**
     * Joins page, "|", position and the task type's string form; for example, page 1 and position
     * 0 give "1|0" followed by the type.
     */
    private String buildPositionKey(int position, eTaskType taskType) {
        return page + "|" + position + taskType;
    }

    private void initViews() {
        initHeader();
        initList();
        initEmptyView();
    }

    /**
     * The today and AI buttons are always hidden here. The two remaining buttons call urge and
     * check.
     */
    private void initBottomBar() {
        boolean isVisible = (RolePermissions.canManageClass() || AppConfig.AppSession.isCurrentUser(fromUserSource));
        findView(R.id.ll_bottom).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        Button todayBtn = (Button) findView(R.id.btn_today);
        commentButton = (Button) findView(R.id.btn_yjdc);
        checkButton = (Button) findView(R.id.btn_yjjc);
        aiButton = (Button) findView(R.id.btn_aidp);
        aiButton.setVisibility(View.GONE);
        todayBtn.setVisibility(View.GONE);
        commentButton.setOnClickListener(this::onCommentClick);
        checkButton.setOnClickListener(this::onCheckClick);
    }

    /**
     * Loading stays shown until onCommentResult hides it.
     */
    private void onCommentClick(View view) {
        showLoading();
        CourseService.homeworkService.urgeAll(shareSettingId, (response, exception) -> onCommentResult(response, exception));
    }

    /**
     * On success the button is switched to its urged state, and event 119 goes to homeworkEvent
     * for other listeners.
     */
    private void onCommentResult(BaseResponse response, Exception exception) {
        hideLoading();
        if (ResponseChecker2.check(response, exception, i.c(R.string.button_yjdc))) {
            updateCommentButton(true);
            AppConfig.DisplayConfig.homeworkEvent.post(119);
        }
    }

    /**
     * Refuses when the end date is 7 or more days past: ending 7 days ago gives -7 and is blocked,
     * while 6 days ago gives -6 and goes ahead. It needs a loaded response to read endDate.
     */
    private void onCheckClick(View view) {
        if (DateUtils.shared.daysFromToday(response.endDate) <= -7) {
            showToast(i.c(R.string.message_tst_seven_day_of_homework_overdue));
            getActivity().hideLoading();
            return;
        }
        showLoading();
        CourseService.homeworkService.checkAll(shareSettingId, (response, exception) -> onCheckResult(response, exception));
    }

    /**
     * On success it sets dataChanged before refreshing, so the onPageLoaded that follows puts the
     * updated element into the result.
     */
    private void onCheckResult(BaseResponse response, Exception exception) {
        hideLoading();
        if (ResponseChecker2.check(response, exception, i.c(R.string.button_yjjc))) {
            showToast(i.c(R.string.message_new_job_has_been_check));
            dataChanged = true;
            loadHelper.refresh();
            AppConfig.DisplayConfig.homeworkEvent.post(119);
        }
    }

    int index = 0;

    /**
     * The adapter gets the shared `assignments` list and a callback that reloads. Refresh and load
     * more both call loadPage with the helper's current pageIndex and pageSize, and
     * applyAssignments tells them apart through loadHelper.isLoadMore.
     */
    private void initList() {
        RecyclerView rvHomework = (RecyclerView) findView(R.id.rv_homework);
        SmartRefreshLayout srlHomework = (SmartRefreshLayout) findView(R.id.srl_homework);
        assignments = new ArrayList<>();
        adapter = new CheckSingleHomeworkAdapter(assignments, (requestCode, data) -> reloadList(requestCode, data));
        adapter.setSupportLateTask(element.hasSupportLateTask);
        rvHomework.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomework.addItemDecoration(new LSDividerItemDecoration(LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.list_cell_divider_height), 0));
        rvHomework.setAdapter(adapter);


        loadHelper = new RefreshHelper<>(srlHomework, new RefreshHelper.RefreshListener() {
            @Override
            public void onRefresh(j refreshLayout) {
                loadPage(loadHelper.pageIndex, loadHelper.pageSize);
            }

            @Override
            public void onLoadMore(j refreshLayout) {
                loadPage(loadHelper.pageIndex, loadHelper.pageSize);
            }
        });
    }

    /**
     * Ignores requestCode and data and always reloads through loadHelper.refresh.
     */
    private void reloadList(int requestCode, Intent data) {
        loadHelper.refresh();
    }

    /**
     * Only ever 1 in this class; it goes into play-record keys and records, not into loadPage.
     */
    private int page = 1;
    /**
     * Parallel to statusLabels: the key at an index is sent as the filter for the label at the
     * same index, so both arrays must keep the same length and order.
     */
    private final String[] statusKeys = {"all", "no_start", "done", "redo", "no_comment", "comment"};
    private final String[] statusLabels = {i.c(R.string.description_q_bu), i.c(R.string.description_wtj), i.c(R.string.description_djc), i.c(R.string.description_dcz), i.c(R.string.description_ddp), i.c(R.string.description_ydp)};

    /**
     * The shorter parallel pair used for listen, read and lecture tasks; the same index rule
     * applies.
     */
    private final String[] checkStatusKeys = {"all", "no_start", "done", "check"};
    private final String[] checkStatusLabels = {i.c(R.string.description_q_bu), i.c(R.string.description_wtj), i.c(R.string.description_djc), i.c(R.string.description_yjc)};


    /**
     * Sent to getAssignments on each load. filterIndex keeps the chosen row so the menu can show
     * it selected; only onSortSelected changes either.
     */
    private String filterKey = "all";
    private int filterIndex = 0;

    /**
     * Four columns with weights 2, 1, 2 and 1. Only the status column can be clicked, and it opens
     * the filter menu.
     */
    private void initHeader() {
        headerView = (BaseHeaderView) findView(R.id.header_ablist);
        addHeaderItem(i.c(R.string.title_x_yuan), 2);
        addHeaderItemWithListener(i.c(R.string.description_z_tai), 1, this::onSortClick);
        addHeaderItem(i.c(R.string.description_tjsj), 2f);
        addHeaderItem(i.c(R.string.description_c_zuo_cao), 1f);
    }

    /**
     * Marks the header expanded before showing the menu; dismissing or choosing an item collapses
     * it again.
     */
    private void onSortClick(View view) {
        PopupUtils.setExpanded(true, view);
        showSortMenu(view);
    }

    /**
     * If the end date is not before today, the label depends on canProgress and !canProgress is
     * passed as the last style flag. Once the end date has passed, the button shows the default
     * label and is disabled. It reads this.response, so it needs a loaded page.
     */
    public void updateCommentButton(boolean canProgress) {
        if (!DateUtils.shared.isBeforeToday(this.response.endDate)) {
            commentButton.setText(i.c(canProgress ? R.string.button_jrydc : R.string.button_yjdc));
            BookItemViewUtil.setButtonStyle(commentButton, R.drawable.ls_bottom_button_bg, R.color.white, !canProgress);
        } else {
            commentButton.setText(i.c(R.string.button_yjdc));
            BookItemViewUtil.setButtonEnabled(commentButton, false);
        }
    }


    /**
     * Filters by filterKey and the task start date. size is passed on so finishLoad can judge the
     * page.
     */
    private void loadPage(int page, final int size) {
        CourseService.homeworkService.getAssignments(shareSettingId, filterKey, element.task.startDate, page, size, (response, exception) -> this.onPageLoaded(size, response, exception));
    }

    /**
     * Any failed load, load more included, finishes the activity. On success the response is
     * stored before bindHeader and applyAssignments read it, and the result is set again on each
     * load after a check, so the caller gets the latest counts.
     */
    private void onPageLoaded(int size, AssignmentsResponse response, Exception exception) {
        if (ResponseChecker2.check(response, exception, i.c(R.string.button_rwxq))) {
            this.response = response;

            bindHeader();
            applyAssignments(size);

            if (dataChanged) {
                Intent intent = new Intent();
                element.updataCheckData(this.response.element);
                HashUtil.putExtra(intent, element);
                setResult(RESULT_OK, intent);
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Replaces the list on refresh and appends on load more, then hands the same list back to the
     * adapter.
     */
    private void applyAssignments(int size) {
        if (!loadHelper.isLoadMore)
            assignments.clear();

        if (response.assignments != null)
            assignments.addAll(response.assignments);

        // Reports no more data when the page came back null or empty.
        loadHelper.finishLoad(true, response.assignments == null || response.assignments.size() <= 0, size);
        adapter.setNewData(assignments);
        updateEmptyState();
    }

    private void bindHeader() {
        if (!headerBound) {
            headerBound = true;
            titleText.setText(this.response.element.title);
            if(TextUtils.isEmpty(this.response.element.task.snapShotUrl)) {
                AppConfig.ImageLoader.loadDefault(null, coverImage, false, eTaskType.getDefaultImageId(element.task.taskType), null);
            } else {
                AppConfig.ImageLoader.loadUrl(this.response.element.task.snapShotUrl, coverImage, !task.isDownloaded());
            }
            // A value of 0 hides the time-limit text; any other value is formatted into it.
            int dayDiff = dayDiff(this.response.startDate, this.response.endDate);
            if (dayDiff == 0) {
                timeLimitText.setVisibility(View.INVISIBLE);
            } else {
                timeLimitText.setVisibility(View.VISIBLE);
                timeLimitText.setText(String.format(i.c(R.string.description_tnwc_enq_s), dayDiff));
            }
            taskTitleText.setText(this.response.element.task.title);
            labelText.setText(eTaskType.getTypeName(this.response.element.task.taskType));
        }
        // Rendered as "label:\t\tanswered/total", for example 3/10.
        commitNumText.setText(i.c(R.string.button_submit) + ":\t\t" + this.response.element.answerNum + "/" + this.response.element.answerTotal);
        // Tasks that are only checked show check counts; others show review counts.
        if (this.response.element.onlyCheck()) {
            commentNumText.setText(i.c(R.string.button_j_cha) + ":\t\t" + this.response.element.checkNum + "/" + this.response.element.checkTotal);
        } else {
            commentNumText.setText(i.c(R.string.button_d_ping) + ":\t\t" + this.response.element.commentNum + "/" + this.response.element.commentTotal);
        }
        // True only when urgeWorkcellDate is non-empty and not before today, which means it was
        // urged today or later.
        boolean isUrgeWorkcellDate = this.response.element.urgeWorkcellDate != null && !TextUtils.isEmpty(this.response.element.urgeWorkcellDate) && !DateUtils.shared.isBeforeToday(this.response.element.urgeWorkcellDate);
        updateCommentButton(isUrgeWorkcellDate);
    }

    /**
     * Returns -1 when there is no end date, and 0 when DateUtils.isWithin(from, to) is false.
     * Otherwise it returns the days from now to the end plus one: if daysBetween gives 2, the
     * result is 3.
     */
    public int dayDiff(String from, String to) {
        if (TextUtils.isEmpty(to))
            return -1;
        if (!DateUtils.shared.isWithin(from, to)) {
            return 0;
        } else {
            return DateUtils.shared.daysBetween(DateUtils.shared.now(), to) + 1;
        }
    }


    /**
     * An empty list shows the placeholder and hides the urge and check buttons.
     */
    private void updateEmptyState() {
        if (assignments != null && assignments.size() > 0) {
            noContentGroup.setVisibility(View.GONE);
            setButtonsVisible(true);
        } else {
            noContentGroup.setVisibility(View.VISIBLE);
            setButtonsVisible(false);
        }
    }

    /**
     * The AI button stays hidden whatever visible is.
     */
    private void setButtonsVisible(boolean visible) {
        commentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        checkButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        aiButton.setVisibility(View.GONE);
    }

    private void initHeaderViews(){
        titleText = (TextView) findView(R.id.tv_homework_title);
        coverImage = (RoundImageView) findView(R.id.iv_homework_cover);
        timeLimitText = (TextView) findView(R.id.tv_homework_time_limit);
        taskTitleText = (TextView) findView(R.id.tv_task_title);
        commitNumText = (TextView) findView(R.id.tv_commit_num);
        commentNumText = (TextView) findView(R.id.tv_comment_num);
        labelText = (TextView) findView(R.id.tv_homework_label);
    }

    private void initEmptyView(){
        noContentGroup = (Group) findView(R.id.group_no_content);
        ImageView imgNoContent = (ImageView) findView(R.id.img_no_content);
        TextView tvNoContent = (TextView) findView(R.id.tv_no_content);
        imgNoContent.setImageDrawable(i.b(R.drawable.ls_default_homework_icon));
        tvNoContent.setText(i.c(R.string.description_dqbjzwxy));
    }

    /**
     * Listen, read and lecture tasks get the four check filters, and any other or null type gets
     * the six status filters. Each item captures a copy of the loop index, because a lambda cannot
     * capture the changing loop variable. The saved selection is applied after show.
     */
    private void showSortMenu(View view) {
        String[] keys, labels;
        if (taskType != null) {
            if (taskType == eTaskType.listen || taskType == eTaskType.read || taskType == eTaskType.lecture) {
                keys = checkStatusKeys;
                labels = checkStatusLabels;
            } else {
                keys = statusKeys;
                labels = statusLabels;
            }
        } else {
            keys = statusKeys;
            labels = statusLabels;
        }
        LSSheetMenuPopup.Builder menu = new LSSheetMenuPopup.Builder();
        for (int position0 = 0; position0 < labels.length; position0++) {
            int position = position0;
            menu.addItem(labels[position0], (itemView) -> onSortSelected(keys, position, itemView));
        }
        menu.setOnDismissListener(() -> dismissSortMenu(view));
        menu.setStyle(LSSheetMenu.Style.itemStyle);
        menu.setWidth(180);
        menu.show(getActivity(), view);
        menu.setSelectedIndex(filterIndex);
    }

    /**
     * Collapses the header, stores the key and index, then reloads so the list matches the new
     * filter.
     */
    private void onSortSelected(String[] keys, int position, View view) {
        PopupUtils.setExpanded(false, view);
        filterKey = keys[position];
        filterIndex = position;
        loadHelper.refresh();
    }

    private static void dismissSortMenu(View view) {
        PopupUtils.setExpanded(false, view);
    }

    /**
     * 添加一个不可点击的header
     */
    public void addHeaderItem(String text, float weight) {
        headerView.addColumn(text, weight, 0, 0);
    }

    /**
     * Like addHeaderItem, but the column also gets the click listener.
     */
    public void addHeaderItemWithListener(String text, float weight, View.OnClickListener listener) {
        headerView.addClickableColumn(text, weight, 0, 0, listener);
    }

}
