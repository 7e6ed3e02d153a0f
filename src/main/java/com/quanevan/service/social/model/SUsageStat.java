/*
 * Aggregated per-activity study durations, with the same activity split as SUsage.
 */
package com.quanevan.service.social.model;

public class SUsageStat {
    public int readDur;
    public int listenDur;
    public int recordDur;
    public int dubbingDur;
    public int agcDur;
    public int examDur;
    public int examinationPaperDur;
    public int wordBookDur;
}
