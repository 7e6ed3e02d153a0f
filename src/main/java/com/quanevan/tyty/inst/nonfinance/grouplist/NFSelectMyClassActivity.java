package com.quanevan.tyty.inst.nonfinance.grouplist;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class picker of the non-finance builds. Its picks are also kept in a SelectedGroups, the set that
 * NFGrouplistSubview toggles and marks its send icons from.
 */
public class NFSelectMyClassActivity extends SelectMyClassActivity {

    /** Picked classes, matched by id. */
    public static class SelectedGroups {
        private final List<SGroupInfo> selected = new ArrayList<>();

        public List<SGroupInfo> getSelected() {
            return selected;
        }

        public void toggle(SGroupInfo group) {
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).id.equals(group.id)) {
                    selected.remove(i);
                    return;
                }
            }
            selected.add(group);
        }
    }

    protected final SelectedGroups selectedGroups = new SelectedGroups();

    public SelectedGroups getSelectedGroupsHolder() {
        return selectedGroups;
    }

    @Override
    public List<SGroupInfo> getSelectedGroups() {
        List<SGroupInfo> picked = super.getSelectedGroups();
        for (SGroupInfo g : selectedGroups.getSelected()) {
            boolean has = false;
            for (SGroupInfo p : picked) {
                has |= p.id.equals(g.id);
            }
            if (!has) {
                picked.add(g);
            }
        }
        return picked;
    }
}
