/*
 * Shows the on-shelf prizes and exchanges one for points when its row is tapped.
 */
package com.quanevan.tyty.inst.ui.prize.student;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SPrize;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.prize.PrizeListSubview;

import solid.ren.skinlibrary.b.i;

/**
 * The prizes on the shelf; tapping one exchanges the user's points for it.
 */
public class StudentExchangeSubview extends PrizeListSubview<SPrize> {
    public StudentExchangeSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        // Always requests the on-shelf list (true), the same request PrizeShelfSubview makes when
        // onShelf is set.
        CourseService.prizeService.getPrizes(true, 0, PAGE_SIZE, (response, e) ->
                show(response != null && response.isSuccess() ? response.prizes : null));
    }

    @Override
    protected String rowText(SPrize row) {
        return row.name + "  " + pointsText(row.points);
    }

    @Override
    protected void onRowClicked(SPrize row) {
        // Shows the exchanged toast only for a non-null successful response; otherwise the failure
        // toast. The list is not reloaded here.
        CourseService.prizeService.exchangePrize(row.id, (response, e) ->
                getActivity().showToast(i.c(response != null && response.isSuccess() ? R.string.prize_exchanged : R.string.prize_exchange_failed)));
    }
}
