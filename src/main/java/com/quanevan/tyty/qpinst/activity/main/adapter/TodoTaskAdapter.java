/*
 * Binds share records as to-do task cards in a BaseQuickAdapter list, with one layout for every
 * row. For each card it hands the title, a label tag image, a date line and the user's display
 * name to the view holder, and loads the cover image itself with a placeholder fallback. Whether
 * the task has started picks the marker drawable and the countdown text, and daysRemaining turns
 * the date range into a day count that includes today.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.task.TaskLabelUtil;
import com.quanevan.tyty.common.model.callback.OnFinishListener;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class TodoTaskAdapter extends BaseQuickAdapter<SShare,BaseViewHolder> {

    /**
     * Used as the placeholder both for a missing snapshot URL and in the image load call.
     */
    int placeholderId = R.drawable.tobe_down_task_portrait;



    public TodoTaskAdapter(@Nullable List<SShare> data) {
        super(R.layout.todo_task_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SShare item) {
        bindTask(helper,item);

    }

    protected void bindTask(BaseViewHolder helper, SShare item){
        helper.a(R.id.title, item.title);

        ImageView imageView = (ImageView) helper.b(R.id.cover);
        String imageUrl = item.snapshotUrl;
        loadCover(imageView, imageUrl);

        helper.a(R.id.iv_task_type_tag, TaskLabelUtil.getTagImage(item.labelType));

        String sd = DateUtils.INSTANCE.formatDate(item.startDate);
        String ed = DateUtils.INSTANCE.formatDate(item.endDate);
        // A null or empty formatted end date leaves only the start date; otherwise the line reads
        // start - end.
        if (ed == null || ed.equals("")) {
            helper.a(R.id.tv_start_end_date, String.format("%s", sd));
        } else {
            helper.a(R.id.tv_start_end_date, String.format("%s - %s", sd, ed ));
        }

        helper.a(R.id.teacher_tv,UserNameUtils.getDisplayName(item.user));

        // Started tasks get the warning marker and show the countdown only when fewer than seven
        // days remain; tasks not yet started always get the other marker and the not-started text.
        if(DateUtils.INSTANCE.hasStarted(item.startDate)) {
            helper.a(R.id.point_view, i.b(R.drawable.circle_warn_bg));
            // For example, 3 days remaining gives "3" followed by the suffix string, and an
            // invalid range gives 0, which is also under seven.
            if( daysRemaining(item.startDate,item.endDate) <7) {
                helper.a(R.id.timer_day, daysRemaining(item.startDate,item.endDate) + i.c(R.string.description_thdq));
                helper.b(R.id.tag,true);
            }else{
                helper.b(R.id.tag,false);
            }

        }else{
            helper.a(R.id.point_view, i.b(R.drawable.circle_no_warn_bg));
            helper.a(R.id.timer_day,i.c(R.string.description_wks));
            helper.b(R.id.tag,true);
        }
    }
    private void loadCover(ImageView imageView, String imageUrl){
        // Null and empty URLs skip the load and go straight to the placeholder; the finish
        // callback of a real load does nothing.
        if (imageUrl == null || imageUrl.isEmpty()) {
            AppConfig.ImageLoader.loadPlaceholder(imageView, placeholderId, false);
        } else {
            AppConfig.ImageLoader.loadImage(imageUrl, imageView, false, placeholderId, new OnFinishListener() {
                @Override
                public void onFinish(boolean success) {

                }
            });
        }
    }
    /**
     * Returns 0 when DateUtils reports the range as not valid; otherwise adds one to the days from
     * today to the end date, so if daysBetween gives 2 the result is 3.
     */
    public int daysRemaining(String start, String end){
        boolean after = DateUtils.INSTANCE.isValidRange(start, end);
        if (after) {
            String today = DateUtils.INSTANCE.today();
            return DateUtils.INSTANCE.daysBetween(today, end) + 1;
        } else {
            return 0;
        }
    }
}
