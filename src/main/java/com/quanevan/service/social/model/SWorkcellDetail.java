/*
 * Read model of a shared workcell's title, type, duration and date range.
 */
package com.quanevan.service.social.model;

public class SWorkcellDetail {
    public String shareId;
    public String title;
    public String description;
    public eWorkcellType workcellType;
    public int duration;
    public String remark;
    public String startDate;
    public String endDate;
    //custom auto
    public String workcellModel;
}
