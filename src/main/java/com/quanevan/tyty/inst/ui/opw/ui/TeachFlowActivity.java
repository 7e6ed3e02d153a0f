/*
 * Runs a lesson-teaching screen. It reads launch extras, looks up the lesson data in
 * LectureDataManager, builds the main Subview and prepares the board controller, then builds
 * picture pages on a background thread and hands them to the main step on the UI thread. Side
 * views (page, teacher book, student book, vocabulary, whiteboard) share one container, are
 * collected in visibleSteps and stacked in stepStack, so Back returns through them before asking
 * to exit. Tool menu callbacks apply each pen, eraser or colour change to the board controller,
 * the main step and any side step in front. pageState and board page events drive the bottom menu
 * counter and buttons.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.RelatedLesson;
import com.quanevan.service.media.model.RelatedLessonResponse;
import com.quanevan.service.media.model.eContentRelationType;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.account.AccountState;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.customView.drawable.RoundCornerDrawable;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.common.model.audio.AudioInfo;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerListener;
import com.quanevan.tyty.common.model.bookview.book.Lesson;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.common.tools.ToolUtils;
import com.quanevan.tyty.common.ui.NameFormatUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.courselist.editLecturebook.ShowBooksParameter;
import com.quanevan.tyty.inst.ui.live.helper.LiveHelper;
import com.quanevan.tyty.inst.ui.live.helper.LiveState;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.opw.beans.StepInfo;
import com.quanevan.tyty.inst.ui.opw.beans.StepStack;
import com.quanevan.tyty.inst.ui.opw.items.LectureDataManager;
import com.quanevan.tyty.inst.ui.opw.items.ToolsMenuHelper;
import com.quanevan.tyty.inst.ui.opw.ui.producttionshow.ProductionShowActivity;
import com.quanevan.tyty.inst.ui.opw.ui.step.AgcPicAudio;
import com.quanevan.tyty.inst.ui.opw.ui.step.LessonTool;
import com.quanevan.tyty.inst.ui.opw.ui.step.PicAudioStep;
import com.quanevan.tyty.inst.ui.opw.ui.step.PaintStep;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHost;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepSubview;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepView;
import com.quanevan.tyty.inst.ui.opw.ui.step.ToolStep;
import com.quanevan.tyty.inst.ui.opw.whiteboard.TxWhiteBoardHelper;
import com.quanevan.tyty.inst.ui.opw.whiteboard.WhiteBoardController;
import com.quanevan.tyty.inst.ui.select.media.iListener.SelectType;
import com.tencent.teduboard.TEduBoardController;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The getters near the end return this activity itself as StepHost, LessonTool and
 * Subview.PageListener. Subviews therefore call back into it for step changes, tool state and menu
 * expansion.
 */
public class TeachFlowActivity extends BaseActivity implements LessonHost, PlayerCallback {

    /**
     * onBackPressed calls performClick on this view, so the hardware Back key and the header
     * button both run onBackClicked.
     */
    private ColorFiltImageView backButton;

    /**
     * When true, createBottomMenu changes the menu label, and a bottom menu click opens the
     * lecture-book editor and finishes instead of showing the lesson flow menu.
     */
    private boolean isOffline;
    /**
     * Read from the launch intent. It only decides whether the related-lesson panel on the right
     * is shown, whatever the lesson contains.
     */
    private boolean hasRelated;

    /**
     * Starts the screen for a course with no lecture, not offline and with no related panel.
     */
    public static void startActivity(final BaseActivity parent, String courseId, boolean isShowStudent) {
        startActivityWithLecture(parent, courseId, isShowStudent, false, false, null);
    }

    /**
     * The extra keys here must match the ones read in onCreate. With a null lecture, lecture_id,
     * course_lecture and sourceCourseId are not put. Those fields then stay null, and
     * shouldShowProductionShow returns false because lectureId is empty.
     */
    public static void startActivityWithLecture(final BaseActivity parent, String courseId, boolean isShowStudent, boolean isOffline, boolean hasRelated, SLecture lecture) {
        Intent intent = new Intent(parent, TeachFlowActivity.class);
        intent.putExtra("course_id", courseId);
        if (lecture != null){
            intent.putExtra("lecture_id", String.valueOf(lecture.id));
            intent.putExtra("course_lecture", lecture);
            intent.putExtra("sourceCourseId", lecture.sourceCourseId);
        }
        intent.putExtra("is_show_student", isShowStudent);
        intent.putExtra("has_related", hasRelated);
        intent.putExtra("is_offline", isOffline);
        parent.startActivity(intent);
    }

    /**
     * Delegates to CourseOpener; it does not start this activity by itself.
     */
    public static void openCourse(Context context, String courseId, String contentId, String cardPageId, boolean isCourse) {
        CourseOpener.open(context, courseId, contentId, cardPageId, isCourse);
    }

    /**
     * courseId picks the lesson data when no content id and type are given. sourceCourseId is only
     * passed on to ProductionShowActivity.
     */
    public String courseId, sourceCourseId;
    /**
     * contentId and contentType come from the optional extra_data map. When both are set they take
     * priority over courseId in the data lookup.
     */
    private String contentId;
    private eContentType contentType;
    private boolean isShowStudent;

    private String lectureId;
    private SLecture lecture;

    /**
     * mainStep holds the main lesson in lessonContainer and is never added to visibleSteps.
     * currentStep is the side step in front; null means the main step is showing, and undo, redo
     * and the page tool then go to mainStep.
     */
    private Subview mainStep, currentStep;
    /**
     * Holds every side Subview once it has been created lazily. switchToStep shows one of them and
     * hides the rest, clearDrawingMode redraws them all, and onLeave destroys them all. As a
     * HashSet it has no order.
     */
    private final HashSet<Subview> visibleSteps = new HashSet<>();
    /**
     * Navigation history for Back. Its bottom entry is mainStep, or whiteBoardStep when a prepared
     * lecture opens on the whiteboard. A size of one makes Back ask to exit instead of popping.
     */
    private final StepStack<Subview> stepStack = new StepStack<>();

    /**
     * lessonContainer holds the main step and subviewContainer holds every side step, so side
     * steps are shown by toggling visibility and the main step stays attached.
     */
    private FrameLayout lessonContainer;
    private FrameLayout subviewContainer;

    private View headerView;
    private CommonMenu bottomMenu;

    /**
     * Assigned once in onCreate, and only when the lookup returned data; otherwise the activity
     * finishes before this field is set.
     */
    private CourseLessonInfo lectureData;
    /**
     * Set by the tools menu draw-mode toggle, reported through isDrawingMode, and cleared by
     * clearDrawingMode when the pen is chosen.
     */
    private boolean isDrawing;
    private LessonFlowMenu lessonFlowMenu;

    /**
     * Keeps the counter and the button flags so refreshPageControls can restore the bottom menu
     * after returning to the main step.
     */
    private PageState pageState;

    private ShareDialog shareDialog;
    private ToolsMenuHelper toolsMenu;
    private LiveHelper liveHelper;
    private RelatedLessonHelper relatedLessonHelper;

    /**
     * Last player status seen; null until the first callback, so the first status always reaches
     * the tools menu.
     */
    private ePlayerStatus playerStatus;
    /**
     * True while the bottom menu is slid out. switchToStep and refreshPageControls collapse the
     * menu whenever this is set.
     */
    private boolean isMenuExpanded;
    /**
     * showAnimator slides the bottom menu and hideAnimator moves the header up. Both are built
     * lazily in prepareSlideAnimators on first use.
     */
    private ObjectAnimator showAnimator, hideAnimator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LSLogUtils.smartClassroom("join 智慧课堂");

