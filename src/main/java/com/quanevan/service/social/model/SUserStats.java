/*
 * Social stats for one user, with reward counts, level, the classes they belong to and task stats.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SUser;

import java.util.List;

public class SUserStats {
    public SUser user;
    public int index;
    public int flower;
    public int star;
    public int thumb;
    public String shareCount;
    public String level;
    public String bean;

    public List<SGroupInfo> classes;
    public STaskStats task;

    /**
     * Joins class titles with '/', so titles A and B give "A/B". An empty list gives "", and a
     * null list gives null.
     */
    public String getDisplayClassName(){
        if (classes != null) {
            int count = classes.size();
            StringBuilder sb = new StringBuilder();
            SGroupInfo item;
            for (int i = 0; i < count; i++) {
                item = classes.get(i);
                if (i > 0) {
                    sb.append('/');
                }
                sb.append(item.title);
            }
            return sb.toString();
        }

        return null;
    }
}
