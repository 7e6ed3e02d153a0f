/*
 * Holds one area of main-page items: an id, a display title with its lookup key, the MainDataBean
 * items and a line count.
 */
package com.quanevan.service.apppages.model;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class MainAreasBean {

    public String areaId;
    public String areasTitle;
    public String areasTitleKey;//国际化取值使用的key
    public List<MainDataBean> items;
    public int lineCount;


    /**
     * Returns what i.a gives for areasTitleKey and the stored raw title, so this may differ from
     * the value last passed to setAreasTitle.
     */
    public String getAreasTitle() {
        return i.a(areasTitleKey, areasTitle);
    }

    public List<MainDataBean> getItems() {
        return items;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreasTitle(String areasTitle) {
        this.areasTitle = areasTitle;
    }

    public String getAreasTitleKey() {
        return areasTitleKey;
    }

    public void setAreasTitleKey(String areasTitleKey) {
        this.areasTitleKey = areasTitleKey;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setItems(List<MainDataBean> items) {
        this.items = items;
    }
}