        courseId = getIntent().getStringExtra("course_id");
        sourceCourseId = getIntent().getStringExtra("sourceCourseId");
        // extra_data is optional and its cast is unchecked. When it is absent, contentId and
        // contentType stay null and the lookup falls back to courseId.
        HashMap<String, Object> extraData = (HashMap<String, Object>) getIntent().getSerializableExtra("extra_data");
        if (extraData != null) {
            contentId = (String) extraData.get("content_id");
            contentType = (eContentType) extraData.get("content_type");
        }
        isShowStudent = getIntent().getBooleanExtra("is_show_student", false);
        isOffline = getIntent().getBooleanExtra("is_offline", false);
        hasRelated = getIntent().getBooleanExtra("has_related",false);
        // lecture stays null when this extra is missing. An offline bottom menu click then just
        // finishes.
        if (getIntent().getSerializableExtra("course_lecture") != null){
            lecture = (SLecture) getIntent().getSerializableExtra("course_lecture");
        }
        lectureId = getIntent().getStringExtra("lecture_id");


        setContentView(R.layout.course_activity_teach_flow);
        // Defaults to true. When false, no tools menu is created and toolsMenu stays null, which
        // is why so many toolsMenu calls below check for null.
        boolean hasWhiteboardTool = getIntent().getBooleanExtra("hasWhiteBoardTool", true);

        //菜单
        menuType = getIntent().getIntExtra("MenuType", 0);
        // menuType, read on the line above, and isOffline, read earlier, must both be set before
        // this call, because they choose the menu class and its label.
        createBottomMenu();

        //header
        subviewContainer = (FrameLayout) findView(R.id.subview_container);
        headerView = findView(R.id.teach_flow_header);
        backButton = (ColorFiltImageView) findView(R.id.teach_flow_back);
        rightContainer =  (AutoLinearLayout) findViewById(R.id.rl_teach_right_container);
        videoContainer =  (AutoRelativeLayout) findViewById(R.id.rl_teach_video);
        relatedContainer =  (AutoRelativeLayout) findViewById(R.id.rl_teach_related);
        examContainer =  (AutoRelativeLayout) findViewById(R.id.rl_teach_exam);
        solid.ren.skinlibrary.b.i.a(backButton, R.drawable.btn_opw_back_img);
        backButton.setOnClickListener(this::onBackClicked);
        Drawable titleBackgroundDrawable = RoundCornerDrawable.create(R.color.ls_color_course_title_bg_gary, 338, 43, 21);
        TextView textView = (TextView) findView(R.id.teach_flow_title);
        textView.setBackground(titleBackgroundDrawable);
        // onComplete forwards to onStop, and both bodies are empty. The listener is handed to
        // subviews through getAudioPlayerListener.
        audioPlayerListener = new AudioPlayerListener() {

            @Override
            public void onPlay() {

            }

            @Override
            public void onComplete() {
                onStop();
            }

            @Override
            public void onStop() {

            }
        };

        lessonContainer = (FrameLayout) findView(R.id.teach_flow_container);

        // The board controller holds the current tool type, line colour, paint type and eraser
        // size. switchToStep, popStep and onStepChanged copy these into steps. It must exist
        // before withPptCheck calls initBoard.
        pageDataManager = new WhiteBoardController(getActivityOrSelf(), hasWhiteboardTool);
        // The bottom menu's own menu click either shows the lesson flow menu or, when offline,
        // opens the lecture-book editor.
        bottomMenu.setOnMenuClickListener(this::onBottomMenuPrevClicked);
        bindBottomMenuClicks();
        // Must run before refreshPageControls and updatePageNumber below, because both write into
        // pageState.
        initPageState();

        CourseLessonInfo data;
        // The lookup prefers content id plus type, then course id. For example, an empty contentId
        // with courseId set takes the course branch, and neither set gives null.
        if (!TextUtils.isEmpty(contentId) && contentType != null) {
            data = LectureDataManager.getInstance().getByContent(contentId, contentType);
        } else if (!TextUtils.isEmpty(courseId)){
            data = LectureDataManager.getInstance().getByCourse(courseId);
        } else {
            data = null;
        }
        // Without data nothing else is built and mainStep stays null. onStop and onLeave check
        // mainStep for null before using it.
        if(data == null){
            LSLogUtils.smartClassroom("LectureDataManager获取的数据为空");
            finish();
            return;
        }
        lectureData = data;



        // Unlike the side steps, the main step gets no bottom menu. Its page counter and buttons
        // are driven by this activity through pageState.
        mainStep = new Subview(getActivityOrSelf(), null, this);
        mainStep.attachTo(lessonContainer);

        // A prepared lecture opens the whiteboard first, making whiteBoardStep the stack bottom;
        // otherwise mainStep is the bottom. toolsMenu is still null here, so switchToStep skips
        // its menu updates, and createToolsMenu enables the whiteboard tool afterwards.
        if (hasPreparedLecture()) {
            showWhiteBoardStep();
        } else {
            stepStack.push(mainStep);
        }

