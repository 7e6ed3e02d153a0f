/*
 * Plain bean, not a subclass of the base response, pairing a title with a list of MainDataBean
 * children. Both fields are private and reached only through the getters and setters, which store
 * and return the list reference as given.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.apppages.model.MainDataBean;

import java.util.List;

public class WorkTableDataResponse {
    private String title;
    private List<MainDataBean> worktableChildList;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MainDataBean> getWorktableChildList() {
        return worktableChildList;
    }

    public void setWorktableChildList(List<MainDataBean> worktableChildList) {
        this.worktableChildList = worktableChildList;
    }
}
