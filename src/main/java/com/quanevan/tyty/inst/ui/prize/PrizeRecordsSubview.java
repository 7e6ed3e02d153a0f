/*
 * Base for the points-record tabs; subclasses load and pass showRecords() as the callback.
 */
package com.quanevan.tyty.inst.ui.prize;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.PointRecordsResponse;
import com.quanevan.service.social.model.SPointRecord;

/**
 * A tab listing points records: who, what, how many points.
 */
public abstract class PrizeRecordsSubview extends PrizeListSubview<SPointRecord> {

    public PrizeRecordsSubview(BaseActivity activity) {
        super(activity);
    }

    protected ResponseCallback<PointRecordsResponse> showRecords() {
        // A null or failed response shows null, and the error argument is ignored.
        return (response, e) -> show(response != null && response.isSuccess() ? response.records : null);
    }

    @Override
    protected String rowText(SPointRecord row) {
        // Null name, description and time are skipped, while points are always present. For
        // example, name "A", no description, 5 points and time "t" give "A  " + pointsText(5) + "
        // t".
        StringBuilder text = new StringBuilder();
        if (row.userName != null) {
            text.append(row.userName).append("  ");
        }
        if (row.description != null) {
            text.append(row.description).append("  ");
        }
        text.append(pointsText(row.points));
        if (row.time != null) {
            text.append("  ").append(row.time);
        }
        return text.toString();
    }
}
