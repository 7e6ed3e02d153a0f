/*
 * Shows a ranking screen with a tab menu, picks the rank type from the tapped tab and reloads the
 * list. initView looks up the bottom views, runs the base setup, then fills the tabs. With
 * achievements on there are four tabs (star, flower, thumb, task); without them there is a single
 * task tab, which is selected and loaded at once. A tab touch updates rankType and may turn a
 * custom time scope into a month, then calls switchRankType and loadData in that order.
 * setDateRange shows or hides the date label, and notification 37 also triggers a reload.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.common.notify.Subscription;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class RankFragment extends BaseRankFragment {

    private List<View> tabViews = new ArrayList<>(4);
    private RelativeLayout bottomLayout;
    private RelativeLayout pullRefreshContainer;

    /**
     * Holds the subscription returned by notifier.register in initView; release empties this list
     * after the base release has run.
     */
    private ArrayList<Subscription> callbacks = new ArrayList<>();

    public RankFragment(BaseActivity baseActivity, RankPresenter.eFrom eFrom, String crowdId, eCrowdScope crowdScope) {
        // Starts the base class on the star rank with the rank_fragment layout, then also stores
        // crowdId and crowdScope on the inherited fields.
        super(baseActivity, eFrom, R.layout.rank_fragment, crowdId, crowdScope, eRankType.star);
        this.crowdId = crowdId;
        this.crowdScope = crowdScope;
    }

    @Override
    public void initView() {
        ((ViewGroup) findView(R.id.header_subview_rank_bar)).setVisibility(View.VISIBLE);
        bottomLayout = (RelativeLayout) findView(R.id.bottom_layout);
        pullRefreshContainer = (RelativeLayout) findView(R.id.pulltorefresh_container);

        timeRangeView = (TextView) findView(R.id.bottom_time_range);
        // The bottom layout starts hidden; setDateRange shows it again only when both dates are
        // non-empty.
        bottomLayout.setVisibility(View.GONE);

        super.initView();

        // Tab order must match the positions handled in the touch switch below: 0 star, 1 flower,
        // 2 thumb, 3 task.
        if (AppConfig.institution.isHasAchievement()){
            tabMenu.setItems(i.c(R.string.title_xxb), i.c(R.string.title_hhb),
                    i.c(R.string.title_jzb), i.c(R.string.title_wcd));
        }else {
            tabMenu.setItems(i.c(R.string.title_wcd));
            // With one tab there is nothing to tap to pick a type, so the task rank is set,
            // applied and loaded here straight away.
            rankType = eRankType.task;
            switchRankType(rankType);
            loadData();
        }


        tabMenu.setOnItemTouchClickLisetner(new TabMenu.OnItemTouchClickListener() {
            @Override
            public void onTouch(View view, MotionEvent event, int position) {
                // Only the release of a touch counts as a tap; down and move events pass through
                // without changing anything.
                if(event.getAction() == MotionEvent.ACTION_UP) {

                    AppConfig.clickSound.play();

                    switch (position) {
                        case 0:
                            // Without achievements the only tab (position 0) is the task rank.
                            rankType = AppConfig.institution.isHasAchievement() ? eRankType.star : eRankType.task;
                            // For the task rank a custom scope falls back to month and the label
                            // is reset to match; for example, custom scope plus a tap on position
                            // 3 gives task with month.
                            if (rankType == eRankType.task && timeScope == eTimeScope.custom) {
                                timeScope = eTimeScope.month;
                                timeScopeView.setText(i.c(R.string.title_b_yue));
                            }
                            break;
                        case 1:
                            rankType = eRankType.flower;

                            if (rankType == eRankType.task && timeScope == eTimeScope.custom) {
                                timeScope = eTimeScope.month;
                                timeScopeView.setText(i.c(R.string.title_b_yue));
                            }
                            break;
                        case 2:
                            rankType = eRankType.thumb;
                            if (rankType == eRankType.task && timeScope == eTimeScope.custom) {
                                timeScope = eTimeScope.month;
                                timeScopeView.setText(i.c(R.string.title_b_yue));
                            }
                            break;
                        case 3:
                            rankType = eRankType.task;
                            if (rankType == eRankType.task && timeScope == eTimeScope.custom) {
                                timeScope = eTimeScope.month;
                                timeScopeView.setText(i.c(R.string.title_b_yue));
                            }
                            break;
                    }
                    // switchRankType runs before loadData so the request uses the new type, and
                    // callOnClick fires the tapped tab view's own click handling.
                    switchRankType(rankType);

                    tabMenu.getItem(position).callOnClick();
                    loadData();
                }

            }
        }, true);

        // Reloads on notification 37. The subscription is kept in callbacks; the subview's own
        // notifier removes it when the subview is destroyed or released.
        callbacks.add(notifier.register(37, new NotifyListener() {
            @Override
            public void onNotifyMessage(int requestCode, final Object arrayList) {
                loadData();
            }
        }));
    }


    @Override
    protected void setDateRange(String start, String end) {
        super.setDateRange(start, end);
        // If either date is empty, both the label and the bottom layout are hidden. Otherwise both
        // dates are formatted as yyyy/MM/dd and filled into the localized two-slot range pattern.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            bottomLayout.setVisibility(View.GONE);
            this.timeRangeView.setVisibility(View.GONE);
        } else {
            this.timeRangeView.setVisibility(View.VISIBLE);
            this.timeRangeView.setText(String.format(i.c(R.string.description_zhi_enq_2s), DateUtils.Companion.formatDate(start, "yyyy/MM/dd"), DateUtils.Companion.formatDate(end, "yyyy/MM/dd")));
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void resetTimeScope() {
        // Month is the scope this fragment restores whenever the base class asks for a reset.
        timeScope = eTimeScope.month;
    }

    @Override
    public void release() {
        super.release();
        callbacks.clear();
    }
}
