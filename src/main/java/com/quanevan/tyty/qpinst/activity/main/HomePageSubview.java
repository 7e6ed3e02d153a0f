/*
 * Builds the home tab in code as one vertical column inside a NestedScrollView: a horizontal
 * banner list, then stacked vertical lists for achievement, today's timetable, middle areas and
 * course sections, and a three-column menu grid. refresh() fills them from three sources: the
 * cached template through MainDataHelper, ToDayPresenter for today's lectures, and ShareService or
 * CourseService requests. Those request callbacks write into shared models and notify the matching
 * adapter, each first checking that the activity is still active. The page also answers clicks
 * from its adapters by handing action types to MainItemDispatcher or to the ClassroomNavigator
 * host.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.AreasModel;
import com.quanevan.service.apppages.model.BindingAreasHelper;
import com.quanevan.service.apppages.model.BindingAreasModel;
import com.quanevan.service.apppages.model.CustomTodoTaskAreasModel;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eAreaType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.eCategoryType;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.inst.activity.main.MainDotHelper;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.activity.main.SubassemblyActionListener;
import com.quanevan.tyty.qpinst.activity.main.adapter.BannerAdaptor;
import com.quanevan.tyty.qpinst.activity.main.adapter.HomeLearningAdapter;
import com.quanevan.tyty.qpinst.activity.main.adapter.MainCourseItemAdapter;
import com.quanevan.tyty.qpinst.activity.main.adapter.TimetableAdapter;
import com.quanevan.tyty.qpinst.activity.main.adapter.viewholder.TodayTimetableViewHolder;
import com.quanevan.tyty.qpinst.activity.main.mode.CourseSectionItem;
import com.quanevan.tyty.qpinst.activity.main.mode.MainView.MiddleRecyclerAdapter;
import com.quanevan.tyty.qpinst.activity.main.mvpdemo.ToDayPresenter;
import com.quanevan.tyty.qpinst.activity.main.mvpdemo.TodayView;
import com.zhy.autolayout.c.b_2;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Home tab of the portrait home, one column under the top bar: the banner of the template's top
 * modules (BannerAdaptor), the achievement row (HomeLearningAdapter), today's timetable
 * (TimetableAdapter, lectures from ToDayPresenter), the template's middle areas with the open
 * course, to-do, statistics and latest-notice areas (MiddleRecyclerAdapter), one course section per
 * content category of the school (MainCourseItemAdapter) and the menu grid of the session.
 */
