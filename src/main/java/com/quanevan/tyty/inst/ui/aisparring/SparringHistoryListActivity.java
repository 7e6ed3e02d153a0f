/*
 * Shows the user's AI dialogue history as two tabs, each backed by a SparringHistoryPage for one
 * record type, learning or practice. onCreate sets up the header and tab bar colour, then initTabs
 * builds both tabs and opens the first one.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity_V;

import solid.ren.skinlibrary.b.i;

public class SparringHistoryListActivity extends HeaderTopMenuActivity_V {


    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, SparringHistoryListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader(i.c(R.string.title_dialogue_history), true);
        topMenuBar.setBackgroundColor(i.a(R.color.ls_new_color_bg));
        initTabs();
    }

    private void initTabs() {
        // The tab layout must be set before the tab buttons are looked up from it.
        setTabLayout(R.layout.sparring_history_list_header_tab);
        ColorFiltButton exerciseTab = findViewById(R.id.exercise_tab);
        i.a(exerciseTab, R.string.button_lxjl);
        ColorFiltButton studyTab = findViewById(R.id.study_tab);
        i.a(studyTab, R.string.button_xxjl);
        // Tabs are indexed in the order they are added, so the study tab for learning records is
        // index 0 and uses the left-side shapes, and the exercise tab is index 1 on the right.
        addTab(studyTab, Color.WHITE, i.a(R.color.ls_new_color_theme), R.drawable.ai_shape_tab_left_unselected, R.drawable.ai_shape_tab_left_selected, new SparringHistoryPage(getActivity(),  eMatchRecordType.LearningModel));
        addTab(exerciseTab, Color.WHITE, i.a(R.color.ls_new_color_theme),  R.drawable.ai_shape_tab_right_unselected, R.drawable.ai_shape_tab_right_selected, new SparringHistoryPage(getActivity(),  eMatchRecordType.PracticeMode));
        // The screen opens on learning records.
        selectTab(0);
    }
}
