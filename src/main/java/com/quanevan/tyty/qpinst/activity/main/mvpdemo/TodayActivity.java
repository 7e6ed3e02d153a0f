/*
 * Screen that shows today's lectures in a RecyclerView with a count header above them, using
 * ToDayPresenter as its presenter. initViews sets up a RecyclerViewBinder with this activity as
 * both data requester and row provider, then reloads it. onRequesterData keeps the ArrayReceiver
 * and starts the presenter's time sync; when the presenter answers through showLectures, the list
 * goes into that receiver. Position 0 is always the header type, filled with the date, its weekday
 * and lectureCount; every other position is a lecture card.
 */
package com.quanevan.tyty.qpinst.activity.main.mvpdemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseMVPActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.RecyclerAdapterBase;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.RecyclerViewItemSpacingDivider;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.common.ui.base.RecyclerViewProvider;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseTimeFormatter;
import com.quanevan.tyty.qpinst.activity.main.TodayScheduleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class TodayActivity extends BaseMVPActivity implements
        DataRequester2<SLecture>,
        RecyclerViewProvider<SLecture, RecyclerView.ViewHolder>,
        TodayView {

    protected String currentDate = DateUtils.dateHelper.getToday();
    private ArrayReceiver<SLecture> dataReceiver;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerViewBinder<SLecture, RecyclerView.ViewHolder> recyclerBinder;
    /**
     * Real-lecture count from the last showLectures call, read when the header row is bound.
     */
    private int lectureCount;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Subclasses can override this to supply a different ToDayPresenter; initPresenter returns
     * whatever it gives.
     */
    protected ToDayPresenter createPresenter() {
        return new ToDayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_manager_list);
        initViews();
    }

    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView.addItemDecoration(new RecyclerViewItemSpacingDivider(AppConfig.DisplayConfig.scaler.scale(20)));
        recyclerBinder = new RecyclerViewBinder<SLecture, RecyclerView.ViewHolder>(getBaseActivity(), recyclerView, null, 0, 1);

        refreshLayout.c(false);
        refreshLayout.b(false);
        // This activity is registered as requester and provider before reload below, so the reload
        // has it to request from.
        recyclerBinder.bindRequester(this, this, -1);
        recyclerBinder.setEmptyHint(i.c(R.string.nodata_message_header_no_content_teacher_share));
        recyclerBinder.setOnItemClickListener(new RecyclerAdapterBase.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
                onLectureClick(viewHolder, i, (SLecture) obj);
            }

            // 点击暂不处理
            public void onLectureClick(RecyclerView.ViewHolder viewHolder, int i, SLecture lecture) {
            }
        });
        recyclerBinder.reload();
    }

    @Override
    public void showLectures(List<SLecture> lectures, int count) {
        // Set before the list is handed on, so a header bound during receiveArray already sees the
        // new count.
        lectureCount = count;
        // Relies on dataReceiver having been stored by an earlier onRequesterData call; until then
        // the field is null.
        dataReceiver.receiveArray(lectures, null);
    }

    @Override
    public void onRequesterData(int skip, int count, ArrayReceiver<SLecture> receiver) {
        // A null receiver leaves the previously stored one in place, so later results still go
        // there.
        if (receiver != null) {
            dataReceiver = receiver;
        }
        ((ToDayPresenter)presenter).syncServerTime();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds the count header and any other type a lecture card. This matches
        // getItemViewType and the blank SLecture the presenter inserts at index 0.
        return viewType == 0 ? new TodayActivity.TodayScheduleCountViewHolder(parent, viewType) : new TodayActivity.TodayScheduleViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public void bindLectureView(RecyclerView.ViewHolder holder, int position, SLecture item) {
        if (holder instanceof TodayActivity.TodayScheduleViewHolder) {
            TodayActivity.TodayScheduleViewHolder viewHolder = (TodayActivity.TodayScheduleViewHolder) holder;
            // One-to-one live, one-to-many live and public-course lectures get the live background
            // and orange text on the type label. Every other type, including a null type, gets the
            // offline background and theme colour.
            boolean isLiveLecture = item.lectureType != null &&
                    (item.lectureType == eLectureType.one_to_one_live || item.lectureType == eLectureType.one_to_many_live || item.lectureType == eLectureType.public_course);
            // 课程标题
            viewHolder.titleText.setText(item.title);
            // 类型
            viewHolder.typeText.setText(HashUtil.getLectureTypeName(item.lectureType));
            i.b((View) viewHolder.typeText, isLiveLecture ? R.drawable.ls_bg_today_live_schedule : R.drawable.ls_bg_today_offline_schedule);
            i.b(viewHolder.typeText, isLiveLecture ? R.color.ls_orange_color_ff9c00 : R.color.ls_color_theme);
            // 课程时间段
            viewHolder.timeText.setText(CourseTimeFormatter.formatTimeRange(item.startTime, item.endTime));
            // 封面图
            AppConfig.ImageLoader.loadImage(item.snapshotUrl, viewHolder.iconImage, R.drawable.ls_course_default_bg);
            // 课程状态
            long todayTime = DateUtils.toMillis(AppConfig.TimeConfig.serverClock.now());
            long startTime = DateUtils.toMillis(item.startTime);
            long endTime = DateUtils.toMillis(item.endTime);
            // After both start and end gives description_yjs in red; strictly between them gives
            // description_zzsk in the theme colour; anything else gives description_wks in yellow.
            // Equal times fall to the last branch: for a 9:00–10:00 lecture, a server time of
            // exactly 10:00 is neither greater nor less than the end, so it shows description_wks.
            if (todayTime > startTime && todayTime > endTime) {
                viewHolder.stateText.setText(i.c(R.string.description_yjs));
                i.b(viewHolder.stateText, R.color.ls_new_color_red);
            } else if (todayTime > startTime && todayTime < endTime) {
                viewHolder.stateText.setText(i.c(R.string.description_zzsk));
                i.b(viewHolder.stateText, R.color.ls_color_theme);
            } else {
                viewHolder.stateText.setText(i.c(R.string.description_wks));
                i.b(viewHolder.stateText, R.color.ls_new_color_yellow);
            }
            // 班级
            viewHolder.classNameText.setText(i.c(R.string.description_class_sub) + item.groupName);
            // 老师
            String teacherName = UserNameUtils.getDisplayName((item.lectureType == eLectureType.foreign_teacher_offline && item.foreignTeacher != null) ? item.foreignTeacher : item.teacher);
            // 助教
            String assistantName = item.assistant != null ? UserNameUtils.getDisplayName(item.assistant) : "";
            // The assistant label and the span view beside it are shown together only when the
            // assistant's display name is non-empty. Otherwise both are set to GONE, so they take
            // no space.
            if (!TextUtils.isEmpty(UserNameUtils.getDisplayName(item.assistant))) {
                viewHolder.assistantNameText.setVisibility(View.VISIBLE);
                viewHolder.spanView.setVisibility(View.VISIBLE);
                viewHolder.assistantNameText.setText(i.c(R.string.description_ass_speake) + assistantName);
            } else {
                viewHolder.assistantNameText.setVisibility(View.GONE);
                viewHolder.spanView.setVisibility(View.GONE);
            }
            // 老师
            viewHolder.teacherNameText.setText(i.c(R.string.description_j_shi_2) + teacherName);
        } else if(holder instanceof TodayActivity.TodayScheduleCountViewHolder){
            TodayActivity.TodayScheduleCountViewHolder viewHolder = (TodayActivity.TodayScheduleCountViewHolder) holder;
            // The header text uses DateUtils.dateHelper.getDate(true) and its weekday rather than
            // currentDate, plus lectureCount as last set by showLectures.
            viewHolder.timeText.setText(DateUtils.dateHelper.getDate(true) + "（" + DateUtils.getWeekDay(DateUtils.dateHelper.getDate(true)) + "）共" + lectureCount + "节课");
        }
    }

    /**
     * Lecture card holder; it inflates item_today_schedule and exposes its views to
     * bindLectureView.
     */
    public class TodayScheduleViewHolder extends ViewHolderBase {
        /**
         * These lookups are field initializers, so they run after the ViewHolderBase constructor
         * returns and before the rest of this constructor's body.
         */
        public TextView typeText = findView(R.id.tv_type);
        public TextView timeText = findView(R.id.tv_time);
        public TextView stateText = findView(R.id.tv_state);//yjs等
        public RoundImageView iconImage = findView(R.id.iv_icon);
        public TextView titleText = findView(R.id.tv_title);
        public TextView classNameText = findView(R.id.tv_class_name);
        public TextView teacherNameText = findView(R.id.tv_teacher_name);
        public ColorFilterTextView remindText = findView(R.id.tv_sktx);
        public ColorFilterTextView rollCallText = findView(R.id.tv_ktdm);
        public TextView assistantNameText = findView(R.id.tv_assistant_name);
        public View spanView = findView(R.id.view_span);

        public TodayScheduleViewHolder(ViewGroup parent, int layoutId) {
            super(R.layout.item_today_schedule, parent, layoutId);
        }
    }

    /**
     * Header row holder; its single text view is filled by bindLectureView with the date and
     * lecture count.
     */
    public class TodayScheduleCountViewHolder extends ViewHolderBase{
        public TextView timeText = findView(R.id.tv_time);

        public TodayScheduleCountViewHolder(ViewGroup parent, int layoutId) {
            super(R.layout.item_today_schedule_count, parent, layoutId);
        }
    }
}
