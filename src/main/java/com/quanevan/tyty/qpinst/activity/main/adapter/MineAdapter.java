/*
 * Feeds a RecyclerView for the user's own page from a SectionedList, where the section index of
 * each position doubles as the view type and picks one of five holders: achievement stats, a fixed
 * row of three shortcuts, a grid of recent study records, a grid of function items, and single
 * bottom-list rows. Each holder's bind reads its item from the data source by adapter position and
 * casts it to the type its section is expected to hold. Every click path checks the shared
 * clickEnabled flag before calling the single MineListener, so setClickEnabled can silence all
 * rows at once without rebinding.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.StudyClockRecordResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.config.FeatureConfig;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.TextSpanUtil;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.inst.ui.adapter.cell.CellHolder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.widget.NoScrollGridView;
import com.quanevan.tyty.qpinst.activity.main.RecentStudyItemHolder;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionGroup;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.activity.section.SectionedList;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every click forwarded from the rows; the boolean results of onRecordClick and
     * onUserItemClick are not used by this adapter.
     */
    public interface MineListener {

        boolean onRecordClick(int pos, SUserUsageRecord record);

        void onMoreClick();

        boolean onUserItemClick(int pos, UserCenterItem item);

        void onCreationClick();

        void onCourseClick();

        void onExamClick();

    }

    /**
     * Read by each click handler at click time rather than at bind time, so a change takes effect
     * on rows that are already bound.
     */
    private boolean clickEnabled;

    private SectionedList dataSource;

    private MineListener listener;

    /**
     * The adapter reads dataSource on every count, type and bind call, so the list must match what
     * the RecyclerView was last notified about.
     */
    public MineAdapter(SectionedList dataSource, MineListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.clickEnabled = true;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }


    @Override
    public int getItemViewType(int position) {
        // The section index is the view type, so the section order in the SectionedList must match
        // the cases in onCreateViewHolder: 0 achievement, 1 resident, 2 recent study, 3 function,
        // 4 bottom list.
        return dataSource.getSectionForPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new AchievementViewHolder(parent);
                break;
            case 1:
                viewHolder = new ResidentViewHolder(parent);
                break;
            case 2:
                viewHolder = new RecentStudyViewHolder(parent);
                break;
            case 3:
                viewHolder = new FunctionViewHolder(parent);
                break;
            case 4:
                viewHolder = new BottomListItemViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ResidentViewHolder has no bind step because its content and listeners are fixed when it
        // is created; the other four holders read their data again on every bind.
        if (holder instanceof AchievementViewHolder) {
            ((AchievementViewHolder) holder).bind();
        } else if (holder instanceof RecentStudyViewHolder) {
            ((RecentStudyViewHolder) holder).bind();
        } else if (holder instanceof FunctionViewHolder) {
            ((FunctionViewHolder) holder).bind();
        } else if (holder instanceof BottomListItemViewHolder) {
            ((BottomListItemViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getItemCount();
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        private TextView starText;
        private TextView todayText;
        private TextView totalText;

        public AchievementViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false so the RecyclerView attaches the row itself, then
            // passes the view to the other constructor; every holder here follows the same
            // pattern.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_achievement, parent, false));
        }

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            starText = itemView.findViewById(R.id.tv_star);
            todayText = itemView.findViewById(R.id.tv_today_study);
            totalText = itemView.findViewById(R.id.tv_total_study);
        }

        public void bind() {
            // Either entry of the SparseArray may be missing; each half of the row is updated only
            // when its entry is present, so a missing entry leaves the text from an earlier bind
            // in place.
            SparseArray<?> caches = (SparseArray<?>) dataSource.getItem(getAdapterPosition());
            // key 0 holds the achievement, key 1 the study clock record
            final GetAchievementResponse into = (GetAchievementResponse) caches.get(0);
            final StudyClockRecordResponse response = (StudyClockRecordResponse) caches.get(1);
            if (null != into) {
                final String star = formatCount(into.star);
                final int one_day_star_color = i.a(R.color.ls_new_color_green);
                final float star_txt_size = BookItemViewUtil.getTextSize(starText.getContext(), R.dimen.font_text_t3);
                // The number is coloured and sized within the full text that ends with a unit
                // string; for example 12345 stars is first shortened to "12k" by formatCount.
                final SpannableString formatStar = TextSpanUtil.highlight(star + i.c(R.string.description_ke), star, one_day_star_color, star_txt_size);
                starText.setText(formatStar);
            }
            if (null != response) {
                // Integer division drops the remainder, so a duration of 150 shows as "2".
                final String time = String.valueOf(response.today.learnTimeDur / 60);
                final int time_color = i.a(R.color.ls_new_color_green);
                final float time_size = BookItemViewUtil.getTextSize(starText.getContext(), R.dimen.font_text_t3);
                final SpannableString formatTime = TextSpanUtil.highlight(time + i.c(R.string.description_f_zhong), time, time_color, time_size);
                todayText.setText(formatTime);
                // learnDays is used twice, once inside the full text and once alone as the part to
                // highlight, so both must come from the same value for the highlight to match.
                final String day_txt =  response.learnDays + i.c(R.string.description_day);
                final String day = String.valueOf(response.learnDays);
                // Reuses the colour and size computed for today's time.
                final SpannableString formatDay = TextSpanUtil.highlight(day_txt, day, time_color, time_size);
                totalText.setText(formatDay);
            }
        }

    }

    /**
     * Shows up to three recent records in a grid; as a data requester it answers with the list
     * from the last bind, in a single batch whatever skip and count ask for.
     */
    public class RecentStudyViewHolder extends RecyclerView.ViewHolder implements DataRequester2<SUserUsageRecord>,
            CellProvider<SUserUsageRecord> {

        private TextView moreText;
        private NoScrollGridView recentGrid;
        private List<SUserUsageRecord> records;

        public RecentStudyViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_recent_study, parent, false));
        }

        public RecentStudyViewHolder(@NonNull View itemView) {
            super(itemView);

            moreText = itemView.findViewById(R.id.tv_more);
            recentGrid = itemView.findViewById(R.id.gridview);

            // The more link is wired once at creation because its action does not depend on the
            // bound data.
            moreText.setOnClickListener(view -> onMoreClick(view));
        }

        private void onMoreClick(View v) {
            if (clickEnabled) {
                listener.onMoreClick();
            }
        }

        public void bind() {
            // The section for this position must hold a List of SUserUsageRecord; keeping it in
            // the field lets clicks and data requests use the list from the latest bind.
            records = (List<SUserUsageRecord>) dataSource.getItem(getAdapterPosition());
            // A new grid adapter and click listener are made on each bind, so a recycled holder
            // does not keep showing the previous list.
            RecentStudyAdapter adapter = new RecentStudyAdapter(records);
            recentGrid.setAdapter(adapter);
            recentGrid.setOnItemClickListener((adapterView, view, pos, id) -> onRecordClick(adapterView, view, pos, id));
        }

        private void onRecordClick(AdapterView<?> adapterView, View view, int pos, long id) {
            if (clickEnabled) {
                // pos is the grid index, which stays under three and below the list size, so it
                // indexes the records list directly.
                listener.onRecordClick(pos, records.get(pos));
            }
        }

        @Override
        public void onRequesterData(final int skip, final int count, final ArrayReceiver<SUserUsageRecord> receiver) {
            // Delivers the whole list with null as the second argument, ignoring the requested
            // range.
            receiver.receiveArray(records, null);
        }

        @Override
        public Class<?> getCellClass() {
            return RecentStudyItemHolder.class;
        }

        @Override
        public View createView(ViewGroup parent) {
            return RecentStudyItemHolder.createView(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void bindView(int pos, View v, SUserUsageRecord itemObject) {
            // Relies on the view from createView carrying a RecentStudyItemHolder as its tag.
            RecentStudyItemHolder viewCell = (RecentStudyItemHolder) v.getTag();
            viewCell.bindCell(pos, itemObject, false);
        }

        @Override
        public void setCellVisible(View view, boolean isVisible) {
            // Views whose tag is not a CellHolder are left untouched.
            if (view.getTag() instanceof CellHolder) {
                CellHolder viewCell = (CellHolder) view.getTag();
                viewCell.setVisible(isVisible);
            }
        }

        public class RecentStudyAdapter extends BaseAdapter {

            private List<SUserUsageRecord> records;

            public RecentStudyAdapter(List<SUserUsageRecord> datas) {
                records = datas;
            }

            @Override
            public int getCount() {
                // Caps the grid at three cells: a list of five records shows only the first three,
                // and an empty list shows none.
                return Math.min(3, records.size());
            }

            @Override
            public Object getItem(int i) {
                return records.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                StudyRecordHolder holder;
                // A cell is inflated and its views cached in a tag holder only when no view is
                // offered for reuse; otherwise the cached holder is taken from the tag.
                if (view == null) {
                    holder = new StudyRecordHolder();
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_recent_study, viewGroup, false);
                    holder.cover = view.findViewById(R.id.iv_cover);
                    holder.title = view.findViewById(R.id.tv_title);
                    view.setTag(holder);
                } else {
                    holder = (StudyRecordHolder) view.getTag();
                }
                SUserUsageRecord studyRecord = records.get(i);
                holder.title.setText(studyRecord.mediaTitle);
                AppConfig.ImageLoader.displayImage(studyRecord.mediaCover, holder.cover);
                return view;
            }

            class StudyRecordHolder {
                RoundImageView cover;
                TextView title;
            }
        }
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        private NoScrollGridView gridView;

        public FunctionViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_funtion, parent, false));
        }

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
        }

        public void bind() {
            // The section for this position must hold a FunctionGroup.
            FunctionGroup group = (FunctionGroup) dataSource.getItem(getAdapterPosition());
            FunctionItemAdapter adapter = new FunctionItemAdapter(group.items);
            // One column per item up to four, so two items fill the width in two columns and seven
            // items wrap into rows of four and three.
            gridView.setNumColumns(Math.min(group.items.size(), 4));
            gridView.setAdapter(adapter);
        }

        public class FunctionItemAdapter extends BaseAdapter {

            private List<UserCenterItem> items;

            public FunctionItemAdapter(List<UserCenterItem> datas) {
                items = datas;
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return items.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final FunctionItemHolder holder;
                View convertView1 = convertView;
                if (convertView == null) {
                    holder = new FunctionItemHolder();
                    convertView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_item, parent, false);
                    holder.icon = (ImageView) convertView1.findViewById(R.id.item_iv);
                    holder.name = (TextView) convertView1.findViewById(R.id.item_name_tv);
                    convertView1.setTag(holder);
                } else {
                    holder = (FunctionItemHolder) convertView.getTag();
                }
                final UserCenterItem item = items.get(position);
                holder.name.setText(item.itemName);
                // The click listener is set again on every getView call because a reused cell may
                // now show a different item.
                convertView1.setOnClickListener((view) -> onItemClick(item, view));
                i.a(holder.icon, item.itemImage);
                return convertView1;
            }

            /**
             * The index comes from indexOf, which matches by equality, so if the same item appears
             * twice the first index is reported.
             */
            private void onItemClick(final UserCenterItem item, final View v) {
                if (clickEnabled) {
                    // The grid cell's index within the group.
                    listener.onUserItemClick(items.indexOf(item), item);
                }
            }

            class FunctionItemHolder {
                ImageView icon;
                TextView name;
            }

        }
    }

    public class BottomListItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView redDot;
        private TextView title;

        public BottomListItemViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_bottom_list, parent, false));
        }

        public BottomListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            redDot = itemView.findViewById(R.id.item_msg_rdt);
        }

        public void bind() {
            // Each bottom row is one UserCenterItem; the red dot uses GONE rather than INVISIBLE
            // so it takes no space when hidden.
            UserCenterItem item = (UserCenterItem) dataSource.getItem(getAdapterPosition());
            i.a(icon, item.itemImage);
            title.setText(item.itemName);
            redDot.setVisibility(item.showRedDot ? View.VISIBLE : View.GONE);
            // The lambda captures the item from this bind, while the position is read again when
            // the click happens.
            itemView.setOnClickListener((view) -> onItemClick(item,view));
        }
        
        private void onItemClick(final UserCenterItem item, View v) {
            if (clickEnabled) {
                // Reports the row's position in the whole list, unlike the function grid, which
                // reports the index within its group.
                listener.onUserItemClick(getAdapterPosition(), item);
            }
        }
    }

    public class ResidentViewHolder extends RecyclerView.ViewHolder {

        private View creationView;
        private View courseView;
        private View examView;

        public ResidentViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_resident_module, parent, false));
        }

        public ResidentViewHolder(@NonNull View itemView) {
            super(itemView);
            creationView = itemView.findViewById(R.id.icreation_course);
            courseView = itemView.findViewById(R.id.background_course);
            // The course entry is shown or hidden once at creation from the feature flag; since
            // this holder has no bind step, a later flag change only shows on holders created
            // afterwards.
            courseView.setVisibility(FeatureConfig.isCourseEnabled()?View.VISIBLE:View.GONE);
            examView = itemView.findViewById(R.id.exam_library);

            // Each entry calls its own listener method, and all three are gated by clickEnabled.
            creationView.setOnClickListener((view) -> onCreationClick(view));
            courseView.setOnClickListener((view) -> onCourseClick(view));
            examView.setOnClickListener((view) -> onExamClick(view));
        }

        private void onCreationClick(View v) {
            if (clickEnabled) {
                listener.onCreationClick();
            }
        }

        private void onCourseClick(View v) {
            if (clickEnabled) {
                listener.onCourseClick();
            }
        }

        private void onExamClick(View v) {
            if (clickEnabled) {
                listener.onExamClick();
            }
        }
    }

    /**
     * Counts up to 9999 print in full; larger ones are divided by 1000 with truncation and given a
     * k suffix, so 10000 gives "10k" and 15999 gives "15k".
     */
    private String formatCount(int count) {
        if (count > 9999) {
            return (count / 1000) + "k";
        } else {
            return String.valueOf(count);
        }
    }
}
