/*
 * Base analytics record: public fields plus toMap, which turns the non-empty fields into the
 * key/value map that is merged into each sent payload.
 */
package com.quanevan.tyty.common.thirdparty.analytics.model;

import android.text.TextUtils;

import com.quanevan.tyty.common.thirdparty.analytics.EventLabels;
import com.quanevan.tyty.common.thirdparty.datetime.DateUtil;

import java.util.HashMap;

public class AnalyticsEvent {
    public String activityId;
    public String eventId;
    public String eventName;
    public String eventType;
    public String operationTime; // 绝对时间
    public String eventDuration; // 事件时长
    public String extra; // 扩展信息

    /**
     * Every event is stamped with the current time when it is built; callers may overwrite
     * operationTime afterward.
     */
    public AnalyticsEvent() {
        this.operationTime = DateUtil.now();
    }

    /**
     * Empty or null fields are left out rather than sent blank; extra is not copied into the map.
     */
    public HashMap toMap() {
        HashMap content = new HashMap();
        if (!TextUtils.isEmpty(this.activityId)) {
            content.put("activityId", this.activityId);
        }
        if (!TextUtils.isEmpty(this.eventId)) {
            content.put("eventId", this.eventId);
        }
        if (!TextUtils.isEmpty(getEventName())) {
            content.put("eventName", getEventName());
        }
        if (!TextUtils.isEmpty(this.eventType)) {
            content.put("eventType", this.eventType);
        }
        if (!TextUtils.isEmpty(this.operationTime)) {
            content.put("operationTime", this.operationTime);
        }
        if (!TextUtils.isEmpty(this.eventDuration)) {
            content.put("eventDuration", this.eventDuration);
        }
        return content;
    }

    /**
     * Fills eventName from EventLabels on first use and stores it on the field, so a name set by
     * the caller is kept.
     */
    private String getEventName() {
        if (TextUtils.isEmpty(eventName)) {
            eventName = EventLabels.getEventLabel(eventId);
        }
        return eventName;
    }

}
