package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseTimeFormatter;
import com.quanevan.tyty.qpinst.activity.main.mvpdemo.ToDayPresenter;
import com.quanevan.tyty.qpinst.activity.main.mvpdemo.TodayView;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * "Today" tab of the portrait home: a header row with the date and lecture count, then one row
 * per lecture of today (ToDayPresenter loads them after the server time sync).
 */
public class TodayScheduleFragment extends MainSubview<TodayView, ToDayPresenter> implements TodayView {
    private final ToDayPresenter presenter = new ToDayPresenter();
    private final List<SLecture> lectures = new ArrayList<>();
    private int lectureCount;
    private RecyclerView recyclerView;

    public TodayScheduleFragment(BaseActivity activity, MainHost host) {
        super(activity, host);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initTopBar(null, i.a(R.color.ls_color_theme), true, true);
        ViewStub stub = getStub(R.layout.fragment_manager_list);
        View content = stub.inflate();
        recyclerView = (RecyclerView) content.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new LectureAdapter());
        presenter.attachView(this);
        presenter.syncServerTime();
    }

    public void reload() {
        presenter.syncServerTime();
    }

    public List<SLecture> getLectures() {
        return lectures;
    }

    @Override
    public void showLectures(List<SLecture> loadedLectures, int count) {
        lectureCount = count;
        lectures.clear();
        if (loadedLectures != null) {
            lectures.addAll(loadedLectures);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String msg) {
        showMessage(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private class LectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // position 0 is the blank header lecture the presenter inserts
            return position == 0 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? new TodayScheduleCountViewHolder(parent, viewType) : new TodayScheduleViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TodayScheduleCountViewHolder) {
                String date = DateUtils.dateHelper.getDate(true);
                ((TodayScheduleCountViewHolder) holder).timeText.setText(date + "（" + DateUtils.getWeekDay(date) + "）共" + lectureCount + "节课");
                return;
            }
            TodayScheduleViewHolder h = (TodayScheduleViewHolder) holder;
            SLecture item = lectures.get(position);
            h.titleText.setText(item.title);
            h.typeText.setText(HashUtil.getLectureTypeName(item.lectureType));
            h.timeText.setText(CourseTimeFormatter.formatTimeRange(item.startTime, item.endTime));
            h.classNameText.setText(i.c(R.string.description_class_sub) + item.groupName);
        }

        @Override
        public int getItemCount() {
            return lectures.size();
        }
    }

    /**
     * Row holder for one lecture, built on item_today_schedule.
     */
    public static class TodayScheduleViewHolder extends ViewHolderBase {
        public TextView typeText = findView(R.id.tv_type);
        public TextView timeText = findView(R.id.tv_time);
        public TextView stateText = findView(R.id.tv_state);
        public RoundImageView iconImage = findView(R.id.iv_icon);
        public TextView titleText = findView(R.id.tv_title);
        public TextView classNameText = findView(R.id.tv_class_name);
        public TextView teacherNameText = findView(R.id.tv_teacher_name);
        public ColorFilterTextView remindText = findView(R.id.tv_sktx);
        public ColorFilterTextView rollCallText = findView(R.id.tv_ktdm);
        public TextView assistantNameText = findView(R.id.tv_assistant_name);
        public View spanView = findView(R.id.view_span);

        public TodayScheduleViewHolder(ViewGroup parent, int viewType) {
            super(R.layout.item_today_schedule, parent, viewType);
        }
    }

    /**
     * Header holder built on item_today_schedule_count; it uses only the time text.
     */
    public static class TodayScheduleCountViewHolder extends ViewHolderBase {
        public TextView timeText = findView(R.id.tv_time);

        public TodayScheduleCountViewHolder(ViewGroup parent, int viewType) {
            super(R.layout.item_today_schedule_count, parent, viewType);
        }
    }
}
