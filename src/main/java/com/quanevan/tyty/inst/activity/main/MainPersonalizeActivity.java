/*
 * Keeps all of MainNoveltyActivity's behaviour and only names the layout it inflates,
 * activity_novelty_main.
 */
package com.quanevan.tyty.inst.activity.main;

import com.quanevan.tyty.inst.R;

/**
 * Home screen of the course (personalized) style: the novelty screen's layout and presenter,
 * whose menus MainDataHelper takes from the function areas in this style.
 */
public class MainPersonalizeActivity extends MainNoveltyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novelty_main;
    }
}
