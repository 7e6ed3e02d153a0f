/*
 * Requests one page of up to PAGE_SIZE user stats from the social service and lists each one as a
 * text row in a pull-to-refresh list. initView, run from onInitView, places the list in the
 * layout's container. loadRank records the type and scope and sends the request. onRankLoaded
 * copies the stats and passes them to onRanksLoaded, which subclasses can override. The stored
 * dates are sent only for the custom scope, so setCustomRange must run before loadRank for a
 * custom rank.
 */
package com.quanevan.tyty.inst.ui.group.rank;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SUserStats;
import com.quanevan.service.social.model.UserRankingResponse;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and lists the rank of a crowd (a class, or the institution) by rankType over timeScope.
 * Headers and tabs hang on it (BaseRankFragment, the portrait rank header); they change the
 * scope through timeScope/rankType and loadRank.
 */
public class RankPresenter extends BaseSubview {
    /**
     * Only the first page, at offset 0, is ever requested.
     */
    public static final int PAGE_SIZE = 100;

    /**
     * Where the rank was opened: a class's page, or the institution's.
     */
    public enum eFrom {
        eClass,
        eInst
    }

    protected final eFrom from;
    public String crowdId;
    public eCrowdScope crowdScope;
    public eRankType rankType;
    /**
     * Month until a header or loadRank changes it.
     */
    public eTimeScope timeScope = eTimeScope.month;
    protected String beginDate;
    protected String endDate;
    protected PullToRefreshListView listView;
    protected ArrayAdapter<String> adapter;
    /**
     * Replaced in full by each successful response.
     */
    protected final List<SUserStats> stats = new ArrayList<>();

    public RankPresenter(BaseActivity activity, eFrom from) {
        // A class page ranks with the group scope and an institution page with all; both start
        // with no crowd id and the task rank.
        this(activity, from, R.layout.rank_fragment, null, from == eFrom.eClass ? eCrowdScope.group : eCrowdScope.all, eRankType.task);
    }

    public RankPresenter(BaseActivity activity, eFrom from, int layoutId, String crowdId, eCrowdScope crowdScope, eRankType rankType) {
        super(activity, layoutId);
        this.from = from;
        this.crowdId = crowdId;
        this.crowdScope = crowdScope;
        this.rankType = rankType;
    }

    @Override
    protected void onInitView() {
        initView();
    }

    /**
     * Puts the rank list into the layout's list container; subclasses add their header first.
     */
    public void initView() {
        listView = new PullToRefreshListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = listView.getRefreshableView();
        list.setAdapter(adapter);
        ViewGroup container = (ViewGroup) findView(R.id.pulltorefresh_container);
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadData() {
        loadRank(rankType, timeScope);
    }

    /**
     * A custom scope covers beginDate to endDate (yyyy-MM-dd).
     */
    public void setCustomRange(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public void loadRank(eRankType rankType, eTimeScope timeScope) {
        this.rankType = rankType;
        this.timeScope = timeScope;
        boolean custom = timeScope == eTimeScope.custom;
        // For the custom scope the stored begin and end dates go out; for any other scope both are
        // sent as null, even if a range is still stored.
        CourseService.social.getUserRanking(crowdScope, crowdId, rankType, timeScope, custom ? beginDate : null, custom ? endDate : null,
                0, PAGE_SIZE, this::onRankLoaded);
    }

    private void onRankLoaded(UserRankingResponse response, Exception e) {
        // On failure the previous stats and rows are left as they were.
        if (!ResponseChecker2.check(getContext(), response, e, null, false, true)) {
            return;
        }
        stats.clear();
        if (response.userStats != null) {
            stats.addAll(response.userStats);
        }
        onRanksLoaded(stats);
    }

    /**
     * Shows one row per member: rank number, name and the value of the ranked metric.
     */
    protected void onRanksLoaded(List<SUserStats> stats) {
        // A response that arrives before initView has no adapter to fill, so it is only kept in
        // stats.
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (SUserStats stat : stats) {
            // A stat without a user gets an empty name. For example, index 1 with 12 flowers under
            // the flower rank reads "1  <name>  12".
            adapter.add(stat.index + "  " + (stat.user != null ? stat.user.getShowName() : "") + "  " + valueOf(stat));
        }
    }

    protected String valueOf(SUserStats stat) {
        switch (rankType) {
            case flower:
                return String.valueOf(stat.flower);
            case thumb:
                return String.valueOf(stat.thumb);
            case task:
                // The task rank shows done over total, such as 3/5, or nothing when the stat has
                // no task.
                return stat.task != null ? stat.task.done + "/" + stat.task.total : "";
            case star:
            default:
                return String.valueOf(stat.star);
        }
    }
}
