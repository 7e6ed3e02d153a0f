/*
 * Lists class lectures with their evaluation progress in a pull-to-refresh RecyclerView and opens
 * a lecture's evaluation when its row is tapped. The fragment is both the data source and the row
 * factory of a RecyclerViewBinder. The binder asks onRequesterData for a page, the remark service
 * answers through a callback, and onRemarksLoaded passes the lectures back and closes the refresh
 * state. Rows are built as ClassroomEvaluationViewHolder and filled by bindLecture. The host given
 * to setHost must also be a ClassroomNavigator, because a tap casts it to one to navigate; each
 * tap also sends an analytics event.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.RemarkListResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.thirdparty.analytics.AnalyticsTracker;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.common.ui.base.RecyclerAdapterBase;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.RecyclerViewItemSpacingDivider;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.common.ui.common.RefreshHelper;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.inst.ui.course.CourseTimeFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import solid.ren.skinlibrary.b.i;

/**
 * 课堂评价列表
 */
public class ClassroomEvaluationFragment extends Fragment implements DataRequester2<SLecture>, ListItemProvider {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created once in initRefreshHelper. onRemarksLoaded calls it, so it must exist before the
     * first page arrives.
     */
    private RefreshHelper refreshHelper;
    private RecyclerViewBinder<SLecture, ViewHolderBase> binder;
    /**
     * Null until setHost is called; item clicks cast it to ClassroomNavigator.
     */
    private MainHost host;
    /**
     * Written on every row tap just before navigating; "-" stands for a lecture without an
     * assistant.
     */
    private String assistantName;

    public void setHost(MainHost host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manager_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycleView);
        refreshLayout = view.findViewById(R.id.smart_refresh);
        // The gap between rows is 20 design units, passed through the screen scaler.
        recyclerView.addItemDecoration(new RecyclerViewItemSpacingDivider(AppConfig.DisplayConfig.screenScaler.scale(20)));
        binder = new RecyclerViewBinder<>(getActivity(), recyclerView, null, 0, 1);

        // Runs before bindRequester so that refreshHelper is ready for any load the binder starts.
        initRefreshHelper();
        // This fragment acts as both the page requester and the item view provider.
        binder.bindRequester(this, this,20);

