/*
 * Serializable report body. basicTests and physicalTests are separate Item lists, and each Item
 * keeps its own chosen score as text.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;
import java.util.List;

/**
 * A measurement report, or the blank one a template gives (templateInfo). basicTests are the
 * posture items (one rate picked each), physicalTests the dance quality items (rated on a
 * fill-up scale); the filled report is sent back as gson_ReportInfoArgu.
 */
public class ReportInfo implements Serializable {

    /**
     * Empty on the blank report a template gives; tmpId ties the report to that template.
     */
    public String reportId;
    public String tmpId;
    public String tmpTitle;
    public String userId;
    public String studentName;
    public List<Item> basicTests;
    public List<Item> physicalTests;
}
