/*
 * Holds one timing: start and end stamps, duration in seconds, and the start params.
 */
package com.quanevan.tyty.common.thirdparty.analytics.timing;

import java.util.HashMap;

public class TimingRecord {
    public String startTime;
    public String endTime;
    public String duration;
    public HashMap params;
}
