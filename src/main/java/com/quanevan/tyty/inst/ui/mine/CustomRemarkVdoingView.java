/*
 * Display-only grid of remark rating items, two columns, each showing a title and a star bar.
 * Every constructor runs initView, which inflates the layout and installs an inline adapter. That
 * adapter reads the vdoings field at count and bind time, so the list can be supplied after
 * construction. All touch events are swallowed.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.course.SRemarkTemplate;
import com.quanevan.tyty.common.customView.CustomRatingBar;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class CustomRemarkVdoingView extends LinearLayout {

    private RecyclerView recyclerView;
    /**
     * Shared between setVdoings and the inline adapter; null means no cells.
     */
    private List<SRemarkTemplate.VdoingsBean> vdoings;

    public CustomRemarkVdoingView(Context context) {
        super(context);
        initView(context);
    }

    public CustomRemarkVdoingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRemarkVdoingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the reference only; the adapter sees it the next time it counts or binds items.
     */
    public void setVdoings(List<SRemarkTemplate.VdoingsBean> vdoings) {
        this.vdoings = vdoings;
    }

    private void initView(Context context) {
        // Inflated with a null parent and then added as a child, so layout attributes on the
        // inflated root are not applied.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_view_remark_vdoing, null);
        recyclerView = root.findViewById(R.id.rvRemarkVdoing);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public VdoingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VdoingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vdoing_cell, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((VdoingViewHolder) holder).bind(vdoings.get(position));
            }

            @Override
            public int getItemCount() {
                return vdoings == null ? 0 : vdoings.size();
            }
        });
        // Two columns: five items fill three rows, the last holding one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        addView(root);
    }

    /**
     * Returning false without calling super means neither this view nor its children, including
     * the rating bars, receive any touch, so the stars cannot be changed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Static, so it keeps no reference to the enclosing view; both child views are looked up once
     * per created cell.
     */
    private static class VdoingViewHolder extends RecyclerView.ViewHolder {

        private TextView desText;
        private CustomRatingBar starBar;

        public VdoingViewHolder(@NonNull View itemView) {
            super(itemView);
            desText = itemView.findViewById(R.id.item_vdo_des);
            starBar = itemView.findViewById(R.id.item_vdo_star_bar);
        }

        /**
         * Fills one cell from the bean's title and score; the star bar call passes false as its
         * second argument.
         */
        public void bind(SRemarkTemplate.VdoingsBean bean) {
            desText.setText(bean.vdoingTitle);
            starBar.setStar(bean.score, false);
        }
    }
}