        textView.setText(data.getTitle());
        // toolsMenu does not exist yet at this point, so only the bottom menu is refreshed from
        // pageState.
        refreshPageControls();
        // On the board path, pages load only after initBoard succeeds. A failure is only logged,
        // and the main step is never filled.
        if (lectureData.needsWhiteBoard()) {
            withPptCheck(this::onWhiteBoardLoaded);
        } else {
            loadWhiteBoard();
        }
        if (hasWhiteboardTool) {
            createToolsMenu();
        }
        // Right panels are chosen from the first teacher book only.
        showRightPanels(lectureData);
    }

    /**
     * With no side step in front, Back always asks to exit. With a side step over a single-entry
     * stack, for example a whiteboard opened at start, it also asks. Otherwise it pops one step,
     * and if that step was opened from a right panel the panels come back.
     */
    private void onBackClicked(View v) {
        if (currentStep != null) {
            if (isStepStackSingle()) {
                showExitConfirm();
            } else {
                popStep();
                if (needsBackToPage) {
                    setRightPanelVisibility(View.VISIBLE);
                    needsBackToPage = false;
                }
            }
        } else {
            showExitConfirm();
        }
    }

    /**
     * When offline, this opens the lecture-book editor or just finishes when there is no lecture.
     * When online, it shows the lesson flow menu.
     */
    private void onBottomMenuPrevClicked(View v) {
        if (isOffline) {
            //来源于 离线课程下载，退出。
            if(lecture == null){
                finish();
                return;
            }

            // The group flag is true when the lecture's group is not the default one. The edit
            // flag is true when the user may edit or the lecture already has edited content. In
            // institution mode canEditLecture reads lecture.teacher.
            ShowBooksParameter.edit(getActivityOrSelf(), lecture, !NameFormatUtils.isDefaultGroup(lecture.groupId), canEditLecture() || lecture.hasEditContent);
            finish();
            return;
        }
        // lessonFlowMenu is created in onPagesLoaded, so it exists only once the pages have
        // loaded.
        lessonFlowMenu.show(getActivityOrSelf(), lessonContainer);
    }

    //region 白板
    private TxWhiteBoardHelper pptController;
    private WhiteBoardController pageDataManager;

    /**
     * Completion callback for the withPptCheck call in onCreate.
     */
    private void onWhiteBoardLoaded(boolean isSuccess) {
        if (isSuccess) {
            loadWhiteBoard();
        } else {
            LSLogUtils.smartClassroom("PPTPage初始化白板失败");
        }
    }

    /**
     * Set by openStep. The next Back that pops a step clears it and shows the right panels again.
     */
    private boolean needsBackToPage;
    private AutoLinearLayout rightContainer;
    private AutoRelativeLayout videoContainer, relatedContainer, examContainer;


    //显示右侧视频，附加课和试卷
    private void showRightPanels(CourseLessonInfo info) {
        // The first teacher book is cast to PictureProcedure. A null or empty list, or a null
        // first entry, hides all the panels.
        if (info.getTeacherBooks() != null && info.getTeacherBooks().size() > 0 && info.getTeacherBooks().get(0) != null) {
            showRightPanelsForLesson(((PictureProcedure) info.getTeacherBooks().get(0)).getLesson());
        } else {
            showRightPanels(false, false, false, null);
        }
    }

    /**
     * The video panel shows when the lesson has a video and the exam panel when its exam URL is
     * non-empty. The related panel follows the launch flag hasRelated alone.
     */
    private void showRightPanelsForLesson(final Lesson currentLesson) {
        if (currentLesson != null) {
            boolean showVideo = currentLesson.hasVideo();
            boolean showRelated = hasRelated;
            boolean showExam = !TextUtils.isEmpty(currentLesson.getExamUrl());
            showRightPanels(showVideo, showRelated, showExam, currentLesson);
        } else {
            showRightPanels(false, false, false, null);
        }
    }

    private void showRightPanels(boolean showVideo, boolean showRelated, boolean showExam, final Lesson currentLesson) {
        // When none of the three is wanted, the whole right container is hidden. Otherwise the
        // click listeners are bound again on each call, each capturing this currentLesson.
        if (showVideo || showRelated || showExam) {
            rightContainer.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(showVideo ? View.VISIBLE : View.GONE);
            relatedContainer.setVisibility(showRelated ? View.VISIBLE : View.GONE);
            examContainer.setVisibility(showExam ? View.VISIBLE : View.GONE);

            relatedContainer.setOnClickListener(this::onRelatedClicked);

            videoContainer.setOnClickListener((v) -> {
                onVideoClicked(currentLesson, v);
            });

            examContainer.setOnClickListener(v -> {
                onExamClicked(currentLesson, v);
            });
        } else {
            setRightPanelVisibility(View.GONE);
        }
    }

    private void onRelatedClicked(View v) {
        // openStep action codes: 0 opens a video, 1 related lessons and 2 an exam.
        openStep(1, null, lectureData.getCourseId(), null);
    }

    private void onVideoClicked(Lesson currentLesson, View v) {
        openStep(0, currentLesson.getVideoUrl(), null, null);
    }

    private void onExamClicked(Lesson currentLesson, View v) {
        openStep(2, null, null, currentLesson.getExamUrl());
    }

    /**
     * Any action other than 0 or 1 takes the exam branch. The panels are hidden first, and
     * needsBackToPage makes Back restore them.
     */
    private void openStep(int action, String videoUrl, String courseId, String examUrl) {
        needsBackToPage = true;
        setRightPanelVisibility(View.GONE);

        if (action == 0) {
            showVideoStep(videoUrl);
        } else if (action == 1) {
            showRelatedStep(courseId);
        } else {
            showExamStep(examUrl);
        }
    }

    private void setRightPanelVisibility(int visibility) {
        rightContainer.setVisibility(visibility);
    }

    /**
     * The lesson list loads asynchronously, and the page step is opened in onRelatedLessonsLoaded.
     */
    private void showRelatedStep(String courseId) {
        loadRelatedLessons(courseId);
    }

    /**
     * Writes the URL into the first LessonStep of lectureData, which is the same list the main
     * step uses. It then shows the whole list in the shared page step with an empty view map. The
     * steps list must be non-empty for get(0).
     */
    private void showVideoStep(String videoUrl) {
        List<LessonStep> steps = lectureData.getSteps();
        LessonStep step = steps.get(0);
        step.setVideoUrl(videoUrl);

        ensurePageStep();
        assert pageStep != null;
        pageStep.setSteps(steps, new HashMap<>());
        switchToStep(pageStep);
    }

    /**
     * Same path as showVideoStep, except the exam URL is written into the first step.
     */
    private void showExamStep(String examUrl) {
        List<LessonStep> steps = lectureData.getSteps();
        LessonStep step = steps.get(0);
        step.setExamUrl(examUrl);

        ensurePageStep();
        assert pageStep != null;
        pageStep.setSteps(steps, new HashMap<>());
        switchToStep(pageStep);
    }

    private void loadRelatedLessons(final String courseId) {
        // The relation type is passed as null, and the result arrives in onRelatedLessonsLoaded.
        CourseService.media.getRelatedLessons(courseId, (eContentRelationType) null, this::onRelatedLessonsLoaded);
    }

    /**
     * Continues only when ResponseChecker2.check returns true. Only the first related lesson is
     * used, and its video URL goes into the first lesson step just as in showVideoStep.
     */
    private void onRelatedLessonsLoaded(RelatedLessonResponse response, Exception ex) {
        if (ResponseChecker2.check(getActivityOrSelf(), response, ex, solid.ren.skinlibrary.b.i.c(R.string.message_tst_hqkwxx))) {
            if (response.lessons != null && response.lessons.size() > 0) {
                RelatedLesson lesson = response.lessons.get(0);
                com.b.a.i.a((Object) ("lesson.videoUrl = " + lesson.videoUrl));

                if(relatedLessonHelper == null){
                    relatedLessonHelper = new RelatedLessonHelper(getActivityOrSelf());
                }

                List<LessonStep> steps = lectureData.getSteps();
                LessonStep step = steps.get(0);
                step.setVideoUrl(lesson.videoUrl);

                ensurePageStep();
                assert pageStep != null;
                pageStep.setSteps(steps, new HashMap<>());
                switchToStep(pageStep);
            } else {
                com.b.a.i.a((Object) "没有附加课");
            }
        }
    }

    /**
     * In institution mode, editing is allowed for an admin or for the lecture's own teacher.
     * Otherwise it follows the user's general edit permission.
     */
    private boolean canEditLecture() {
        if (AppConfig.isInstitution()) {
            return AccountState.isAdmin() || AppConfig.user.isMe(lecture.teacher.userId);
        } else {
            return AppConfig.user.hasEditPermission();
        }
    }

    //endregion

    //region 预加载教材图片
    private void loadWhiteBoard() {
        // Page views are built off the UI thread, and the result is posted back with
        // runOnUiThread.
        AppConfig.threads.background.execute(this::loadPagesInBackgroundTask);
    }

    /**
     * Builds one StepSubview per picture procedure, keyed by procedure id. Null views are skipped,
     * and a duplicate id keeps the later view.
     */
    private void loadPagesInBackgroundTask() {
        Map<String, StepSubview> resultMap = new HashMap<>();
        for (int i = 0; i < lectureData.getPictureProcedures().size(); i++) {
            PictureProcedure p = (PictureProcedure) lectureData.getPictureProcedures().get(i);
            StepSubview viewStepPage = mainStep.createStepView(p, this);
            if (viewStepPage != null) {
                resultMap.put(p.getId(), viewStepPage);
            }
        }

        runOnUiThread(() -> onPagesLoaded(resultMap));
    }

    /**
     * Hides side steps, wires the audio callback and fills the main step with the prebuilt views
     * before building the flow menu. A prepared lecture then opens the whiteboard through the
     * tools menu.
     */
    private void onPagesLoaded(Map<String, StepSubview> resultMap) {
        hideAllSteps();
        mainStep.setAudioPlayerCallback((AudioPlayerCallback) this);
        mainStep.initSteps(lectureData.getSteps(), resultMap, true);
        mainStep.setLectureData(lectureData);

        lessonFlowMenu = new LessonFlowMenu(getActivityOrSelf(), lectureData.getModules());
        lessonFlowMenu.setOnItemClickListener(this::onLessonItemClicked);
        // The counter starts at page 1 of the first module's page count. For example, a first
        // module with 12 pages shows "1/12", and no modules shows "1/1".
        updatePageNumber(1, (lectureData.getModules() != null && lectureData.getModules().size() > 0) ? ((CourseLessonInfo.OxfordModuleItem) lectureData.getModules().get(0)).getPageCount() : 1);
        bottomMenu.getPrevButton().setClickable(false);
        refreshPageControls();

        if (lectureData.isPrepared()) {
            toolsMenu.openWhiteBoard();
        }
    }

    /**
     * Choosing an entry in the flow menu moves the main step to that plan and marks the entry as
     * selected.
     */
    private void onLessonItemClicked(LessonFlowMenu.LessonFlowViewHolder holder, int position, CourseLessonInfo.OxfordModuleItem item) {
        mainStep.selectPlan(position);
        lessonFlowMenu.setSelectedPlan(position);
    }
    //endregion

    //region 底部控制按钮
    private void onBottomMenuNextClicked(View v) {
        // Bound to the prev button in bindBottomMenuClicks, so it steps backward.
        goToPreviousPage();
    }

    private void bindBottomMenuClicks() {
        // Prev leads to goToPreviousPage and next to goToNextPage. refreshPageControls calls this
        // again, which replaces whatever listeners the buttons had.
        bottomMenu.getPrevButton().setOnClickListener(this::onBottomMenuNextClicked);
        bottomMenu.getNextButton().setOnClickListener(this::onBottomMenuPageClicked);
    }

    private void onBottomMenuPageClicked(View v) {
        goToNextPage();
    }


    //endregion

    //region 工具按钮
    private AudioPlayerListener audioPlayerListener;
    /**
     * A value of 1 selects PptMenuView in createBottomMenu; any other value gives CommonMenuView.
     */
    private int menuType = 0;

    /**
     * Only the first call creates the state: both buttons visible and not locked.
     */
    private void initPageState() {
        if (pageState == null) {
            pageState = new PageState();
            pageState.nextVisible = true;
            pageState.locked = false;
            pageState.prevVisible = true;
        }
    }

    //修改页数显示
    private void updatePageNumber(int pageNo, int pageCount) {
        // Stores the numbers, then shows them as "pageNo/pageCount"; for example, 3 and 10 give
        // "3/10".
        pageState.pageNo = pageNo;
        pageState.pageCount = pageCount;

        bottomMenu.getPageText().setText(String.format("%d/%d", pageState.pageNo, pageState.pageCount));
    }


    /**
     * For a PPT main step with a loaded board, slides advance within the deck until the last one.
     * For example, in a 5-slide deck, index 2 calls nextPage and index 4 moves to the next step.
     * No upper bound is applied here.
     */
    private void goToNextPage() {
        if (mainStep != null) {
            //白板上一页下一页
            if (mainStep.getOpenType() == eCourseOpenType.ppt && pptController != null) {
                if (pptController.getCurrentPage() != pptController.getPageCount() - 1) {
                    pptController.nextPage();
                    return;
                }
            }

            int index = mainStep.getCurrentIndex() + 1;
            mainStep.goToStep(index);
        }
    }

    /**
     * This mirrors goToNextPage. From slide 0, or for a non-PPT step, it moves to the previous
     * step, and Math.max keeps the index at 0 or above.
     */
    private void goToPreviousPage() {
        if (mainStep != null) {
            //白板上一页下一页
            if (mainStep.getOpenType() == eCourseOpenType.ppt && pptController != null) {
                if (pptController.getCurrentPage() != 0) {
                    pptController.prevPage();
                    return;
                }
            }

            int index = mainStep.getCurrentIndex() - 1;
            mainStep.goToStep(Math.max(index, 0));
        }
    }

    //endregion

    //region 工具菜单 ToolsMenuHelper
    private void createToolsMenu() {
        LinearLayout container = (LinearLayout) findView(R.id.tool_container);
        // ToolsMenuHelper receives this activity both as the context and as the host.
        toolsMenu = new ToolsMenuHelper(this, container, this);
        bindToolsMenuListener();
        toolsMenu.setShowStudent(isShowStudent);
        toolsMenu.setProductionShowVisible(shouldShowProductionShow());
        // post defers the layout refresh until the container has been laid out.
        container.post(this::refreshToolsMenuLayout);
        if (hasPreparedLecture()) {
            toolsMenu.enableWhiteBoard();
        }
    }

    private void refreshToolsMenuLayout() {
        toolsMenu.refreshLayout();
    }

    private boolean shouldShowProductionShow() {
        // All three must hold: a lecture id, the production-show feature enabled, and a large
        // screen.
        return !TextUtils.isEmpty(lectureId) && AppConfig.functions.hasProductionShow() && ToolUtils.isLargeScreen(this);
    }

    private void bindToolsMenuListener() {
        // Each setting change is applied to the board controller, the main step and any side step
        // in front, so the setting stays in effect after switching views.
        toolsMenu.setListener(new ToolsMenuHelper.ToolsListener() {
            @Override
            public void onMouseSelected() {
                pageDataManager.useMouse();
                mainStep.useMouse();
                if (currentStep != null) {
                    currentStep.useMouse();
                }
            }

            @Override
            public void onLineColorChanged(int lineColor) {
                pageDataManager.setLineColor(lineColor);
                mainStep.setLineColor(lineColor);
                if (currentStep != null) {
                    currentStep.setLineColor(lineColor);
                }
            }

            @Override
            public void onPaintTypeChanged(PenManager.ePaintType type) {
                pageDataManager.setPaintType(type);
                mainStep.setPaintType(type);
                if (currentStep != null) {
                    currentStep.setPaintType(type);
                }
            }

            @Override
            public void onEraserSizeChanged(int eraseSize) {
                pageDataManager.setEraserSize(eraseSize);
                mainStep.setEraserSize(eraseSize);
                if (currentStep != null) {
                    currentStep.setEraserSize(eraseSize);
                }
            }

            @Override
            public void onPenSelected() {
                // Choosing the pen ends draw mode first.
                clearDrawingMode();


                pageDataManager.usePen();
                mainStep.usePen();
                if (currentStep != null) {
                    currentStep.usePen();
                }

            }

            @Override
            public void onEraserSelected() {
                pageDataManager.useEraser();
                mainStep.useEraser();
                if (currentStep != null) {
                    currentStep.useEraser();
                }
            }

            @Override
            public void onUndo(boolean isOn) {
                // Undo and redo go to the view in front: the side step when there is one,
                // otherwise the main step.
                if (currentStep == null) {
                    mainStep.undo();
                } else {
                    currentStep.undo();
                }
            }

            @Override
            public void onRedo(boolean isOn) {
                if (currentStep == null) {
                    mainStep.redo();
                } else {
                    currentStep.redo();
                }
            }

            @Override
            public void onDrawModeChanged(boolean isOn) {
                // The flag is recorded, the playing indicator is cleared, and the mouse tool is
                // applied to every target. Then each step that has a step view resets and redraws
                // its drawing.
                TeachFlowActivity.this.isDrawing = isOn;
                toolsMenu.setPlaying(false);
                onMouseSelected();
                if (mainStep != null && mainStep.getStepView() != null) {
                    mainStep.resetDrawing();
                    mainStep.refreshDrawing();
                }
                if (currentStep != null && currentStep.getStepView() != null) {
                    currentStep.resetDrawing();
                    currentStep.refreshDrawing();
                }
            }

            @Override
            public void onPageToolClicked(boolean clickPageTool) {
                // Leaves draw mode first. The page tool is then toggled on the front view's step
                // view, or on its attached view when there is no step view.
                if (TeachFlowActivity.this.isDrawing) {
                    onDrawModeChanged(false);
                }
                if (currentStep == null) {
                    if (mainStep != null) {
                        if (mainStep.getStepView() != null) {
                            mainStep.getStepView().togglePageTool();
                        } else if (mainStep.getAttachedView() != null) {
                            mainStep.getAttachedView().togglePageTool();
                        }
                    }
                } else {
                    if (currentStep.getStepView() != null) {
                        currentStep.getStepView().togglePageTool();
                    } else if (currentStep.getAttachedView() != null) {
                        currentStep.getAttachedView().togglePageTool();
                    }
                }
            }

            @Override
            public void onWhiteBoardToggled(boolean isEnabled) {
                // Turning the whiteboard on pushes its step; turning it off pops the top stack
                // entry.
                if (isEnabled) {
                    showWhiteBoardStep();
                } else {
                    popStep();
                }
            }

            @Override
            public void onShareClicked(boolean isEnabled) {
                // The first click only creates the dialog, and its ready callback hides the side
                // steps and shows it. Later clicks show it directly.
                if (shareDialog == null) {
                    refreshPageControls();
                    shareDialog = new ShareDialog(getActivityOrSelf(), lectureId, this::onShareDialogReady);
                } else {
                    shareDialog.show((View) lessonContainer);
                }
            }

            private void onShareDialogReady(boolean isOpen) {
                hideAllSteps();
                shareDialog.show((View) lessonContainer);
            }

            @Override
            public void onProductionShowClicked() {
                ProductionShowActivity.start(TeachFlowActivity.this, lectureId, sourceCourseId);
            }

            @Override
            public void onMenuOpened(final boolean isOn) {
                // Enables each book tool from the data. For example, with plan index 2 and only
                // two teacher books, the teacher book tool is disabled.
                if (lectureData == null) {
                    return;
                }

                boolean hasStudentBook = lectureData.getStudentBook() != null
                        && lectureData.getStudentBook().getSteps() != null;
                boolean hasVocabulary = lectureData.getVocabulary() != null
                        && lectureData.isVocabularyEnabled();
                boolean hasTeacherBook = mainStep.getPlanIndex() < lectureData.getTeacherBooks().size()
                        && lectureData.getTeacherBooks().get(mainStep.getPlanIndex()) != null
                        && ((PictureProcedure) lectureData.getTeacherBooks().get(mainStep.getPlanIndex())).getSteps() != null;

                toolsMenu.setStudentBookEnabled(hasStudentBook);
                toolsMenu.setTeacherBookEnabled(hasTeacherBook);
                toolsMenu.setVocabularyEnabled(hasVocabulary);
            }

            @Override
            public void onTeacherBookClicked() {
                showTeacherBook();
            }

            @Override
            public void onStudentBookClicked() {
                showStudentBook();
            }

            @Override
            public void onVocabularyClicked() {
                showVocabularyStep();
            }

            @Override
            public void onSelectMediaClicked() {
                // The helper is created once, and the chosen selection is forwarded to
                // onRelatedSelected.
                if(relatedLessonHelper == null){
                    relatedLessonHelper = new RelatedLessonHelper(getActivityOrSelf());
                }
                relatedLessonHelper.show(this::onSelected);
            }

            private void onSelected(RelatedLessonHelper.Selection selection){
                onRelatedSelected(selection);
            }

            @Override
            public void onLiveClicked() {
                // LiveHelper is created on the first click and reused after that.
                if (liveHelper == null) {
                    liveHelper = new LiveHelper(new LiveState(getActivityOrSelf()));
                }
                liveHelper.start();
            }

            @Override
            public void onShowStudentChanged(boolean isOn) {
            }

            @Override
            public void onToolsHidden() {
            }
        });
    }

    private void onRelatedSelected(RelatedLessonHelper.Selection selection){
        // A null selection is ignored. A selection whose first step is PPT waits for the board to
        // initialise; any other selection opens in the page step right away.
        if (selection != null) {
            if (isPptCourse(selection.steps)) {
                refreshPageControls();
                withPptCheck(canUse -> onWhiteBoardInitResult(selection, canUse));
            } else {
                ensurePageStep();
                assert pageStep != null;

                Map<String, StepSubview> attachedView = new HashMap<>(2);
                // Exam selections, and books without pictures, get an empty view map.
                if (selection.selectType != SelectType.Exam && selection.book != null && selection.book.getPictures() != null) {
                    AudioInfo info = new AudioInfo();
                    info.setAudio(selection.book.getAudio());
                    info.setTimes(selection.book.getTimes());

                    StepSubview view;
                    // AGC audio items take precedence. Otherwise a picture-audio view is built
                    // over page indexes 0 to the picture count, using the book's audio and times.
                    if (selection.book.getAgcAudioItems() != null && selection.book.getAgcAudioItems().size() > 0) {
                        view = new AgcPicAudio(pageStep.getHostActivity(), selection.book.getAgcAudioItems(), this);
                    } else {
                        view = new PicAudioStep(pageStep.getHostActivity(), 0, selection.book.getPictures().size(), info, selection.book.getPagePointReads(), this);
                    }

                    for (int i = 0; i < selection.book.getPictures().size(); i++) {
                        attachedView.put(null, view);
                    }
                }
                pageStep.setSteps(selection.steps, attachedView);
                switchToStep(pageStep);
            }
        }
    }

    /**
     * Side steps are hidden before the result is applied. On failure pageStep is cleared, so the
     * next ensurePageStep builds a new one.
     */
    private void onWhiteBoardInitResult(RelatedLessonHelper.Selection selection, boolean isSuccess) {
        hideAllSteps();
        if (isSuccess) {
            ensurePageStep();
            assert pageStep != null;
            pageStep.setSteps(selection.steps, null);
            switchToStep(pageStep);
        } else {
            pageStep = null;
            LSLogUtils.smartClassroom("白板初始化失败");
        }
    }

    /**
     * Created on first use, attached to subviewContainer with the bottom menu, and added to
     * visibleSteps so that switching hides it.
     */
    private void ensurePageStep() {
        if (pageStep == null) {
            pageStep = new Subview(getActivityOrSelf(), bottomMenu, this);
            pageStep.attachTo(subviewContainer);
            visibleSteps.add(pageStep);
        }
    }
    //endregion

    //region 退出绘制模式
    private void clearDrawingMode() {
        // Does nothing unless draw mode is on. Otherwise it deselects drawing in the tools menu
        // and redraws the main step and every side step.
        if (!isDrawing) {
            return;
        }

        isDrawing = false;
        refreshDrawingTools();

        if (mainStep != null) {
            mainStep.refreshDrawing();
        }

        for (Subview repeatView : visibleSteps) {
            if (repeatView != null) {
                repeatView.refreshDrawing();
            }
        }
    }

    private void refreshDrawingTools() {
        if (mainStep != null) {
            mainStep.resetDrawing();
        }
        if (currentStep != null) {
            currentStep.resetDrawing();
        }
        if (toolsMenu != null) {
            toolsMenu.setDrawingSelected(false);
        }
    }
    //endregion

    //region PPT 相关逻辑
    @Override
    protected void onStop() {
        // Stops audio in the main step and the front side step when the activity is no longer
        // visible.
        super.onStop();
        if (mainStep != null) {
            mainStep.stopAudio();
        }
        if (currentStep != null) {
            currentStep.stopAudio();
        }
    }

    private void withPptCheck(CompletionCallback callback) {
        // initBoard runs asynchronously. onPptLoaded stores the controller and then reports the
        // result to the callback.
        pageDataManager.initBoard((isSuccess, controller) -> onPptLoaded(callback, isSuccess, controller));
    }

    //ppt初始化结果
    private void onPptLoaded(CompletionCallback callback, boolean isSuccess, TxWhiteBoardHelper controller) {
        if (isSuccess) {
            // Storing the controller turns on slide paging in goToNextPage and goToPreviousPage,
            // and its page listener drives the counter.
            pptController = controller;
            controller.setOnPageChangedListener(this::onBoardPageChanged);
            callback.onFinish(true);
        } else {
            callback.onFinish(false);
        }
    }

    /**
     * Updates the counter from board page events. Prev is unclickable only on the first slide of
     * the first step, and Next only on the last slide of the last step. pageState keeps the
     * number shown.
     */
    private void onBoardPageChanged(TEduBoardController.TEduBoardFileInfo uploadResult) {
        if (uploadResult != null) {
            // Example: the plan's steps are an image step and a 4-page PPT step whose URL matches
            // the event. At pageIndex 2, countPagesBefore gives 3 plus 1 for the image, which is
            // 4. countPages gives 1 plus 4, which is 5, so the counter shows "4/5".
            int pageNo = countPagesBefore(mainStep.getSteps(), uploadResult, mainStep.getPlanIndex());
            int totalPages = countPages(mainStep.getSteps(), mainStep.getPlanIndex());
            bottomMenu.getPageText().setText(String.format("%d/%d", pageNo, totalPages));
            bottomMenu.getPrevButton().setClickable(!(uploadResult.pageIndex == 0 && mainStep.getCurrentIndex() == 0));
            bottomMenu.getNextButton().setClickable(!(uploadResult.pageIndex + 1 == uploadResult.pageCount && mainStep.getCurrentIndex() == mainStep.getSteps().size() - 1));
            // Kept in step with the counter so refreshPageControls can restore it later.
            pageState.pageNo = pageNo;
            pageState.pageCount = totalPages;
        }
    }

    //当前课件之前的总页数加上当前页
    private int countPagesBefore(List<LessonStep> allLessonSteps, TEduBoardController.TEduBoardFileInfo uploadResult, int pIndex) {
        // Only the current plan's steps are counted. Each step before the first one whose PPT URL
        // equals the event's downloadUrl adds its page count, or 1 for a non-PPT step. When no
        // step matches, every step is added.
        List<LessonStep> lessonStepsOfPlan = filterByPlanIndex(allLessonSteps, pIndex);
        int pageNo = uploadResult.pageIndex + 1;
        for (int i = 0; i < lessonStepsOfPlan.size(); i++) {
            if (lessonStepsOfPlan.get(i).getPptInfo() != null && TextUtils.equals(lessonStepsOfPlan.get(i).getPptInfo().url, uploadResult.downloadUrl)) {
                break;
            }
            if (lessonStepsOfPlan.get(i).getOpenType() == eCourseOpenType.ppt) {
                // PPT steps must carry non-null PptInfo, because their page count is read here.
                pageNo += lessonStepsOfPlan.get(i).getPptInfo().pages;
            } else {
                pageNo += 1;
            }
        }
        return pageNo;
    }

    //所有课件的总页数
    private int countPages(List<LessonStep> lessonStepsOfPlan, int pIndex) {
        // Uses the same counting rule as countPagesBefore: a PPT step adds its pages and any other
        // step adds 1.
        List<LessonStep> lessonSteps = filterByPlanIndex(lessonStepsOfPlan, pIndex);
        int pageNo = 0;
        for (int i = 0; i < lessonSteps.size(); i++) {
            if (lessonSteps.get(i).getOpenType() == eCourseOpenType.ppt) {
                pageNo += lessonSteps.get(i).getPptInfo().pages;
            } else {
                pageNo += 1;
            }
        }
        return pageNo;
    }


    private boolean isPptCourse(List<LessonStep> steps) {
        // Only the first step's open type decides; a null or empty list gives false.
        return steps != null && steps.size() > 0 && steps.get(0).getOpenType() == eCourseOpenType.ppt;
    }

    /**
     * 所有课件列表中，属于当前方案的课件列表
     */
    public List<LessonStep> filterByPlanIndex(List<LessonStep> list, int planIndex) {
        // Works on a copy, so the input list is not changed. Removing from the end keeps the
        // indexes valid. Steps with null StepInfo are kept for every plan; for example, plan 1
        // over plans [0, 1, none, 1] keeps the last three.
        List<LessonStep> listOfPlan = new ArrayList<>(list);
        for (int i = listOfPlan.size() - 1; i >= 0; i--) {
            if (listOfPlan.get(i).getStepInfo() != null && listOfPlan.get(i).getStepInfo().getPlanIndex() != planIndex) {
                listOfPlan.remove(i);
            }
        }
        return listOfPlan;
    }

    //endregion

    //region 老师用书
    private Subview teacherBookStep;

    /**
     * Uses the same teacher-book checks as onMenuOpened. When the step list differs by reference,
     * the page index is reset to 0 and the view is rebuilt; when the same list is already loaded,
     * it is only shown.
     */
    private void showTeacherBook() {
        if (mainStep.getPlanIndex() < lectureData.getTeacherBooks().size() && lectureData.getTeacherBooks().get(mainStep.getPlanIndex()) != null
                && ((PictureProcedure) lectureData.getTeacherBooks().get(mainStep.getPlanIndex())).getSteps() != null) {
            if (teacherBookStep == null) {
                teacherBookStep = new Subview(getActivityOrSelf(), bottomMenu, this);
                teacherBookStep.attachTo(subviewContainer);
                visibleSteps.add(teacherBookStep);
            }
            PictureProcedure procedure = (PictureProcedure) lectureData.getTeacherBooks().get(mainStep.getPlanIndex());
            if (teacherBookStep.getSteps() != procedure.getSteps()) {
                Map<String, StepSubview> resultMap = new HashMap<>();
                procedure.setPageIndex(0);
                resultMap.put(null, teacherBookStep.createStepView(procedure, this));
                teacherBookStep.setSteps(procedure.getSteps(), resultMap);
            }
            switchToStep(teacherBookStep);
        } else {
            LSLogUtils.smartClassroom("没有老师用书");
        }
    }
    //endregion

    //region 学生用书
    private Subview studentBookStep;

    /**
     * Follows the same create-once and compare-by-reference pattern as showTeacherBook, using the
     * lesson's single student book.
     */
    private void showStudentBook() {
        if (lectureData.getStudentBook() != null) {
            if (studentBookStep == null) {
                studentBookStep = new Subview(getActivityOrSelf(), bottomMenu, this);
                studentBookStep.attachTo(subviewContainer);
                visibleSteps.add(studentBookStep);
            }
            PictureProcedure pageProcedure = lectureData.getStudentBook();
            if (pageProcedure.getSteps() != studentBookStep.getSteps()) {
                Map<String, StepSubview> resultMap = new HashMap<>();
                pageProcedure.setPageIndex(0);
                resultMap.put(null, studentBookStep.createStepView(pageProcedure, this));
                studentBookStep.setSteps(lectureData.getStudentBook().getSteps(), resultMap);
            }
            switchToStep(studentBookStep);
        } else {
            LSLogUtils.smartClassroom("没有找到学生用书");
        }
    }
    //endregion

    //region 单词闯关
    private Subview vocabularyStep;

    private void showVocabularyStep() {
        if (lectureData.getVocabulary() != null) {
            if (vocabularyStep == null) {
                vocabularyStep = new Subview(getActivityOrSelf(), bottomMenu, this);
                vocabularyStep.attachTo(subviewContainer);
                visibleSteps.add(vocabularyStep);
            }

            if (vocabularyStep.getSteps() != lectureData.getVocabulary().getSteps()) {
                // Vocabulary steps get no prebuilt views; the map is null.
                vocabularyStep.setSteps(lectureData.getVocabulary().getSteps(), null);
            }
            switchToStep(vocabularyStep);
        } else {
            LSLogUtils.smartClassroom("没有单词闯关");
        }
    }
    //endregion

    //region 白板
    private Subview pageStep, whiteBoardStep;

    /**
     * The whiteboard step is created and loaded only once. Later calls just switch to it.
     */
    private void showWhiteBoardStep() {
        if (lectureData.getWhiteBoard() != null) {
            if (whiteBoardStep == null) {
                whiteBoardStep = new Subview(getActivityOrSelf(), bottomMenu, this);
                whiteBoardStep.attachTo(subviewContainer);
                whiteBoardStep.setSteps(lectureData.getWhiteBoard().getSteps(), null);
                visibleSteps.add(whiteBoardStep);
            }
            switchToStep(whiteBoardStep);
        } else {
            LSLogUtils.smartClassroom("没有白板数据");
        }
    }
    //endregion

    //region 上下步切换
    private void switchToStep(Subview stepView) {
        // The chosen step becomes current and takes the board's line colour. Tool types 0, 1 and 2
        // select mouse, paint and eraser; any other value leaves the selection as it is.
        currentStep = stepView;

        stepView.setLineColor(pageDataManager.getLineColor());
        if (toolsMenu != null) {
            if (stepView.isMediaStep()) {
                toolsMenu.resetMediaTools();
            }

            switch (pageDataManager.getToolType()) {
                case 0:
                    toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Mouse);
                    break;
                case 1:
                    toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Paint);
                    break;
                case 2:
                    toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Eraser);
                    break;
            }
        }

        //白板页直接入栈
        if (stepView == whiteBoardStep) {
            stepStack.push(stepView);
        } else {
            //当前页若非主页或者白板，则出栈
            if (stepStack.peek() != null
                    && stepStack.peek() != mainStep
                    && stepStack.peek() != whiteBoardStep) {
                // Example: with [main, teacherBook], opening studentBook pops teacherBook and
                // gives [main, studentBook], so Back returns to main. With [main, whiteboard]
                // nothing is popped, giving [main, whiteboard, studentBook].
                stepStack.pop();
            }
            stepStack.push(stepView);
            if (toolsMenu != null) {
                toolsMenu.setWhiteBoardSelected(false);
            }
        }
        // Only the chosen step stays visible among the side steps.
        for (BaseSubview es : visibleSteps) {
            if (es == stepView) {
                es.setVisibility(View.VISIBLE);
            } else {
                es.setVisibility(View.GONE);
            }
        }

        if (toolsMenu != null) {
            toolsMenu.setLockEnabled(stepView.isLockEnabled());
            // Draw mode is offered only when the step supports it and opens as photosAndRadio.
            toolsMenu.setDrawModeEnabled(stepView.isDrawModeSupported() && stepView.getOpenType() == eCourseOpenType.photosAndRadio);

            if(stepView.isMouseOnly()){
                toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Mouse);
            }
        }

        if (mainStep != null) {
            // Audio in the main step is stopped whenever a side step is shown.
            mainStep.stopAudio();
        }

        if (isMenuExpanded) {
            collapseMenu();
        }
    }

    /**
     * Hides side steps only, because mainStep is not in the set.
     */
    private void hideAllSteps() {
        for (Subview es : visibleSteps) {
            es.setVisibility(View.GONE);
        }
    }

    private boolean hasPreparedLecture() {
        return lectureData != null && lectureData.isPrepared();
    }

    private boolean isStepStackSingle() {
        return stepStack.size() == 1;
    }

    private void popStep() {
        // The last entry is never popped. Whatever is on top is then shown: mainStep clears
        // currentStep, and any other step becomes currentStep. Hidden side steps also stop their
        // audio. An empty stack finishes the activity.
        if (!isStepStackSingle()) {
            stepStack.pop();
        }
        Subview preStep = stepStack.peek();
        if (preStep != null) {
            if (preStep == mainStep) {
                currentStep = null;

                if (toolsMenu != null) {
                    toolsMenu.setWhiteBoardSelected(false);
                }
            } else {
                currentStep = preStep;
                if (toolsMenu != null) {
                    toolsMenu.setWhiteBoardSelected(preStep == whiteBoardStep);
                }
            }
            for (Subview es : visibleSteps) {
                if (es != currentStep) {
                    es.setVisibility(View.GONE);
                    es.stopAudio();
                } else {
                    es.setVisibility(View.VISIBLE);
                }
            }

            mainStep.setLineColor(pageDataManager.getLineColor());
            // The board's tool type is applied again to the main step. Type 1 makes no call here.
            switch (pageDataManager.getToolType()) {
                case 0:
                    mainStep.useMouse();
                    break;
                case 1:
                    break;
                case 2:
                    mainStep.useEraser();
                    break;
            }
            // A side step with its own page controls refreshes them itself; otherwise the
            // activity's pageState is restored.
            if (currentStep != null && currentStep.hasOwnPageControls()) {
                currentStep.refreshOwnPageControls();
            } else {
                refreshPageControls();
            }
        } else {
            finish();
        }
    }

    /**
     * 页面切换后再刷新操作UI
     */
    private void refreshPageControls() {
        // Reads lock and draw-mode support from the main step. It collapses the menu, restores the
        // counter and the button flags from pageState, and binds prev and next to this activity's
        // handlers again.
        if (toolsMenu != null) {
            toolsMenu.setLockEnabled(mainStep.isLockEnabled());
            toolsMenu.setDrawModeEnabled(mainStep.isDrawModeSupported() && mainStep.getOpenType() == eCourseOpenType.photosAndRadio);
        }

        if (isMenuExpanded) {
            collapseMenu();
        }

        updatePageNumber(pageState.pageNo, pageState.pageCount);
        bottomMenu.getNextButton().setClickable(pageState.nextEnabled);
        bottomMenu.getPrevButton().setClickable(pageState.prevEnabled);
        bottomMenu.setPrevVisible(pageState.prevVisible);
        bottomMenu.setNextVisible(pageState.nextVisible);
        solid.ren.skinlibrary.b.i.a(bottomMenu.getNextButton(), R.drawable.ls_course_step_right);
        bindBottomMenuClicks();
    }
    //endregion

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    protected void onLeave() {
        // Destroys the main step and every side step, then releases LectureDataManager.
        super.onLeave();
        if (mainStep != null) {
            mainStep.destroy();
        }

        for (BaseSubview es : visibleSteps) {
            if (es != null) {
                es.destroy();
            }
        }
        LSLogUtils.smartClassroom("leave 智慧课堂");

        LectureDataManager.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global inTeachFlow flag when the activity is destroyed.
        AppConfig.inTeachFlow = false;
    }

    private void createBottomMenu() {
        // The common menu gets the lecture-books label only when offline.
        if (menuType != 1) {
            bottomMenu = new CommonMenuView(this, (ViewGroup) findView(R.id.lesson_flow_bottom_menu_layout));
            if (isOffline) {
                bottomMenu.setMenuText(solid.ren.skinlibrary.b.i.c(R.string.title_show_lecturebooks_skjc));
            }
        } else {
            bottomMenu = new PptMenuView(this, (ViewGroup) findView(R.id.lesson_flow_bottom_menu_layout));
        }
    }

    @Override
    public void onStepChanged(LessonStep step, StepView stepView) {
        if (toolsMenu != null) {
            if (step.getOpenType() == eCourseOpenType.video || step.getOpenType() == eCourseOpenType.radio) {
                toolsMenu.resetMediaTools();
            }

            toolsMenu.setPlaying(false);
        }

        // When the main step is in front, the counter shows index+1 of count; for example, index 0
        // of 8 shows "1/8". The flow menu then follows the step's plan.
        if (currentStep == null) {
            StepInfo stepInfo = step.getStepInfo();
            updatePageNumber(stepInfo.getIndex() + 1, stepInfo.getCount());
            mainStep.applyPenSettings(pageDataManager.getPaintType(), pageDataManager.getEraserSize(), pageDataManager.getLineColor());
            if (lessonFlowMenu != null && step.getStepInfo().getPlanIndex() != lessonFlowMenu.getSelectedPlan()) {
                lessonFlowMenu.setSelectedPlan(step.getStepInfo().getPlanIndex());
            }
        } else {
            mainStep.applyPenSettings(pageDataManager.getPaintType(), pageDataManager.getEraserSize(), pageDataManager.getLineColor());
        }

        if (toolsMenu != null) {
            // A paint step selects paint. A tool step keeps the last chosen tool, or paint when
            // none is chosen. Any other step selects mouse.
            if (stepView instanceof PaintStep) {
                toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Paint);
            } else if (stepView instanceof ToolStep) {
                ToolsMenuHelper.eWhiteBoardTools lastTool = ToolsMenuHelper.eWhiteBoardTools.Paint;
                if (toolsMenu.getSelectedTool() != null) {
                    lastTool = toolsMenu.getSelectedTool();
                }
                toolsMenu.selectTool(lastTool);
            } else {
                toolsMenu.selectTool(ToolsMenuHelper.eWhiteBoardTools.Mouse);
            }
        }

        setPrevEnabled(mainStep.getCurrentIndex() > 0);
        // Uses the main step's index into lectureData's steps. For example, with 5 steps and index
        // 4, a 3-page PPT keeps next enabled so its slides can still be paged, while a non-PPT
        // step disables it.
        LessonStep currentLessonStep = (LessonStep) lectureData.getSteps().get(mainStep.getCurrentIndex());
        if (currentLessonStep.getOpenType() == eCourseOpenType.ppt) {
            setNextEnabled(mainStep.getCurrentIndex() < lectureData.getSteps().size() - 1 || currentLessonStep.getPptInfo().pages > 1);
        } else {
            setNextEnabled(mainStep.getCurrentIndex() < lectureData.getSteps().size() - 1);
        }
    }

    private void setNextEnabled(boolean isEnabled) {
        // Each setter keeps pageState and the button in agreement, so refreshPageControls can
        // restore the same state later.
        pageState.nextEnabled = isEnabled;
        bottomMenu.getNextButton().setClickable(isEnabled);
    }

    private void setPrevEnabled(boolean isEnabled) {
        pageState.prevEnabled = isEnabled;
        bottomMenu.getPrevButton().setClickable(isEnabled);
    }

    @Override
    public void updateToolsState(boolean isInDrawMode, boolean enableLock) {
        if (toolsMenu != null) {
            // Called by subviews to set the lock and draw-mode tools directly.
            toolsMenu.setLockEnabled(enableLock);
            toolsMenu.setDrawModeEnabled(isInDrawMode);
        }
    }

    @Override
    public void toggleMenuExpanded() {
        if (isMenuExpanded) {
            collapseMenu();
        } else {
            expandMenu();
        }
    }

    @Override
    public void expandMenu() {
        // Plays both animators forward and hides the tools; collapseMenu reverses both and shows
        // the tools.
        isMenuExpanded = true;
        prepareSlideAnimators();
        showAnimator.start();
        hideAnimator.start();
        if (toolsMenu != null) {
            toolsMenu.setToolsVisible(false);
        }
    }

    @Override
    public void collapseMenu() {
        isMenuExpanded = false;
        prepareSlideAnimators();
        showAnimator.reverse();
        hideAnimator.reverse();
        if (toolsMenu != null) {
            toolsMenu.setToolsVisible(true);
        }
    }

    private void prepareSlideAnimators() {
        // The animators are built on the first call. Later calls cancel any running animation
        // before start or reverse. The header moves from 0 to minus its height at build time, so a
        // 120 px header slides to -120. Readiness checks hideAnimator only.
        if (!isSlideAnimatorReady()) {
            showAnimator = bottomMenu.createSlideAnimator();
            hideAnimator = ObjectAnimator.ofFloat(headerView, "translationY", 0, -headerView.getHeight());
            showAnimator.setDuration(300);
            hideAnimator.setDuration(300);
        } else {
            showAnimator.cancel();
            hideAnimator.cancel();
        }
    }

    private boolean isSlideAnimatorReady() {
        return hideAnimator != null;
    }

    @Override
    public void onPlayerStatusChanged(int position, ePlayerStatus status) {
        // Only a change of status reaches the tools menu, and it shows playing only for Playing.
        if (playerStatus == null || playerStatus != status) {
            playerStatus = status;
            if (toolsMenu != null) {
                toolsMenu.setPlaying(status == ePlayerStatus.Playing);
            }
        }
    }

    @Override
    public void onAudioPaused() {
        playerStatus = ePlayerStatus.Pause;
        if (toolsMenu != null) {
            toolsMenu.setPlaying(false);
        }
    }

    @Override
    public void onAudioStopped() {
        if (toolsMenu != null) {
            toolsMenu.setPlaying(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes Back through the header button so it gets the same confirm-or-pop logic.
        backButton.performClick();
    }

    @Override
    public boolean isDrawingMode() {
        return isDrawing;
    }

    @Override
    public WhiteBoardController getPptController() {
        // Returns the board controller pageDataManager, not the TxWhiteBoardHelper held in
        // pptController.
        return pageDataManager;
    }

    @Override
    public StepHost getPageStep() {
        // Returns this activity, which receives onStepChanged and the menu callbacks.
        return this;
    }

    @Override
    public LessonTool getPageTool() {
        return this;
    }

    @Override
    public Subview.PageListener getPageListener() {
        return this;
    }

    @Override
    public AudioPlayerListener getAudioPlayerListener() {
        return audioPlayerListener;
    }

    private void showExitConfirm() {
        // The positive button runs onExitConfirmed.
        new ConfirmDialog(getActivityOrSelf())
                .title(solid.ren.skinlibrary.b.i.c(R.string.title_t_shi))
                .message(solid.ren.skinlibrary.b.i.c(R.string.description_qrtc))
                .negative(solid.ren.skinlibrary.b.i.c(R.string.button_q_xiao))
                .positive(solid.ren.skinlibrary.b.i.c(R.string.button_q_ding), this::onExitConfirmed)
                .show();
    }

    private void onExitConfirmed(View v) {
        // Sends a tracker event before finishing.
        AppConfig.services.tracker.track(139);
        finish();
    }
}