        binder.setEmptyHint(i.c(R.string.nodata_message_header_no_content_teacher_share));
        binder.setOnItemClickListener(new RecyclerAdapterBase.OnItemClickListener<SLecture, ViewHolderBase>() {
            @Override
            public void onItemClick(ViewHolderBase holder, int position, SLecture item) {
                onLectureClick((ViewHolderBase) holder, position,  item);
            }

            public void onLectureClick(ViewHolderBase vh, int position, final SLecture item) {

                // The numeric id is passed to the navigator as text.
                String lectureId = String.valueOf(item.id);
                if (item.assistant != null) {
                    assistantName = UserNameUtils.getDisplayName(item.assistant);
                } else {
                    assistantName = "-";
                }

                // A host that does not implement ClassroomNavigator makes this cast throw
                // ClassCastException.
                ClassroomNavigator navigator = (ClassroomNavigator) getMainHost();
                // The lecture type is turned into text by string concatenation, so a null type is
                // passed as "null".
                navigator.openClassroomEvaluation(item.lectureType + "", lectureId, item.courseTitle, assistantName, item.groupName, item.sourceCourseId);
                trackModuleClick("ClassroomEvaluationItem", "课堂评价条目");
            }
        });

    }

    private void initRefreshHelper() {
        // The null check means repeated calls create the helper only once.
        if (refreshHelper == null) {
            refreshHelper = new RefreshHelper<>(refreshLayout, new RefreshHelper.RefreshListener() {
                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
                    // Pull to refresh is handed to the binder, which asks for data again through
                    // onRequesterData.
                    binder.refresh();
                }

                @Override
                public void onLoadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {

                }
            });
            refreshLayout.c(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment still receives onResume, so it skips loading until it is shown.
        if (isHidden()) {
            return;
        }

        // No child rows means nothing has been shown yet or the last load came back empty, so the
        // list is requested again.
        if (recyclerView.getChildCount() == 0) {
            binder.refresh();
        }
    }

    public void refreshData() {
        // 当前Fragment 页面不可见时, 不需要调用binder.reload();
        if (binder != null && !isHidden()) {
            binder.reload();
        }
    }

    @Override
    public void onRequesterData(int offset, final int limit, final ArrayReceiver<SLecture> receiver) {
        // Every call sends the same fixed filter arguments; only offset and limit change from page
        // to page.
        CourseService.remarkService.getRemarkList("", null, null, null, null, null, offset, limit,
                (r, e) -> onRemarksLoaded(receiver, limit, offset, r, e));
    }

    private void onRemarksLoaded(ArrayReceiver receiver, int limit, int offset, RemarkListResponse r, Exception e) {
        // On success the lectures go to the binder, and the helper is told whether more can
        // follow: a null or empty list marks the end.
        if (ResponseChecker2.checkResponse(getActivity(), r, e, i.c(R.string.description_hqsj))) {
            receiver.receiveArray(r.lectures, null);
            refreshHelper.finishLoad(true, r.lectures == null || r.lectures.size() == 0, limit);
        } else {
            // On failure the binder gets an ErrorInfo built from the exception. A failed first
            // page (offset 0) is closed on the refresh layout itself, while a failed later page
            // ends loading with no more data flagged.
            receiver.receiveArray(null, new ErrorInfo(e));
            if (offset == 0) {
                refreshLayout.b(false);
            } else {
                refreshHelper.finishLoad(false, true, limit);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder class.
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position, Object item) {
        bindLecture((ViewHolderBase) holder, position, (SLecture) item);
    }

    /**
     * Holds the views of one lecture row, each looked up once when the row layout is inflated.
     */
    public class ClassroomEvaluationViewHolder extends ViewHolderBase {
        public TextView dateText;
        public TextView typeText;
        public TextView timeText;
        public RoundImageView iconImage;
        public TextView titleText;
        public TextView classNameText;
        public TextView teacherNameText;
        public ColorFilterTextView reminderText;
        public ColorFilterTextView secondaryText;
        public ProgressBar levelProgress;
        public TextView progressText;
        public TextView assistantNameText;
        public View spanView;

        public ClassroomEvaluationViewHolder(ViewGroup parent, int position) {
            super(R.layout.item_classroom_evaluat, parent, position);

            dateText = findView(R.id.tv_date);
            typeText = findView(R.id.tv_type);
            timeText = findView(R.id.tv_time);
            iconImage = findView(R.id.iv_icon);
            titleText = findView(R.id.tv_title);
            classNameText = findView(R.id.tv_class_name);
            teacherNameText = findView(R.id.tv_teacher_name);
            reminderText = findView(R.id.tv_sktx);
            secondaryText = findView(R.id.tv_ktdm);
            levelProgress = findView(R.id.level_progress);
            progressText = findView(R.id.tv_progress);
            assistantNameText = findView(R.id.tv_assistant_name);
            spanView = findView(R.id.view_span);
        }
    }

    public ViewHolderBase createViewHolder(ViewGroup parent, int viewType) {
        return new ClassroomEvaluationViewHolder(parent, viewType);
    }

    public void bindLecture(ViewHolderBase vh, int position, SLecture item) {
        // Holders of any other class are left unbound.
        if (vh instanceof ClassroomEvaluationViewHolder) {
            ClassroomEvaluationViewHolder holder = (ClassroomEvaluationViewHolder) vh;

            // One-to-one live, one-to-many live and public courses count as live and take the
            // orange live styling. A null type or any other type takes the offline styling.
            boolean isLive = item.lectureType != null && (item.lectureType == eLectureType.one_to_one_live || item.lectureType == eLectureType.one_to_many_live || item.lectureType == eLectureType.public_course);
            // The start date is shown as year-month-day, followed by its weekday in full-width
            // parentheses.
            holder.dateText.setText(DateUtils.formatter.format(item.startTime, "yyyy-MM-dd") + "（" + DateUtils.getWeekDay(item.startTime) + "）");
            holder.typeText.setText(HashUtil.getLectureTypeName(item.lectureType));

            i.b((View) holder.typeText, isLive ? R.drawable.ls_bg_today_live_schedule : R.drawable.ls_bg_today_offline_schedule);
            i.b(holder.typeText, isLive ? R.color.ls_orange_color_ff9c00 : R.color.ls_color_theme_blue);

            holder.titleText.setText(item.title);
            holder.timeText.setText(CourseTimeFormatter.formatRange(item.startTime, item.endTime));

            AppConfig.ImageLoader.displayImage(item.snapshotUrl, holder.iconImage, AppConfig.isPortrait() ? R.drawable.ls_course_default_bg_portrait : R.drawable.ls_course_default_bg);

            holder.classNameText.setText(i.c(R.string.description_class_sub) + "重点" + (position + 1) + "班");
            holder.teacherNameText.setText(i.c(R.string.description_j_shi_2) + (position + 1) + "号老师");
            holder.assistantNameText.setText(i.c(R.string.description_ass_speake) + (position + 1) + "号助教");

            holder.classNameText.setText(i.c(R.string.description_class_sub) + item.groupName);

            // Offline foreign-teacher lectures show the foreign teacher when one is set. Every
            // other case, including a missing foreign teacher, falls back to the regular teacher.
            String teacherName = UserNameUtils.getDisplayName((item.lectureType == eLectureType.foreign_teacher_offline && item.foreignTeacher != null) ? item.foreignTeacher : item.teacher);
            String assName = item.assistant != null ? UserNameUtils.getDisplayName(item.assistant) : "";

            // The assistant line and its separator are shown or hidden together, depending on
            // whether the assistant's display name is empty.
            if (!TextUtils.isEmpty(UserNameUtils.getDisplayName(item.assistant))) {
                holder.assistantNameText.setVisibility(View.VISIBLE);
                holder.spanView.setVisibility(View.VISIBLE);
                holder.assistantNameText.setText(i.c(R.string.description_ass_speake) + assName);
            } else {
                holder.assistantNameText.setVisibility(View.GONE);
                holder.spanView.setVisibility(View.GONE);
            }

            holder.teacherNameText.setText(i.c(R.string.description_j_shi_2) + teacherName);

            // Shown as finished over total: 12 of 30 students shows "12/30". The bar uses the same
            // two numbers as progress and max, so it is two fifths full.
            String progress = item.finishStudentNum + "/" + item.sdutentNumber;
            holder.progressText.setText(progress);

            holder.levelProgress.setMax(item.sdutentNumber);
            holder.levelProgress.setProgress(item.finishStudentNum);
        }
    }

    public MainHost getMainHost() {
        return host;
    }

    public void trackModuleClick(String moduleActionType, String moduleName) {
        // Every event carries enterSource "manage" and the module name; moduleActionType is added
        // only when it is non-empty.
        HashMap<String, String> props = new HashMap<>();
        props.put("enterSource", "manage");
        props.put("moduleName", moduleName);
        if (!TextUtils.isEmpty(moduleActionType)) {
            props.put("moduleActionType", moduleActionType);
        }
        AnalyticsTracker.getInstance().trackClick("portMainView", "click_MainModuleActionType", "竖版首页", props);
    }
}
