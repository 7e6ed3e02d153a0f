/*
 * Serializable holder of task preview parameters: workcell id, title, start and end dates, and a
 * target map. The constructor fills these core fields. The two with() overloads set the workcell
 * type and the custom-serial flag and return this, so they can be chained after new.
 */
package com.quanevan.tyty.qpinst.ui.task;

import com.quanevan.service.social.model.eWorkcellType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PreviewParam implements Serializable {
    public eWorkcellType workcellType;
    public boolean isCustomSerial;

    public String workcellId;
    public String title;
    public String startDate;
    public String endDate;

    /**
     * Stored as passed in; it is not copied.
     */
    public Map<String, List<String>> targetMap;

    public PreviewParam(String workcellId, String title, String startDate, String endDate, Map<String, List<String>> targetMap) {
        this.workcellId = workcellId;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.targetMap = targetMap;
    }

    public PreviewParam with(eWorkcellType workcellType) {
        this.workcellType = workcellType;
        return this;
    }

    public PreviewParam with(boolean isCustomSerial) {
        this.isCustomSerial = isCustomSerial;
        return this;
    }
}
