/*
 * Binds each SShare.AssignmentsUser to a row showing an avatar, a display name, a contact line and
 * a status badge. convert casts the item and passes it to bindItem, which sets the badge colour
 * and text from assignmentStatus. For the in-progress status, the badge text includes a percentage
 * from calculateProgress. Not-started users get no visible badge.
 */
package com.quanevan.tyty.inst.ui.homework.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoRadiusCardView;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class ClockInActivitiesUserAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold only SShare.AssignmentsUser items, or this cast throws.
        bindItem(helper, (SShare.AssignmentsUser) item);
    }

    public ClockInActivitiesUserAdapter(List data) {
        super(R.layout.cell_clock_in_activities_item_user, data);
    }

    protected void bindItem(BaseViewHolder helper, SShare.AssignmentsUser item) {
        AutoRadiusCardView layout_state = (AutoRadiusCardView) helper.getView(R.id.layout_state);

        ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
        ImageLoadUtils.loadImage(item.photoUrl, R.drawable.ls_head, iv_photo, helper.itemView.getContext());
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getShowName());
        TextView tv_phone = (TextView) helper.getView(R.id.tv_phone);
        // When the mobile number is null or empty, the contact line shows the user name instead.
        tv_phone.setText(TextUtils.isEmpty(item.mobile) ? item.userName : item.mobile);
        // Each branch below restyles this one badge. A status that matches none of the five
        // branches leaves the badge as the recycled view had it.
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);

        // The View overload is used here on purpose, not the TextView one
        if (item.assignmentStatus == eTaskStatus.no_start) {
            // For not-started users the text and colour are still set, but the badge is then
            // hidden.
            i.b((View) tv_state, R.color.ls_new_color_yellow);
            tv_state.setText(eTaskStatus.getStatusName(item.assignmentStatus));
            tv_state.setVisibility(View.GONE);
        } else if (item.assignmentStatus == eTaskStatus.doing) {
            i.b((View) tv_state, R.color.ls_color_theme_blue);
            // The badge reads the in-progress label, a space, the whole-number percentage and "%";
            // a failed calculation shows 0%.
            tv_state.setText(i.c(R.string.description_jxz) + " " + calculateProgress(item.totalTaskCount, item.doneTaskCount, item.checkedTaskCount, item.noCommentTaskCount, item.commentedTaskCount) + "%");
            tv_state.setVisibility(View.VISIBLE);
        } else if (item.assignmentStatus == eTaskStatus.no_check) {
            i.b((View) tv_state, R.color.text_stress_color);
            tv_state.setText(eTaskStatus.getStatusName(item.assignmentStatus));
            tv_state.setVisibility(View.VISIBLE);
        } else if (item.assignmentStatus == eTaskStatus.no_comment) {
            i.b((View) tv_state, R.color.text_stress_color);
            i.a(tv_state, R.string.description_ddp);
            tv_state.setVisibility(View.VISIBLE);
        } else if (item.assignmentStatus == eTaskStatus.done) {
            i.b((View) tv_state, R.color.ls_new_color_green);
            i.a(tv_state, R.string.button_ywc);
            tv_state.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the done, checked, awaiting-comment and commented counts, and expresses the sum as a
     * whole percentage of the total. For example, a total of 10 with 2, 1, 1 and 0 gives 4/10,
     * shown as 40. Empty or null counts are skipped rather than treated as errors.
     */
    private int calculateProgress(String totalCount, String doneCount, String checkedCount, String noCommentCount, String commentedCount) {

        double totalDoneCount = 0;
        double totalProgress = 0;
        try {
            if (!TextUtils.isEmpty(doneCount)) {
                double done = Double.parseDouble(doneCount);
                totalDoneCount += done;
            }
            if (!TextUtils.isEmpty(checkedCount)) {
                double checked = Double.parseDouble(checkedCount);
                totalDoneCount += checked;
            }
            if (!TextUtils.isEmpty(noCommentCount)) {
                double noComment = Double.parseDouble(noCommentCount);
                totalDoneCount += noComment;
            }
            if (!TextUtils.isEmpty(commentedCount)) {
                double commented = Double.parseDouble(commentedCount);
                totalDoneCount += commented;
            }
            double totalCountD = Double.parseDouble(totalCount);
            // A total of zero gives 0 instead of dividing. The cast cuts off the fraction, so 1 of
            // 3 gives 33.
            totalProgress = totalCountD != 0 ? (int) (100 * (totalDoneCount / totalCountD)) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // totalProgress is assigned only after every parse succeeds, so any unparsable count,
        // including a null or empty total, returns 0.
        return (int) totalProgress;
    }
}