public class HomePageSubview extends MainSubview<TodayView, ToDayPresenter> implements TodayView, SubassemblyActionListener,
        HomeLearningAdapter.HomeLearningListener, TodayTimetableViewHolder.Listener {
    /**
     * Attached to this page in onInitView; it reports today's lectures back through showLectures.
     */
    private final ToDayPresenter presenter = new ToDayPresenter();
    private LinearLayout column;
    private RecyclerView bannerView;
    private BannerAdaptor bannerAdaptor;
    private HomeLearningAdapter learningAdapter;
    private TimetableAdapter timetableAdapter;
    private MiddleRecyclerAdapter middleAdapter;
    private MainCourseItemAdapter courseAdapter;
    /**
     * The same list object is handed to courseAdapter, so loadCourseSections edits it in place and
     * then notifies the adapter instead of passing a new list.
     */
    private final List<CourseSectionItem> courseSections = new ArrayList<>();
    /**
     * Built here but not filled by this class; MainPortActivity takes it through getMenuGrid.
     */
    private GridLayout menuGrid;

    public HomePageSubview(BaseActivity activity, MainHost host) {
        super(activity, host);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initTopBar(null, i.a(R.color.ls_color_theme), true, true);
        NestedScrollView scroll = new NestedScrollView(getActivity());
        column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        // The column goes into the scroll view, and the scroll view into right_parent, which the
        // cast below requires to be a FrameLayout.
        scroll.addView(column);
        ((FrameLayout) findView(R.id.right_parent)).addView(scroll);

        // Each addList call appends below the previous one, so the order of these calls is the
        // on-screen order: banner, achievement, timetable, areas, courses, then the grid.
        bannerView = addList(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The banner row gets a fixed height instead of wrapping its content.
        bannerView.getLayoutParams().height = b_2.a(300);
        bannerAdaptor = new BannerAdaptor();
        bannerView.setAdapter(bannerAdaptor);
        learningAdapter = new HomeLearningAdapter(this);
        addList(new LinearLayoutManager(getActivity())).setAdapter(learningAdapter);
        learningAdapter.setData(null, null, null);
        timetableAdapter = new TimetableAdapter(this);
        addList(new LinearLayoutManager(getActivity())).setAdapter(timetableAdapter);
        middleAdapter = new MiddleRecyclerAdapter(getActivity());
        middleAdapter.setListener(this);
        addList(new LinearLayoutManager(getActivity())).setAdapter(middleAdapter);
        courseAdapter = new MainCourseItemAdapter(getActivity(), courseSections);
        addList(new LinearLayoutManager(getActivity())).setAdapter(courseAdapter);
        menuGrid = new GridLayout(getActivity());
        menuGrid.setColumnCount(3);
        column.addView(menuGrid);

        // The view is attached before refresh(), which asks the presenter for data right away.
        presenter.attachView(this);
        refresh();
    }

    /**
     * Lists wrap their content and have nested scrolling off, so each one shows all its rows at
     * full height and only the outer NestedScrollView scrolls.
     */
    private RecyclerView addList(RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    /** Loads every part again: the template's areas as they are now, today's lectures, the categories. */
    public void refresh() {
        showTemplateAreas();
        presenter.syncServerTime();
        loadCourseSections();
    }

    /** Shows the template's banner and areas as the session may see them now. */
    public void showTemplateAreas() {
        // Hidden top modules are filtered out first; with none left, the banner row is set to GONE
        // rather than left as an empty fixed-height gap.
        List<SubassemblyBean> top = MainDataHelper.removeHiddenSubassemblys(MainDataHelper.getTopSubassemblys());
        bannerAdaptor.setData(new ArrayList<>(top));
        bannerView.setVisibility(top.isEmpty() ? View.GONE : View.VISIBLE);

        List<BindingAreasModel> rows = new ArrayList<>();
        // The shared helper is reset before each rebuild; since getBindingAreasModel can hand back
        // a row already in the list, the contains check adds each row object only once.
        BindingAreasHelper.getInstance().reset();
        for (AreasModel area : MainDataHelper.getMiddleAreas()) {
            BindingAreasModel row = BindingAreasHelper.getInstance().getBindingAreasModel(area.areaType);
            row.setAreasModel(area.areaType, withoutHiddenModules(area));
            if (!rows.contains(row)) {
                rows.add(row);
            }
        }
        // Each link of the config chain can be null; if any is missing, only the template's middle
        // areas are shown.
        if (AppConfig.DisplayConfig.customNoveltyConfig != null && AppConfig.DisplayConfig.customNoveltyConfig.template != null
                && AppConfig.DisplayConfig.customNoveltyConfig.template.areas != null) {
            for (AreasModel area : AppConfig.DisplayConfig.customNoveltyConfig.template.areas) {
                eAreaType type = area.areaType;
                // Only these four types get a row here, one type per row, appended after the
                // middle areas; any other type in this list is skipped.
                if (type == eAreaType.openCourse || type == eAreaType.undoTask || type == eAreaType.shareStatistics || type == eAreaType.notice) {
                    BindingAreasModel row = new BindingAreasModel(new eAreaType[]{type});
                    // A to-do area is swapped for a fresh to-do model that fills itself later; the
                    // other three types keep the config's own area object.
                    row.setAreasModel(type, type == eAreaType.undoTask ? loadTodoTasks(area) : area);
                    if (type == eAreaType.notice) {
                        // The notice request writes into this same area object, so the row shows
                        // the notice once it arrives.
                        loadNotice(area);
                    }
                    rows.add(row);
                }
            }
        }
        middleAdapter.setModels(rows);
        middleAdapter.notifyDataSetChanged();
    }

    /**
     * A copy of the area with the modules that hide mode hides now left out; the cached area keeps
     * them all, so they show again once their check answers true.
     */
    private static AreasModel withoutHiddenModules(AreasModel area) {
        try {
            AreasModel shown = area.clone();
            shown.subassemblys = MainDataHelper.removeHiddenSubassemblys(area.subassemblys);
            return shown;
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the original area is used unfiltered, so its hidden modules show
            // in that case.
            return area;
        }
    }

    /** The to-do area of the template, filled with the user's to-do tasks when they arrive. */
    private CustomTodoTaskAreasModel loadTodoTasks(AreasModel area) {
        // Copies id, type and title so the row can render at once with no tasks; the reply later
        // sets shares on this same object and refreshes the whole middle list.
        CustomTodoTaskAreasModel todo = new CustomTodoTaskAreasModel();
        todo.areaId = area.areaId;
        todo.areaType = area.areaType;
        todo.areaTitle = area.areaTitle;
        new ShareService(null).getToDoTasks(0, 20, (response, e) -> {
            // Replies that arrive after the activity has gone inactive, and unsuccessful ones,
            // leave the model empty.
            if (getActivity().isActive() && response != null && response.isSuccess()) {
                todo.shares = response.shares;
                middleAdapter.notifyDataSetChanged();
            }
        });
        return todo;
    }

    /** The notice area shows the latest notice of the institution (its local data). */
    private void loadNotice(AreasModel area) {
        // Asks for a single institution notice; an empty or failed reply leaves the area's
        // previous localData in place.
        CourseService.momentService.getMoments(eMomentType.inst_notice, eTargetType.inst_class, 0, 1, (response, e) -> {
            if (getActivity().isActive() && response != null && response.isSuccess() && response.moments != null && !response.moments.isEmpty()) {
                area.localData = response.moments.get(0);
                middleAdapter.notifyDataSetChanged();
            }
        });
    }

    /** One course section per content category of the school, with the books searched by the category. */
    private void loadCourseSections() {
        // A failed reply or an inactive activity returns before courseSections is touched, so the
        // sections shown before stay.
        new ShareService(null).getCategories(eCategoryType.book_inst, 0, 100, (response, e) -> {
            if (!getActivity().isActive() || response == null || !response.isSuccess()) {
                return;
            }
            courseSections.clear();
            if (response.categories == null || response.categories.isEmpty()) {
                // With no categories, a single placeholder section (first argument -1, null
                // category id) is shown, and the search loop below skips it.
                courseSections.add(new CourseSectionItem(-1, null, null, null));
            } else {
                for (LSCategory category : response.categories) {
                    // Each category section starts with an empty PapersResponse and its category
                    // id, which drives the search below.
                    courseSections.add(new CourseSectionItem(2, category.title, category.id, new PapersResponse()));
                }
            }
            // The adapter is notified before the searches, so headers appear at once and each
            // section's books fill in as its own reply arrives.
            courseAdapter.notifyDataSetChanged();
            for (final CourseSectionItem section : courseSections) {
                if (section.categoryId != null) {
                    // One search runs per section with an empty query; the reply replaces that
                    // section's papersResponse and refreshes only its row, found by indexOf in the
                    // shared list.
                    CourseService.social.searchPapers(eSearchType.book, section.categoryId, "", 0, 19, (papers, e2) -> {
                        if (getActivity().isActive() && papers != null && papers.isSuccess()) {
                            section.papersResponse = papers;
                            courseAdapter.notifyItemChanged(courseSections.indexOf(section));
                        }
                    });
                }
            }
        });
    }

    public GridLayout getMenuGrid() {
        // getContentView() is called before returning, because MainPortActivity reads the grid
        // right after constructing this page and menuGrid is only assigned in onInitView.
        getContentView();
        return menuGrid;
    }

    public HomeLearningAdapter getLearningAdapter() {
        // The same call comes first, for the same reason, before the achievement adapter is handed
        // out.
        getContentView();
        return learningAdapter;
    }

    public List<CourseSectionItem> getCourseSections() {
        // Returns the live list, not a copy, so callers see the sections as the loads change them.
        return courseSections;
    }

    // ---------------------------------------------------------------- today's lectures

    @Override
    public void showLectures(List<SLecture> loadedLectures, int count) {
        // Example: five loaded lectures give four timetable rows; a single loaded lecture, null or
        // an empty list gives an empty timetable.
        List<SLecture> lectures = new ArrayList<>();
        if (loadedLectures != null && !loadedLectures.isEmpty()) {
            // the blank header lecture of the presenter stays out of the timetable
            lectures.addAll(loadedLectures.subList(1, loadedLectures.size()));
        }
        timetableAdapter.setData(lectures);
        // the statistics area counts today's unfinished lectures
        middleAdapter.notifyDataSetChanged();
    }

    /**
     * The host has to implement ClassroomNavigator or the cast throws; MainPortActivity does. Type
     * and id are passed as strings, so a null type arrives as the text "null", and no assistant
     * name is passed.
     */
    @Override
    public void onLectureClick(int position, SLecture lecture) {
        ((ClassroomNavigator) getHost()).openClassroomEvaluation(String.valueOf(lecture.lectureType), String.valueOf(lecture.id),
                lecture.courseTitle, null, lecture.groupName, lecture.sourceCourseId);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String msg) {
        // Warnings show as the same short toast as messages.
        showMessage(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    // ---------------------------------------------------------------- area modules

    @Override
    public void onItemClick(SubassemblyBean item, TextView titleView, ImageView iconView) {
        // The tapped module's action type decides the screen; the title and icon views are not
        // used.
        MainItemDispatcher.start(getActivity(), item.getModuleActionType());
    }

    @Override
    public void bindRedDot(SubassemblyBean item, TextView dotView) {
        // Modules whose action type maps to no dot type, and rows without a dot view, get no dot
        // binding.
        eDotType dot = MainDotHelper.dotTypeOf(item.getModuleActionType());
        if (dot != null && dotView != null) {
            AppConfig.dots.bindView(dot, dotView);
        }
    }

    @Override
    public boolean isClickable(eMainItemActionType type) {
        // Any module with an action type counts as clickable; one without it does not.
        return type != null;
    }

    // ---------------------------------------------------------------- achievement row

    @Override
    public void onCourseMoreClick() {
        // Both the more link and the course entry open my courses.
        MainItemDispatcher.start(getActivity(), eMainItemActionType.my_course);
    }

    @Override
    public void onLookAroundClick() {
        MainItemDispatcher.start(getActivity(), eMainItemActionType.publicContent);
    }

    @Override
    public void onCourseClick() {
        MainItemDispatcher.start(getActivity(), eMainItemActionType.my_course);
    }

    @Override
    public void onExamClick() {
        MainItemDispatcher.start(getActivity(), eMainItemActionType.exam_history);
    }

    @Override
    public void onAiClick() {
        MainItemDispatcher.start(getActivity(), eMainItemActionType.actionAISparring);
    }

    @Override
    public void onClassClick() {
        MainItemDispatcher.start(getActivity(), eMainItemActionType.classes);
    }

    @Override
    public void onRecordClick(SUserUsageRecord record) {
        // Any usage record opens my courses; the record itself is not read.
        MainItemDispatcher.start(getActivity(), eMainItemActionType.my_course);
    }
}
