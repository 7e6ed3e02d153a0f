/*
 * Adds a header bar to the rank presenter, placed in the layout's rank-bar view: a weighted
 * TabMenu and a time-scope label that opens a list of scopes. Picking a scope updates timeScope,
 * the label and the custom range, then reloads through loadData. The custom scope first runs
 * RankFilterDialog and either applies the chosen range or, on cancel, falls back to
 * resetTimeScope's scope. loadRank is overridden to set requested, so the first start fetches only
 * when nothing has been loaded yet.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.group.rank.TimeScopeNames;

/**
 * Rank page with a bar of rank-type tabs (tabMenu, filled by the subclass) and a time-scope
 * button (timeScopeView); a custom scope asks for a date range. The rank loads when the page is
 * first shown unless the subclass already loaded it.
 */
public class BaseRankFragment extends RankPresenter {
    /**
     * The order of the menu entries. custom must stay last, because showScopeMenu drops the final
     * entry for the task rank.
     */
    private static final eTimeScope[] SCOPES = {eTimeScope.all, eTimeScope.month, eTimeScope.lastmonth, eTimeScope.week,
            eTimeScope.lastWeek, eTimeScope.custom};

    protected TabMenu tabMenu;
    protected TextView timeScopeView;
    protected TextView timeRangeView;
    /**
     * Set by every loadRank call, a subclass's included, and never cleared.
     */
    private boolean requested;

    public BaseRankFragment(BaseActivity activity, eFrom from, int layoutId, String crowdId, eCrowdScope crowdScope, eRankType rankType) {
        super(activity, from, layoutId, crowdId, crowdScope, rankType);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        tabMenu = new TabMenu(getContext());
        // A width of 0 with weight 1 gives the tabs all the space left beside the scope label.
        bar.addView(tabMenu, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        timeScopeView = new TextView(getContext());
        // Converts 12 dp to pixels; on a screen with density 2 this pads 24 px on each side.
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        timeScopeView.setPadding(pad, pad, pad, pad);
        // Starts from the presenter's timeScope, which is month unless it was changed before
        // initView.
        timeScopeView.setText(TimeScopeNames.getScopeLabel(timeScope));
        timeScopeView.setOnClickListener(v -> showScopeMenu());
        bar.addView(timeScopeView);
        ((ViewGroup) findView(R.id.header_subview_rank_bar)).addView(bar);
    }

    @Override
    protected void onStartView() {
        super.onStartView();
        if (!requested) {
            loadData();
        }
    }

    @Override
    public void loadRank(eRankType rankType, eTimeScope timeScope) {
        requested = true;
        super.loadRank(rankType, timeScope);
    }

    /**
     * Marks the tab of the rank type: with achievements the tabs are star, flower, likes, task;
     * without them task is the only tab.
     */
    protected void switchRankType(eRankType type) {
        rankType = type;
        int index = 0;
        if (AppConfig.institution.isHasAchievement()) {
            // With achievements, flower maps to 1, thumb to 2, task to 3, and every other type,
            // star included, to 0. Without achievements every type selects tab 0.
            index = type == eRankType.flower ? 1 : type == eRankType.thumb ? 2 : type == eRankType.task ? 3 : 0;
        }
        tabMenu.select(index);
    }

    /**
     * The range of a custom scope; both null when another scope is chosen.
     */
    protected void setDateRange(String start, String end) {
        setCustomRange(start, end);
    }

    /**
     * The scope used when a custom range is abandoned.
     */
    protected void resetTimeScope() {
        timeScope = eTimeScope.month;
    }

    private void showScopeMenu() {
        // The task rank has no custom range.
        int count = rankType == eRankType.task ? SCOPES.length - 1 : SCOPES.length;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = TimeScopeNames.getScopeLabel(SCOPES[i]);
        }
        // which is used directly as an index into SCOPES; this holds because the labels were built
        // from the same leading entries of SCOPES.
        new AlertDialog.Builder(getContext()).setItems(labels, (d, which) -> selectScope(SCOPES[which])).show();
    }

    private void selectScope(eTimeScope scope) {
        if (scope == eTimeScope.custom) {
            RankFilterDialog dialog = new RankFilterDialog(getActivity());
            dialog.setOnRangeSelectedListener((begin, end) -> {
                // The scope becomes custom only after both dates are picked, and the range is
                // stored before loadData sends it.
                timeScope = eTimeScope.custom;
                timeScopeView.setText(TimeScopeNames.getScopeLabel(timeScope));
                setDateRange(begin, end);
                loadData();
            });
            dialog.setOnCancelListener(d -> {
                // A cancel at either date step ends up here: the range is cleared and the fallback
                // scope is loaded instead.
                resetTimeScope();
                timeScopeView.setText(TimeScopeNames.getScopeLabel(timeScope));
                setDateRange(null, null);
                loadData();
            });
            dialog.show();
        } else {
            timeScope = scope;
            timeScopeView.setText(TimeScopeNames.getScopeLabel(scope));
            setDateRange(null, null);
            loadData();
        }
    }
}
