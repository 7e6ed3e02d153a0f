/*
 * Inflates the podium header as a list header cell and fills its three slots with the top three
 * ranked users. createView inflates the header layout, stores the looked-up views on a new holder
 * and attaches that holder to the view as its tag. bindRanks then writes names, completion
 * percentages, rank numbers, portrait and badge backgrounds and crowns, and sets every group's
 * visibility explicitly on each call. With a presenter it shows the scope spinner, whose popup
 * choices store a new scope on the presenter, relabel the spinner and ask the presenter to reload.
 */
package com.quanevan.tyty.qpinst.ui.group.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SUserStats;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.common.ui.adapter.header.CellVisibilityAware;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu.PopupMenuBuilder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.group.rank.RankFilterDialog;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class RankHeaderHolder implements CellVisibilityAware {
    private SheetMenuControllerView spinner;
    private DisguiseImageView middlePortrait;
    private TextView middleName;
    private TextView middleCompletion;
    private TextView middleRankNo;
    private Group middleGroup;

    private DisguiseImageView leftPortrait;
    private TextView leftName;
    private TextView leftCompletion;
    private TextView leftRankNo;
    private ImageView leftCrown;
    private Group leftGroup;

    private DisguiseImageView rightPortrait;
    private TextView rightName;
    private TextView rightCompletion;
    private TextView rightRankNo;
    private ImageView rightCrown;
    private Group rightGroup;

    /**
     * Set by each bindRanks call and read by selectScope when a scope item or the custom range is
     * chosen.
     */
    private RankPresenter presenter;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Delegates all inflation and view lookup to inflateHeader.
        return inflateHeader(layoutInflater, viewGroup);
    }

    @Override
    public void onBind(int position, Object data, boolean isCurrent) {

    }

    @Override
    public void onVisibleChanged(boolean isCurrent) {

    }

    private View inflateHeader(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot returns the header itself unattached, leaving the list to
        // add it to the parent.
        View view = layoutInflater.inflate(R.layout.header_rank_layout, viewGroup, false);
        RankHeaderHolder holder = new RankHeaderHolder();

        holder.spinner = view.findViewById(R.id.rank_spinner);

        holder.middlePortrait = view.findViewById(R.id.header_portrait_middle);
        holder.middleName = view.findViewById(R.id.header_name_middle);
        holder.middleCompletion = view.findViewById(R.id.header_completion_middle);
        holder.middleRankNo = view.findViewById(R.id.header_rank_no_middle);
        holder.middleGroup = view.findViewById(R.id.group_middle);

        holder.leftPortrait = view.findViewById(R.id.header_portrait_left);
        holder.leftName = view.findViewById(R.id.header_name_left);
        holder.leftCompletion = view.findViewById(R.id.header_completion_left);
        holder.leftRankNo = view.findViewById(R.id.header_rank_no_left);
        holder.leftCrown = view.findViewById(R.id.header_crown_left);
        holder.leftGroup = view.findViewById(R.id.group_left);

        holder.rightPortrait = view.findViewById(R.id.header_portrait_right);
        holder.rightName = view.findViewById(R.id.header_name_right);
        holder.rightCompletion = view.findViewById(R.id.header_completion_right);
        holder.rightRankNo = view.findViewById(R.id.header_rank_no_right);
        holder.rightCrown = view.findViewById(R.id.header_crown_right);
        holder.rightGroup = view.findViewById(R.id.group_right);

        // Attaching the filled holder as the tag lets code holding only the view get its slot
        // views back through getTag.
        view.setTag(holder);

        return view;
    }

    /**
     * Binds without a presenter, so the spinner is hidden and scope clicks are ignored.
     */
    public void bindRanks(BaseActivity activity, List<SUserStats> stats) {
        bindRanks(activity, stats, null);
    }

    /**
     * Expects stats in rank order. With fewer than three entries, the unused groups are hidden,
     * and a null or empty list hides all three.
     */
    public void bindRanks(final BaseActivity activity, List<SUserStats> stats, RankPresenter presenter) {
        // Stored before any view is touched, so a scope click after this call uses the presenter
        // given here.
        this.presenter = presenter;

        if (presenter != null) {
            spinner.setVisibility(View.VISIBLE);

            // The scope popup opens when the spinner is tapped.
            spinner.setOnClickListener(v -> showScopeMenu(activity, presenter));
        } else {
            spinner.setVisibility(View.INVISIBLE);
        }

        if (stats != null && !stats.isEmpty()) {
            middleGroup.setVisibility(View.VISIBLE);

            // first
            SUserStats first = stats.get(0);
            middlePortrait.setSourceUrl(first.user.photourl, first.user.getShowName(), R.drawable.circle_first_bg);
            middleName.setText(first.user.getShowName());
            middleCompletion.setText(formatCompletion(first));
            // The entry's own index is shown rather than its list position, so ties show equal
            // numbers.
            middleRankNo.setText(String.valueOf(first.index));

            // second
            SUserStats second = null;
            if (stats.size() > 1) {
                leftGroup.setVisibility(View.VISIBLE);

                second = stats.get(1);
                leftPortrait.setSourceUrl(second.user.photourl, second.user.getShowName(),
                        second.index == first.index ? R.drawable.circle_first_bg : R.drawable.bg_circle_white);
                leftName.setText(second.user.getShowName());
                leftCompletion.setText(formatCompletion(second));
                leftRankNo.setText(String.valueOf(second.index));

                // Example: indexes 1 and 1 show the left crown and the first-place badge; indexes
                // 1 and 3 hide it and use the second-place badge.
                if (second.index == first.index) {
                    // 第一名和第二名并列
                    leftCrown.setVisibility(View.VISIBLE);
                    i.a((View) leftRankNo, R.drawable.circle_first_bg);
                } else {
                    leftCrown.setVisibility(View.GONE);
                    i.a((View) leftRankNo, R.drawable.circle_second_bg);
                }
            } else {
                // INVISIBLE views still take up layout space, unlike GONE, so the empty slot keeps
                // its room in the header.
                leftGroup.setVisibility(View.INVISIBLE);
            }

            // third
            if (stats.size() > 2) {
                rightGroup.setVisibility(View.VISIBLE);

                SUserStats third = stats.get(2);

                // A tie with the first entry is checked before a tie with the second. second is
                // non-null here because more than two entries means the second branch ran.
                int imageRes = R.drawable.circle_third_bg;

                if (third.index == first.index) {
                    imageRes = R.drawable.circle_first_bg;
                } else if (third.index == second.index) {
                    imageRes = R.drawable.bg_circle_white;
                }

                rightPortrait.setSourceUrl(third.user.photourl, third.user.getShowName(), imageRes);

                rightName.setText(third.user.getShowName());
                rightCompletion.setText(formatCompletion(third));
                rightRankNo.setText(String.valueOf(third.index));

                // Example: indexes 1, 2, 2 give no crown and the second-place badge; indexes 1, 2,
                // 3 give the third-place badge.
                if (third.index == first.index) {
                    // 第一名和第三名并列
                    rightCrown.setVisibility(View.VISIBLE);
                    i.a((View) rightRankNo, R.drawable.circle_first_bg);
                } else if (third.index == second.index) {
                    // 第二名和第三名并列
                    rightCrown.setVisibility(View.GONE);
                    i.a((View) rightRankNo, R.drawable.circle_second_bg);
                } else {
                    rightCrown.setVisibility(View.GONE);
                    i.a((View) rightRankNo, R.drawable.circle_third_bg);
                }
            } else {
                rightGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            // Covers a null or empty list by hiding all three groups, so nothing from an earlier
            // bind stays on screen.
            middleGroup.setVisibility(View.INVISIBLE);
            leftGroup.setVisibility(View.INVISIBLE);
            rightGroup.setVisibility(View.INVISIBLE);
        }
    }

    private String formatCompletion(SUserStats stat) {
        // The done and total strings are parsed as floats and the percentage is truncated.
        // Example: done "7", total "8" gives 87.5, then 87. A total of "0" gives an infinite or
        // NaN quotient, cast to Integer.MAX_VALUE or 0.
        int completion = (int) (Float.parseFloat(stat.task.done) / Float.parseFloat(stat.task.total) * 100);
        return String.format(i.c(R.string.description_wcd_end_s), completion) + "%";
    }

    private boolean showCustomScope = true;
    /**
     * Index order must match the scopeIndex values in selectScope and the item order in
     * showScopeMenu.
     */
    final String[] scopeLabels = new String[]{
            i.c(R.string.button_z_bang),
            i.c(R.string.button_b_yue),
            i.c(R.string.button_s_yue),
            i.c(R.string.button_b_zhou),
            i.c(R.string.button_s_zhou),
            i.c(R.string.button_zdy)
    };

    protected void showScopeMenu(BaseActivity activity, RankPresenter presenter) {
        PopupMenuBuilder menuBuilder = new PopupMenuBuilder().attach(activity, spinner);
        // The current scope is highlighted by its label, so it is matched only when TimeScopeNames
        // returns one of the item labels.
        menuBuilder.setSelectedItem(TimeScopeNames.getScopeLabel(presenter.timeScope));
        menuBuilder.setOffset(AppConfig.DisplayConfig.sizeAdapter.scale(5))
                .addItem(scopeLabels[0], RankHeaderHolder.this::onAllClicked)
                .addItem(scopeLabels[1], RankHeaderHolder.this::onMonthClicked)
                .addItem(scopeLabels[2], RankHeaderHolder.this::onLastMonthClicked)
                .addItem(scopeLabels[3], RankHeaderHolder.this::onWeekClicked)
                .addItem(scopeLabels[4], RankHeaderHolder.this::onLastWeekClicked);
        if (!showCustomScope) {
            menuBuilder.addItem(scopeLabels[5], v -> showCustomDialog(activity, v));
        }
        menuBuilder.setWidth(220).show(LSPopupContainerPort.eDirection.eBottomRight);
    }

    /**
     * Each handler maps to one label index and one scope; changing either breaks the spinner text
     * shown after a choice.
     */
    private void onAllClicked(View v) {
        selectScope(0, eTimeScope.all);
    }

    private void onMonthClicked(View v) {
        selectScope(1, eTimeScope.month);
    }

    private void onLastMonthClicked(View v) {
        selectScope(2, eTimeScope.lastmonth);
    }

    private void onWeekClicked(View v) {
        selectScope(3, eTimeScope.week);
    }

    private void onLastWeekClicked(View v) {
        selectScope(4, eTimeScope.lastWeek);
    }


    private void showCustomDialog(BaseActivity activity, View view) {
        RankFilterDialog rankFilterDialog = new RankFilterDialog(activity);
        rankFilterDialog.setOnRangeSelectedListener(RankHeaderHolder.this::onCustomRangeSelected);
        rankFilterDialog.show();

    }

    /**
     * The custom choice uses label index 5 and the custom scope.
     */
    private void onCustomRangeSelected(String begin, String end) {
        selectScope(5, eTimeScope.custom);
    }

    /**
     * Without a presenter the call returns at once and the spinner text is left alone. The scope
     * is stored on the presenter before loadRank so both agree.
     */
    private void selectScope(int scopeIndex, eTimeScope timeScope) {
        if (presenter == null) return;

        presenter.timeScope = timeScope;
        // Guards the label lookup; the callers pass 0 to 5, all within the six labels.
        if (scopeIndex < scopeLabels.length) {
            spinner.setText(scopeLabels[scopeIndex]);
        }

        presenter.loadRank(presenter.rankType, timeScope);
    }
}
