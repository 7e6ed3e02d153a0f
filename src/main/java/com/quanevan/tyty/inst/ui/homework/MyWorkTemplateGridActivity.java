/*
 * Two-tab screen that switches between a personal template grid and an institution template grid
 * using buttons in a left menu. The strings "my_template" and "institutional_template" serve at
 * once as button tags, fragment tags and values of currentTab, so all three must stay equal. Each
 * fragment is created the first time its tab is shown and is later hidden or shown, never
 * replaced. The screen closes from its close button or when notification 33 or 73 arrives.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.fragment.InstitutionTemplateGridFragment;
import com.quanevan.tyty.inst.ui.homework.fragment.MyTemplateGridFragment;
import com.zhy.autolayout.AutoLinearLayout;

import solid.ren.skinlibrary.b.i;

public class MyWorkTemplateGridActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts empty so that the first selectTab("my_template") is not mistaken for a repeat.
     */
    private String currentTab = "";
    private AutoLinearLayout leftMenu;
    private MyTemplateGridFragment myTemplateFragment;
    private InstitutionTemplateGridFragment institutionTemplateFragment;
    private FragmentManager fragmentManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWorkTemplateGridActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_template_grid);

        initViews();
        // Must run after initViews, because selectTab uses fragmentManager and leftMenu.
        selectTab("my_template");

        // Notification 33 closes this screen whatever its data.
        registerNotify(33, new NotifyListener() {
            @Override
            public void onNotifyMessage(int type, Object data) {
                finish();
            }
        });

        // Notification 73 closes the screen in the same way.
        registerNotify(73, new NotifyListener() {
            @Override
            public void onNotifyMessage(int type, Object data) {
                finish();
            }
        });
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        i.a((ImageView) findView(R.id.base_root_img), R.drawable.ls_new_style_universe_bg);

        ((ColorFiltImageView) findViewById(R.id.btn_close)).setOnClickListener(view -> onCloseClick(view));

        leftMenu = (AutoLinearLayout) findViewById(R.id.ll_left_menu);

        ColorFiltButton btnMyTemplate = (ColorFiltButton) findViewById(R.id.btn_my_template);
        // selectTab compares this tag with currentTab to decide which button to highlight.
        btnMyTemplate.setTag("my_template");
        i.a(btnMyTemplate, R.string.my_template);

        ColorFiltButton btnInstitutionTemplate = (ColorFiltButton) findViewById(R.id.btn_institution_template);
        i.a(btnInstitutionTemplate, R.string.institutional_template);
        btnInstitutionTemplate.setTag("institutional_template");

        // Both buttons start in the unselected style, and selectTab then highlights the active
        // one.
        resetTabStyle(btnMyTemplate);
        resetTabStyle(btnInstitutionTemplate);

        btnMyTemplate.setOnClickListener(this);
        btnInstitutionTemplate.setOnClickListener(this);
    }

    private void onCloseClick(View view) {
        finish();
    }

    public void openTemplateLibrary() {
        // Public so that code outside this activity can open the library screen.
        MyWorkTemplateLibraryActivity.start(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_my_template) {
            selectTab("my_template");
        } else if (id == R.id.btn_institution_template) {
            selectTab("institutional_template");
        }
    }

    private void selectTab(String tabTag) {
        // Selecting the tab already shown returns early, so no fragment transaction or restyle
        // happens.
        if (TextUtils.equals(tabTag, currentTab)) {
            return;
        }
        currentTab = tabTag;
        showCurrentFragment();
        // Every ColorFiltButton in the menu is reset, and only the one whose tag equals currentTab
        // gets the selected colour and background. Other kinds of child view are skipped.
        for (int index = 0; index < leftMenu.getChildCount(); index++) {
            View child = leftMenu.getChildAt(index);
            if (child instanceof ColorFiltButton) {
                ColorFiltButton button = (ColorFiltButton) child;
                resetTabStyle(button);
                if (TextUtils.equals((String) child.getTag(), currentTab)) {
                    button.setTextColor(getResources().getColor(R.color.list_header_text_color));
                    child.setBackgroundResource(R.drawable.gradient_white_6_to_8_with_r20);
                }
            }
        }
    }

    private void showCurrentFragment() {
        // Looks up by tag before creating anything, so fragments the manager already holds, for
        // example after recreation, are reused instead of being added twice.
        if (myTemplateFragment == null) {
            myTemplateFragment = (MyTemplateGridFragment) fragmentManager.findFragmentByTag("my_template");
        }
        if (institutionTemplateFragment == null) {
            institutionTemplateFragment = (InstitutionTemplateGridFragment) fragmentManager.findFragmentByTag("institutional_template");
        }
        if (TextUtils.equals(currentTab, "my_template")) {
            // Created lazily, so the institution grid is never built unless its tab is opened.
            if (myTemplateFragment == null) {
                myTemplateFragment = MyTemplateGridFragment.newInstance();
            }
            // The other fragment may still be null if its tab was never shown.
            switchFragment(myTemplateFragment, institutionTemplateFragment);
        } else if (TextUtils.equals(currentTab, "institutional_template")) {
            if (institutionTemplateFragment == null) {
                institutionTemplateFragment = InstitutionTemplateGridFragment.newInstance();
            }
            switchFragment(institutionTemplateFragment, myTemplateFragment);
        }
    }

    private void switchFragment(Fragment target, Fragment other) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the previous fragment in the same transaction that shows the target, so only one
        // grid is ever visible.
        if (other != null) {
            transaction.hide(other);
        }
        // Adding with currentTab as the tag is what lets findFragmentByTag find this fragment
        // later. Once added, it is only shown.
        if (!target.isAdded()) {
            transaction.add(R.id.container, target, currentTab).show(target).commit();
        } else {
            transaction.show(target).commit();
        }
    }

    /**
     * The unselected style, which selectTab applies to each button before highlighting one.
     */
    private void resetTabStyle(ColorFiltButton button) {
        button.setTextColor(getResources().getColor(R.color.ls_color_white));
        button.setBackgroundResource(R.drawable.transparent_bg);
    }
}
