/*
 * Binds a mixed list of SShareAssignment items to two row layouts: type 1 rows show only a heading
 * text, and type 2 rows show a detail card for one assignment. The base adapter calls convert for
 * each row, which casts the item and hands it to bindItem; bindItem picks the branch from the
 * item's own getItemType. Detail rows use getOwnerName and getUserCountText to turn the item's
 * share-user list into an owner label and a count suffix. Whether an assignment is ongoing,
 * publishing or in another state decides which counters and options are visible and how full the
 * progress bar is.
 */
package com.quanevan.tyty.inst.ui.homework.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.ePersonalType;
import com.quanevan.service.social.model.eTeamType;
import com.quanevan.service.social.model.eWorkcellStatus;
import com.quanevan.service.user.model.WorkCellShareUsers;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.common.ui.DateTextUtils;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoConstraintLayout;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class ClockInActivitiesAdapter extends BaseMultiItemQuickAdapter {
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to SShareAssignment, so the data list must hold only that type or
        // binding throws ClassCastException.
        bindItem(helper, (SShareAssignment) item);
    }

    public ClockInActivitiesAdapter(Activity activity, List<SShareAssignment> data) {
        super(data);
        // These two type ids must match the case labels in bindItem; a row of any other type has
        // no branch there and is left unbound.
        addItemType(1, R.layout.cell_clock_in_activities_item_title);
        addItemType(2, R.layout.cell_clock_in_activities_item_details);
        this.activity = activity;
    }

    protected void bindItem(BaseViewHolder helper, SShareAssignment item) {
        switch (item.getItemType()) {
            case 1:
                TextView tv_state = (TextView) helper.getView(R.id.tv_state);
                tv_state.setText(item.title);
                break;
            case 2:
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_class_info = (TextView) helper.getView(R.id.tv_class_info);
                TextView tv_class_num = (TextView) helper.getView(R.id.tv_class_num);
                TextView tv_time = (TextView) helper.getView(R.id.tv_time);
                ImageView iv_cover = (ImageView) helper.getView(R.id.iv_cover);
                // The divider uses INVISIBLE rather than GONE, so it still takes its space when
                // hidden, while the counters below collapse with GONE.
                helper.getView(R.id.view_line).setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.INVISIBLE);

                TextView tv_complete_num = (TextView) helper.getView(R.id.tv_complete_num);
                tv_complete_num.setText(item.doneCount + i.c(R.string.description_ren));
                tv_complete_num.setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.GONE);
                TextView tv_progress_num = (TextView) helper.getView(R.id.tv_progress_num);
                tv_progress_num.setText(item.doingCount + i.c(R.string.description_ren));
                tv_progress_num.setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.GONE);
                TextView tv_comment_num = (TextView) helper.getView(R.id.tv_comment_num);
                tv_comment_num.setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.GONE);
                tv_comment_num.setText(item.noCommentCount + i.c(R.string.description_ren));
                TextView tv_check_num = (TextView) helper.getView(R.id.tv_check_num);
                tv_check_num.setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.GONE);
                tv_check_num.setText(item.noCheckCount + i.c(R.string.description_ren));
                // The counter views and this options block share one rule: they are visible only
                // while the assignment is ongoing.
                AutoConstraintLayout cl_options = (AutoConstraintLayout) helper.getView(R.id.cl_options);

                cl_options.setVisibility(item.workcellStatus == eWorkcellStatus.ongoing ? View.VISIBLE : View.GONE);
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_bar);
                tv_title.setText(item.title);
                tv_class_info.setText(getOwnerName(item.workcellShareUsers));
                tv_class_num.setText(getUserCountText(item.workcellShareUsers));


                String startDate, endDate;
                // Both dates are checked together, so the short month.day form is used only when
                // the helper accepts the pair; otherwise both ends include a two-digit year,
                // keeping the range consistent.
                if (DateTextUtils.isInCurrentYear(new String[]{item.startDate, item.endDate})) {
                    startDate = DateTextUtils.formatDate(item.startDate, "MM.dd");
                    endDate = DateTextUtils.formatDate(item.endDate, "MM.dd");
                } else {
                    startDate = DateTextUtils.formatDate(item.startDate, "yy.MM.dd");
                    endDate = DateTextUtils.formatDate(item.endDate, "yy.MM.dd");
                }
                tv_time.setText(startDate + "-" + endDate);
                // The bar shows completedDays as a whole percentage of totalDays, cut down to an
                // int: for example 3 of 7 days gives 42.86, shown as 42. A null or non-numeric day
                // string throws inside the try, and the bar is then set to 0.
                if (item.workcellStatus == eWorkcellStatus.ongoing) {
                    double totalProgress = 0;
                    try {
                        totalProgress = Double.parseDouble(item.totalDays);
                        double completedProgress = Double.parseDouble(item.completedDays);
                        progressBar.setProgress((int) (100 * (completedProgress / totalProgress)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setProgress(0);
                    }


                } else if (item.workcellStatus == eWorkcellStatus.publishing) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(100);
                }

                ImageLoadUtils.loadImage(item.snapshotUrl, R.drawable.ls_check_in_activity_cover, iv_cover, helper.itemView.getContext());

                break;
        }
    }


    /**
     * Only the first share entry decides the label. A personal entry gives its user's nickname,
     * and a group team entry gives the team name. A null or empty list, or a first entry of
     * neither kind, leaves "-".
     */
    public String getOwnerName(List<WorkCellShareUsers> list) {
        String userName = "-";
        if (list != null && list.size() > 0) {
            if (ePersonalType.personal == list.get(0).personalType) {
                userName = list.get(0).user.nickname;
            } else if (eTeamType.group == list.get(0).teamType) {
                userName = list.get(0).teamName;
            }
        }

        return userName;
    }

    /**
     * The suffix appears only when there are two or more share entries, and the count is the full
     * list size, including the first entry already named by getOwnerName. For example, three
     * personal entries give the prefix string plus "(", the count text formatted with 3, and ")".
     * Group entries use "/" in place of the brackets. In all other cases the result is an empty
     * string.
     */
    public String getUserCountText(List<WorkCellShareUsers> list) {
        String userCountText = "";
        if (list != null && list.size() > 1) {
            if (ePersonalType.personal == list.get(0).personalType) {
                userCountText = i.c(R.string.description_deng) + "(" + String.format(i.c(R.string.title_department_user_count), list.size()) + ")";
            } else if (eTeamType.group == list.get(0).teamType) {
                userCountText = i.c(R.string.description_deng) + "/" + String.format(i.c(R.string.title_department_group_count), list.size());
            }
        }
        return userCountText;
    }


}
