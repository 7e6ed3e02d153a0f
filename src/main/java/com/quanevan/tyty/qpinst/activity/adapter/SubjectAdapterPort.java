/*
 * Shows one card per subject record with its logo, course name and school counts. Each item's type
 * picks one of two card styles, and the card whose institution is the one the session has entered
 * is highlighted. Counts come from a map keyed by institution id that the owner hands in through
 * setSchoolCounts or updateSchoolCounts. bindSubject reads that map on every bind, so a new map
 * shows only after rows are rebound. Clicks on a card's subject_layout go to the adapter's item
 * click listener with the holder's current position.
 */
package com.quanevan.tyty.qpinst.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.user.model.SSchoolCount;
import com.quanevan.service.user.model.SSubject;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.customView.ShadowLayout.AutoShadowLayout;
import com.quanevan.tyty.common.tools.DrawableUtils;
import com.quanevan.tyty.inst.R;

import java.util.HashMap;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class SubjectAdapterPort extends BaseMultiItemQuickAdapter<SSubject, BaseViewHolder> {

    /**
     * Maps institution id to counts. It is null until setSchoolCounts runs, and while it is null
     * no count text is written.
     */
    HashMap<String, SSchoolCount> schoolCounts;
    /**
     * Read only by the shadow style, where it swaps the class and staff labels.
     */
    boolean eduMode;

    public SubjectAdapterPort(List<SSubject> data) {
        super(data);
        // 科目切换加样式
        addItemType(0, R.layout.item_subject_switch_port);
        addItemType(1, R.layout.item_qp_subject_switch_port);
    }

    @Override
    protected void convert(BaseViewHolder holder, SSubject item) {
        bindSubject(holder, item);
    }

    public void setSchoolCounts(HashMap<String, SSchoolCount> schoolCounts, boolean eduMode) {
        this.schoolCounts = schoolCounts;
        this.eduMode = eduMode;
    }

    /**
     * Replaces only the map and keeps the edu mode from the last setSchoolCounts call; neither
     * setter asks the adapter to redraw.
     */
    public void updateSchoolCounts(HashMap<String, SSchoolCount> schoolCounts) {
        this.schoolCounts = schoolCounts;
    }

    /**
     * Both card layouts need a view with id subject_layout, because the margin and click handling
     * below look it up after the style-specific binding.
     */
    protected void bindSubject(BaseViewHolder holder, SSubject item) {
        if (item.getItemType() == 1) {
            bindShadowSubject(holder, item);
        } else {
            bindStrokeSubject(holder, item);
        }

        View subjectLayout = holder.getView(R.id.subject_layout);
        // 第一项特殊处理顶部的间距
        if (holder.getAdapterPosition() == 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) subjectLayout.getLayoutParams();
            lp.topMargin = com.zhy.autolayout.c.b_2.d(10);
            subjectLayout.setLayoutParams(lp);
        }

        subjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it is still right after rows move.
                getOnItemClickListener().onItemClick(SubjectAdapterPort.this, subjectLayout, holder.getAdapterPosition());
            }
        });
    }

    private void bindShadowSubject(BaseViewHolder holder, SSubject item) {
        View shadowLayout = holder.getView(R.id.shadow_layout);
        RoundImageView iconView = holder.getView(R.id.iv_subject);
        TextView nameTV = holder.getView(R.id.tv_subject_name);

        TextView staffCountTV = holder.getView(R.id.tv_staff_count);
        TextView classCountTV = holder.getView(R.id.tv_class_count);
        TextView classTV = holder.getView(R.id.tv_class);
        TextView staffTV = holder.getView(R.id.tv_staff);

        AppConfig.ImageLoader.displayIcon(item.instLogoUrl, iconView, 0);

        nameTV.setText(item.courseName);
        // The card is highlighted only when its institution matches the session institution and
        // entering the main screen has succeeded. Otherwise the background is reset to
        // transparent, so a recycled card loses an old highlight.
        if (AppConfig.AppSession.institution.id.equals(item.instId) && AppConfig.AppState.enterMainSuccess) {
            shadowLayout.setBackground(DrawableUtils.createRoundRect(16, i.a(R.color.ls_color_theme)));
        } else {
            shadowLayout.setBackgroundResource(R.color.transparent);
        }

        // When the map has no entry for this institution, the count texts are left as they are.
        if (schoolCounts != null && schoolCounts.get(item.instId) != null) {
            // 教育版
            if (eduMode) {
                classTV.setText(R.string.description_class_sub);
                staffTV.setText(com.easemob.chatui.R.string.qp_eduction_user);
            }
            SSchoolCount count = schoolCounts.get(item.instId);
            // The staff count shown is students plus staff: 12 students and 3 staff show "15".
            staffCountTV.setText(String.valueOf(count.studentCount + count.employCount));
            classCountTV.setText(String.valueOf(count.classCount));
        }
    }

    private void bindStrokeSubject(BaseViewHolder holder, SSubject item) {
        AutoShadowLayout subjectLayout = holder.getView(R.id.subject_layout);
        RoundImageView iconView = holder.getView(R.id.iv_subject);
        TextView nameTV = holder.getView(R.id.tv_subject_name);

        TextView staffCountTV = holder.getView(R.id.tv_staff_count);
        TextView userCountTV = holder.getView(R.id.tv_user_count);
        TextView classCountTV = holder.getView(R.id.tv_class_count);

        // Unlike the shadow card, which shows the institution logo, this card shows the subject's
        // photo.
        AppConfig.ImageLoader.displayIcon(item.photoUrl, iconView, 0);

        nameTV.setText(item.courseName);
        // Selection state and a stroke width of 2 mark the current institution. The else branch
        // resets both, so a recycled card does not keep a stale border.
        if (AppConfig.AppSession.institution.id.equals(item.instId) && AppConfig.AppState.enterMainSuccess) {
            subjectLayout.setSelected(true);
            subjectLayout.setStrokeWidth(2);
        } else {
            subjectLayout.setSelected(false);
            subjectLayout.setStrokeWidth(0);
        }
        if (schoolCounts != null && schoolCounts.get(item.instId) != null) {
            SSchoolCount count = schoolCounts.get(item.instId);
            // This card shows staff and students in separate texts, unlike the shadow card's
            // combined figure.
            staffCountTV.setText(String.valueOf(count.employCount));
            userCountTV.setText(String.valueOf(count.studentCount));
            classCountTV.setText(String.valueOf(count.classCount));
        }
    }
}
