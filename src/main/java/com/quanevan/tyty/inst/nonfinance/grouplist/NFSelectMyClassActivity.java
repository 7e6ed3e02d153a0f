/*
 * Extends the base class picker. onCreate swaps the base list view for an NFGrouplistSubview
 * placed in a new container at the same index with the same layout params, and adds a search
 * button to the root. The subview toggles classes in selectedGroups. getSelectedGroups merges
 * those picks with the base class's picks, skipping any id already present. loadGroups is
 * overridden to do nothing.
 */
package com.quanevan.tyty.inst.nonfinance.grouplist;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.customView.ColorFiltButton;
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
            // Linear search by id: a match is removed, so a second tap unselects, and otherwise
            // the group is appended. Toggling id 7 twice leaves the list empty.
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
    private NFGrouplistSubview classList;

    /**
     * The plain list of the base picker is replaced by the paged class list, which searches by
     * name and ticks its send icons into selectedGroups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listView must already be in place when super.onCreate returns. Its parent is where the
        // new views go.
        ViewGroup root = (ViewGroup) listView.getParent();
        ColorFiltButton searchButton = new ColorFiltButton(this);
        // Index 1 puts the button right after the root's first child.
        root.addView(searchButton, 1);
        FrameLayout container = new FrameLayout(this);
        // The container is inserted at the list's index, with the list's params, before the list
        // is removed, so it takes the list's exact place.
        root.addView(container, root.indexOfChild(listView), listView.getLayoutParams());
        root.removeView(listView);
        classList = new NFGrouplistSubview(this);
        classList.configure(NFGrouplistSubview.eClassType.myself, null, null, false, true, searchButton, selectedGroups);
        classList.attachTo(container);
        searchButton.setOnClickListener(v -> classList.toggleFilter());
    }

    @Override
    protected void loadGroups() {
        // The class list loads its own pages.
    }

    public SelectedGroups getSelectedGroupsHolder() {
        return selectedGroups;
    }

    @Override
    public List<SGroupInfo> getSelectedGroups() {
        // The base picks come first. A pick from selectedGroups is appended only when no base pick
        // has its id, so base [A, B] with selected [B, C] gives [A, B, C].
        List<SGroupInfo> picked = super.getSelectedGroups();
        for (SGroupInfo g : selectedGroups.getSelected()) {
            boolean has = false;
            for (SGroupInfo p : picked) {
                // The inner loop keeps scanning after a match; the |= operator just keeps has true
                // once it is set.
                has |= p.id.equals(g.id);
            }
            if (!has) {
                picked.add(g);
            }
        }
        return picked;
    }
}
