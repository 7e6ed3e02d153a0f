/*
 * Home learning adapter with two rows held in a SectionedList: an achievement row, and a row
 * holding a horizontal list of usage records. setData rebuilds both sections, and the section
 * number of each position becomes its view type. When bound, each view holder reads its own data
 * back from the list by adapter position. Clicks on the study icons, the more button, the
 * empty-list button and the records are all forwarded to the HomeLearningListener passed in.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.StudyClockRecordResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.settings.AppSettings;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.section.SectionedList;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class HomeLearningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only by setData: section 0 holds a SparseArray of the two responses, and section 1
     * holds the usage record list as one item.
     */
    private final SectionedList dataManager;
    private final HomeLearningListener listener;

    public interface HomeLearningListener {
        void onCourseMoreClick();

        void onLookAroundClick();

        void onCourseClick();

        void onExamClick();

        void onAiClick();

        void onClassClick();

        void onRecordClick(SUserUsageRecord record);
    }

    public HomeLearningAdapter(HomeLearningListener listener) {
        dataManager = new SectionedList();
        this.listener = listener;
    }

    public void setData(GetAchievementResponse achievementResponse, StudyClockRecordResponse studyClockResponse, List<SUserUsageRecord> usageRecords) {
        // Cleared first so that repeated calls replace the rows rather than append to them.
        dataManager.clear();

        // Keys 0 and 1 are the ones AchievementViewHolder.bindData reads. Either value may be
        // null, and that part of the row then keeps its previous text.
        SparseArray data = new SparseArray(2);
        data.append(0, achievementResponse);
        data.append(1, studyClockResponse);
        dataManager.addItem(0, data);
        // Cast to Object so the whole list is stored as one item, which
        // MyCourseViewHolder.bindData casts back to a list.
        dataManager.addItem(1, (Object) usageRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The section number doubles as the view type, so type 0 is the achievement row and type 1
        // the course row.
        return dataManager.getSectionForPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // setData produces only types 0 and 1.
        switch (viewType) {
            case 0:
                return new AchievementViewHolder(parent);
            case 1:
                return new MyCourseViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position argument is unused; each holder fetches its data itself through
        // getAdapterPosition.
        if (holder instanceof AchievementViewHolder)
            ((AchievementViewHolder) holder).bindData();
        else if (holder instanceof MyCourseViewHolder)
            ((MyCourseViewHolder) holder).bindData();
    }

    @Override
    public int getItemCount() {
        return dataManager.getItemCount();
    }

    public class MyCourseViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private View moreView;

        public MyCourseViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_home_learning_course, parent, false));
        }

        public MyCourseViewHolder(@NonNull View itemView) {
            super(itemView);

            moreView = itemView.findViewById(R.id.tv_more);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // Equal left and right padding with clipToPadding off lets items scroll into the
            // padded edges instead of being cut off at them.
            recyclerView.setPadding(com.zhy.autolayout.c.b_2.a(20), 0, com.zhy.autolayout.c.b_2.a(20), 0);
            recyclerView.setClipToPadding(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

            moreView.setOnClickListener(v -> onMoreClick(v));
        }

        private void onMoreClick(View v) {
            listener.onCourseMoreClick();
        }

        public void bindData() {
            List<SUserUsageRecord> records = (List<SUserUsageRecord>) dataManager.getItem(getAdapterPosition());
            // The inner adapter is created once per holder; later binds only swap in the new
            // records through setNewData.
            MyCourseAdapter adapter = (MyCourseAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new MyCourseAdapter(records);
                adapter.bindToRecyclerView(recyclerView);
                // The empty view and its look-around button are wired only on this first path;
                // later binds keep the same empty view.
                adapter.setEmptyView(R.layout.home_training_no_data_layout);

                View emptyView = adapter.getEmptyView();
                emptyView.findViewById(R.id.btn_look_around).setOnClickListener(v -> onLookAroundClick(v));
            } else {
                adapter.setNewData(records);
            }
            recyclerView.setAdapter(adapter);
        }

        private void onLookAroundClick(View v) {
            listener.onLookAroundClick();
        }

        class MyCourseAdapter extends BaseQuickAdapter {

            public MyCourseAdapter(List<SUserUsageRecord> data) {
                super(R.layout.include_home_learning_course_item, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindRecord(helper, (SUserUsageRecord) item);
            }

            protected void bindRecord(BaseViewHolder helper, SUserUsageRecord record) {
                // Each record's title and cover fill the cell, and a click on the container passes
                // that record to the listener.
                helper.setText(R.id.tv_title, record.mediaTitle);
                AppConfig.ImageLoader.loadImage(record.mediaCover, (ImageView) helper.getView(R.id.iv_book_cover));
                helper.getView(R.id.container).setOnClickListener(v -> onRecordClick(record, v));
            }

            private void onRecordClick(SUserUsageRecord record, View v) {
                listener.onRecordClick(record);
            }
        }
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View starContainer;
        private TextView starText;
        private TextView todayStudyText;
        private TextView todayStudyUnitText;
        private TextView totalStudyText;
        private ImageView courseIcon,examIcon,aiIcon,classIcon;

        public AchievementViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_achievement, parent, false));
        }

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);

            starContainer = itemView.findViewById(R.id.star_container);
            starText = itemView.findViewById(R.id.tv_star);
            todayStudyText = itemView.findViewById(R.id.tv_today_study);
            todayStudyUnitText = itemView.findViewById(R.id.tv_today_study_unit);
            totalStudyText = itemView.findViewById(R.id.tv_total_study);
            courseIcon = itemView.findViewById(R.id.study_course_iv);
            examIcon = itemView.findViewById(R.id.study_exam_iv);
            aiIcon = itemView.findViewById(R.id.study_ai_iv);
            classIcon = itemView.findViewById(R.id.study_class_iv);

            courseIcon.setOnClickListener(this);
            examIcon.setOnClickListener(this);
            aiIcon.setOnClickListener(this);
            classIcon.setOnClickListener(this);

            // With AI study on, all four icons are shown and the other three are paired with the
            // regular portrait drawables. With it off, the AI icon is removed from the layout and
            // the small variants are used.
            if (AppSettings.isAiStudyEnabled()){
                aiIcon.setVisibility(View.VISIBLE);
                i.a(courseIcon, R.drawable.icon_study_course_portrait);
                i.a(examIcon, R.drawable.icon_study_exam_portrait);
                i.a(classIcon, R.drawable.icon_study_class_portrait);
            }else {
                aiIcon.setVisibility(View.GONE);
                i.a(courseIcon, R.drawable.icon_study_course_small_portrait);
                i.a(examIcon, R.drawable.icon_study_exam_small_portrait);
                i.a(classIcon, R.drawable.icon_study_small_class_portrait);
            }
        }

        public void bindData() {
            // The item at this holder's adapter position is the SparseArray built in setData.
            SparseArray data = (SparseArray) dataManager.getItem(getAdapterPosition());
            GetAchievementResponse achievementResponse = (GetAchievementResponse) data.get(0);
            StudyClockRecordResponse studyClockResponse = (StudyClockRecordResponse) data.get(1);

            if (achievementResponse != null) {
                // Points go through formatCount, so large totals are shown in thousands with a k
                // suffix.
                String num = formatCount(achievementResponse.totalPoints);
                starText.setText(num);
            }

            if (studyClockResponse != null) {
                String todayStudy, todayStudyUnit;
                // Below 60, the raw value is shown with the description_miao unit. Otherwise it is
                // divided by 60 with integer division and shown with description_f_zhong. For
                // example, 45 gives 45, while 150 gives 2 and drops the remaining 30.
                if (studyClockResponse.today.learnTimeDur < 60) {
                    todayStudy = String.valueOf(studyClockResponse.today.learnTimeDur);
                    todayStudyUnit = i.c(R.string.description_miao);
                } else {
                    todayStudy = String.valueOf(studyClockResponse.today.learnTimeDur / 60);
                    todayStudyUnit = i.c(R.string.description_f_zhong);
                }
                todayStudyText.setText(todayStudy);
                todayStudyUnitText.setText(todayStudyUnit);
                totalStudyText.setText(String.valueOf(studyClockResponse.learnDays));
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id, since this holder is the click listener for all four icons.
            if(v.getId() == R.id.study_course_iv){
                listener.onCourseClick();
            }else if(v.getId() ==R.id.study_exam_iv){
                listener.onExamClick();
            }else if(v.getId() ==R.id.study_ai_iv){
                listener.onAiClick();
            }else if(v.getId() ==R.id.study_class_iv){
                listener.onClassClick();
            }
        }
    }

    private String formatCount(int num) {
        // Integer division truncates: 10000 gives "10k" and 12999 gives "12k", while 9999 stays
        // "9999".
        return num > 9999 ? num / 1000 + "k" : String.valueOf(num);
    }
}
