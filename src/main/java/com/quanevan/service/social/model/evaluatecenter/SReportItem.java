/*
 * Report list entry; createTime is kept as text and never parsed here.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

public class SReportItem implements Serializable {
    public String reportId;
    public String userId;
    public String studentName;
    public String tmpTitle;
    public String createTime;
}
