/*
 * Shows the user's dress-up items from one prize-service request, one name-and-points line per
 * item.
 */
package com.quanevan.tyty.inst.ui.prize.student;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SPrize;
import com.quanevan.tyty.inst.ui.prize.PrizeListSubview;

/**
 * The dress-up items (avatar decorations) the signed-in user has, with their points.
 */
public class StudentDisguiseSubview extends PrizeListSubview<SPrize> {
    public StudentDisguiseSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void load() {
        // Asks for the first 100 disguises; a null or failed response shows null.
        CourseService.prizeService.getDisguises(0, PAGE_SIZE, (response, e) ->
                show(response != null && response.isSuccess() ? response.prizes : null));
    }

    @Override
    protected String rowText(SPrize row) {
        // Same row format as the shelf tab: the name, two spaces, then the points text.
        return row.name + "  " + pointsText(row.points);
    }
}
