package com.quanevan.tyty.qpinst.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.ui.common.TabSubviewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solid.ren.skinlibrary.b.i;

/**
 * Portrait tab page with a tool row under the tabs: subclasses add their tabs, buttons and a
 * search box in populate(). A tab button shows only while its tab is shown.
 */
public abstract class BaseHeaderPort extends TabSubviewContainer {

    private LinearLayout toolBar;
    private ColorFiltButton lastButton;
    private final Map<BaseSubview, List<View>> tabButtons = new HashMap<>();
    private final List<BaseSubview> tabs = new ArrayList<>();

    public BaseHeaderPort(BaseActivity activity) {
        super(activity);
    }

    public abstract void populate();

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) super.createView(inflater);
        toolBar = new LinearLayout(activity);
        root.addView(toolBar, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void create() {
        populate();
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void addTab(String title, BaseSubview page) {
        super.addTab(title, page);
        tabs.add(page);
    }

    public void selectTab(int index) {
        if (index < tabs.size()) {
            getTabBar().select(index);
            showPage(index);
        }
    }

    @Override
    public void showPage(int index) {
        super.showPage(index);
        for (Map.Entry<BaseSubview, List<View>> entry : tabButtons.entrySet()) {
            boolean shown = tabs.indexOf(entry.getKey()) == index;
            for (View button : entry.getValue()) {
                button.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    public ColorFiltButton addButton(int textRes) {
        lastButton = new ColorFiltButton(activity);
        lastButton.setText(i.c(textRes));
        toolBar.addView(lastButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return lastButton;
    }

    /**
     * Margins of the button added last.
     */
    public void setButtonMargins(int left, int top, int right, int bottom) {
        if (lastButton != null) {
            ((LinearLayout.LayoutParams) lastButton.getLayoutParams()).setMargins(left, top, right, bottom);
        }
    }

    public ColorFiltButton addTabButton(BaseSubview tab, int textRes) {
        ColorFiltButton button = addButton(textRes);
        List<View> buttons = tabButtons.get(tab);
        if (buttons == null) {
            tabButtons.put(tab, buttons = new ArrayList<>());
        }
        buttons.add(button);
        return button;
    }

    /**
     * A search field with a clear mark after it; the mark calls clearListener.
     */
    public TextView addSearchBox(String hint, View.OnClickListener clearListener) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setSingleLine(true);
        toolBar.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView clear = new TextView(activity);
        clear.setText("×");
        clear.setOnClickListener(clearListener);
        toolBar.addView(clear);
        return edit;
    }

    public void showToast(String message) {
        activity.showToast(message);
    }
}
