/*
 * Fills a three-slot podium header from a ranked list of user stats and lets the user change the
 * ranking time scope through a popup opened from a spinner. The middle slot gets the first entry,
 * the left slot the second and the right slot the third. bindViews looks up every view from the
 * activity and must run before bindRanks, which writes into those fields. bindRanks also stores
 * the presenter that selectScope uses. Each menu choice writes the new scope to that presenter,
 * relabels the spinner and asks the presenter to reload. Equal index values between entries count
 * as ties, which change badge backgrounds and crown visibility.
 */
package com.quanevan.tyty.qpinst.ui.group.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SUserStats;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu.PopupMenuBuilder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.group.rank.RankFilterDialog;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class RankHeaderBinder {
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

    private boolean showCustomScope = true;
    /**
     * Read only by bindViews. A later bindRanks call sets the spinner's visibility again from
     * whether it gets a presenter.
     */
    private boolean spinnerVisible = true;
    /**
     * Positions match the scopeIndex values passed to selectScope, 0 through 5, and the order of
     * the popup items, so reordering one needs the others changed too.
     */
    final String[] scopeLabels = new String[]{
            i.c(R.string.button_z_bang),
            i.c(R.string.button_b_yue),
            i.c(R.string.button_s_yue),
            i.c(R.string.button_b_zhou),
            i.c(R.string.button_s_zhou),
            i.c(R.string.button_zdy)
    };

    protected BaseActivity activity;
    /**
     * Replaced on every bindRanks call and read by selectScope, so scope clicks act on the
     * presenter from the most recent bind.
     */
    private RankPresenter presenter;

    public RankHeaderBinder(BaseActivity activity, RankPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Delegates with a null presenter, so scope choices are ignored until bindRanks supplies one.
     */
    public RankHeaderBinder(BaseActivity activity, boolean spinnerVisible) {
        this(activity, null);
        this.spinnerVisible = spinnerVisible;
    }

    /**
     * The return type is inferred from the assignment target, so a view of another type under the
     * id throws ClassCastException at the call site. The lookup searches the activity's whole
     * content view, so these ids must be unique there.
     */
    public <TYPE extends View> TYPE findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * Needs the activity's content view to be set already. Until this runs, every view field is
     * null and bindRanks would throw.
     */
    public void bindViews() {
        spinner = findView(R.id.rank_spinner);
        spinner.setHasInitRotation(false);
        spinner.setWhiteBlackStyle(true);
        spinner.setArrowAlpha(0.5f);
        spinner.setVisibility(spinnerVisible ? View.VISIBLE : View.INVISIBLE);

        middlePortrait = findView(R.id.header_portrait_middle);
        middleName = findView(R.id.header_name_middle);
        middleCompletion = findView(R.id.header_completion_middle);
        middleRankNo = findView(R.id.header_rank_no_middle);
        middleGroup = findView(R.id.group_middle);

        leftPortrait = findView(R.id.header_portrait_left);
        leftName = findView(R.id.header_name_left);
        leftCompletion = findView(R.id.header_completion_left);
        leftRankNo = findView(R.id.header_rank_no_left);
        leftCrown = findView(R.id.header_crown_left);
        leftGroup = findView(R.id.group_left);

        rightPortrait = findView(R.id.header_portrait_right);
        rightName = findView(R.id.header_name_right);
        rightCompletion = findView(R.id.header_completion_right);
        rightRankNo = findView(R.id.header_rank_no_right);
        rightCrown = findView(R.id.header_crown_right);
        rightGroup = findView(R.id.group_right);
    }

    /**
     * The presenter argument replaces the one from the constructor. Passing null hides the spinner
     * and makes scope clicks do nothing. Groups without a matching entry are hidden, so a shorter
     * list does not leave earlier groups showing.
     */
    public void bindRanks(BaseActivity activity, List<SUserStats> stats, RankPresenter presenter) {
        this.presenter = presenter;

        if (presenter != null) {
            spinner.setVisibility(View.VISIBLE);

            // setOnClickListener replaces any earlier listener, so only the activity and presenter
            // from the latest call are captured.
            spinner.setOnClickListener(v -> showScopeMenu(activity, presenter));
        } else {
            spinner.setVisibility(View.INVISIBLE);
        }

        // Resets all three slots first; the branches below only ever switch groups back to
        // visible.
        middleGroup.setVisibility(View.INVISIBLE);
        leftGroup.setVisibility(View.INVISIBLE);
        rightGroup.setVisibility(View.INVISIBLE);

        if (stats != null && !stats.isEmpty()) {
            middleGroup.setVisibility(View.VISIBLE);

            // first
            SUserStats first = stats.get(0);
            middlePortrait.setSourceUrl(first.user.photourl, first.user.getShowName(), R.drawable.circle_first_bg);
            middleName.setText(first.user.getShowName());
            middleCompletion.setText(formatCompletion(first));
            // Shows the entry's own index, not its list position, so tied users show the same
            // number.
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

                // Example: indexes 1 and 1 show the crown and the first-place badge; indexes 1 and
                // 2 hide the crown and use the second-place badge.
                if (second.index == first.index) {
                    // 第一名和第二名并列
                    leftCrown.setVisibility(View.VISIBLE);
                    i.a((View) leftRankNo, R.drawable.circle_first_bg);
                } else {
                    leftCrown.setVisibility(View.GONE);
                    i.a((View) leftRankNo, R.drawable.circle_second_bg);
                }
            }

            // third
            if (stats.size() > 2) {
                rightGroup.setVisibility(View.VISIBLE);

                SUserStats third = stats.get(2);

                // Defaults to the third-place background. A tie with the first entry is checked
                // before a tie with the second, so with indexes 1, 1, 1 the first-place look wins.
                // second is never null here, because three entries imply the second branch ran.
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

                // Example: indexes 1, 2, 2 take the middle branch, giving no crown and the
                // second-place badge; indexes 1, 2, 3 take the last branch.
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
            }
        }
    }

    private String formatCompletion(SUserStats stat) {
        // Both counts are strings parsed as floats, and the ratio is truncated to an int. Example:
        // done "1", total "3" gives 33.33, then 33, then the formatted text plus "%". A total of
        // "0" makes the quotient infinite or NaN, which the cast turns into Integer.MAX_VALUE or
        // 0. Unparsable text throws NumberFormatException.
        int completion = (int) (Float.parseFloat(stat.task.done) / Float.parseFloat(stat.task.total) * 100);
        return String.format(i.c(R.string.description_wcd_end_s), completion) + "%";
    }

    /**
     * Only reached from the spinner listener, which is installed only with a non-null presenter.
     * The current scope is marked by matching its label against the item labels.
     */
    protected void showScopeMenu(BaseActivity activity, RankPresenter presenter) {
        PopupMenuBuilder menuBuilder = new PopupMenuBuilder().attach(activity, spinner);
        menuBuilder.setSelectedItem(TimeScopeNames.getScopeLabel(presenter.timeScope));
        menuBuilder.setOffset(AppConfig.DisplayConfig.sizeAdapter.scale(5))
                .addItem(scopeLabels[0], RankHeaderBinder.this::onAllClicked)
                .addItem(scopeLabels[1], RankHeaderBinder.this::onMonthClicked)
                .addItem(scopeLabels[2], RankHeaderBinder.this::onLastMonthClicked)
                .addItem(scopeLabels[3], RankHeaderBinder.this::onWeekClicked)
                .addItem(scopeLabels[4], RankHeaderBinder.this::onLastWeekClicked);
        if (!showCustomScope) {
            menuBuilder.addItem(scopeLabels[5], v -> showCustomDialog(activity, v));
        }
        menuBuilder.setWidth(220).show(LSPopupContainerPort.eDirection.eBottomRight);
    }

    /**
     * Each handler pairs a label index with the scope it stands for; the indexes must stay in step
     * with scopeLabels.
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
        rankFilterDialog.setOnRangeSelectedListener(RankHeaderBinder.this::onCustomRangeSelected);
        rankFilterDialog.show();

    }

    /**
     * The custom choice uses label index 5 and the custom scope.
     */
    private void onCustomRangeSelected(String begin, String end) {
        selectScope(5, eTimeScope.custom);
    }

    /**
     * With no presenter nothing changes, not even the spinner text. The scope is written to the
     * presenter before loadRank so the presenter's stored scope matches the request.
     */
    private void selectScope(int scopeIndex, eTimeScope timeScope) {
        if (presenter == null) return;

        presenter.timeScope = timeScope;
        // Keeps an index past the label array from throwing; the callers pass 0 to 5, all within
        // the six labels.
        if (scopeIndex < scopeLabels.length) {
            spinner.setText(scopeLabels[scopeIndex]);
        }

        // Keeps the presenter's current rank type and changes only the time scope.
        presenter.loadRank(presenter.rankType, timeScope);
    }
}
