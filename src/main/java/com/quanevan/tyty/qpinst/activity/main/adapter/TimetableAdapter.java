/*
 * Lists today's lectures from the base adapter's data list and hands each row to
 * TodayTimetableViewHolder with one shared listener. When the list is empty it reports a single
 * item of view type 1 and shows an empty-state row with an image and message instead of lectures.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.base.BaseRecyclerAdapter;
import com.quanevan.tyty.qpinst.activity.main.adapter.viewholder.TodayTimetableViewHolder;

import solid.ren.skinlibrary.b.i;

public class TimetableAdapter extends BaseRecyclerAdapter<SLecture, RecyclerView.ViewHolder> {

    private final TodayTimetableViewHolder.Listener listener;

    public TimetableAdapter(TodayTimetableViewHolder.Listener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the empty-state row
        if (viewType == 1) {
            return new NoDataViewHolder(parent);
        } else {
            final TodayTimetableViewHolder holder = new TodayTimetableViewHolder(parent);
            // Every lecture holder gets the same listener passed to this adapter's constructor.
            holder.setListener(listener);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TodayTimetableViewHolder) {
            final TodayTimetableViewHolder vh = (TodayTimetableViewHolder) holder;
            // Binding happens only for lecture holders, so the empty-state row never reaches
            // getItem; the holder gets its position and the total count along with the lecture.
            vh.bind(position,getItemCount(),getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty case is chosen from dataList here and from the base count in getItemCount;
        // both must describe the same list so the single placeholder row gets view type 1.
        if (dataList.isEmpty()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // keep one row for the empty-state view
        if (count == 0) {
            count = 1;
        }
        return count;
    }


    class NoDataViewHolder extends RecyclerView.ViewHolder {

        private ImageView bgImage;
        private TextView titleText;

        public NoDataViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_no_data_layout, parent, false));
        }

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            // The image and text are set once at creation because this row has no data to bind.
            i.a(bgImage, R.drawable.icon_empty_time_course_portrait);
            titleText = itemView.findViewById(R.id.title);
            titleText.setText(i.c(R.string.description_no_data_for_today_course));
        }
    }
}
