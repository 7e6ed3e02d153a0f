/*
 * Split screen whose left panel holds two tabs, a MyTemplatePage and an InstitutionTemplatePage.
 * It closes when notification 33 or 73 arrives, and it releases the personal template page
 * whenever finish runs.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.app.eLan;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class MyWorkTemplateLibraryActivity  extends SubviewSplitActivity {

  /**
   * Kept in a field so that releaseTabs can reach the page after setupTabs creates it.
   */
  MyTemplatePage myTemplatePage;

  public static void start(Context context) {
    Intent intent = new Intent(context, MyWorkTemplateLibraryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setLeftButtonListLayout();
    setupTabs();

    setSubviewHelperOffset(0);

    // Notification 33 finishes the screen, which also runs releaseTabs.
    registerNotify(33, new NotifyListener() {
      @Override
      public void onNotifyMessage(int type, Object data) {
        finish();
      }
    });

    // Notification 73 finishes the screen in the same way.
    registerNotify(73, new NotifyListener() {
      @Override
      public void onNotifyMessage(int type, Object data) {
        finish();
      }
    });
  }

  private void setupTabs() {
    ButtonsContainer bc_l = (ButtonsContainer) leftPanel.findViewById(R.id.scrollview);

    addTab(bc_l.createButton(this), i.c(R.string.my_template), myTemplatePage = new MyTemplatePage(hostActivity, null, true));

    // When the language is eLan.ch the institution tab gets a regular button, and in every other
    // language it gets a long button.
    addTab(AppConfig.AppState.language == eLan.ch ? bc_l.createButton(this) : bc_l.createLongButton(this),
        i.c(R.string.institutional_template), new InstitutionTemplatePage(getActivityContext(), null, true));
  }

  protected void releaseTabs() {
    // Assumes setupTabs has run, because before that myTemplatePage is null.
    myTemplatePage.release();
  }

  @Override
  public void finish()
  {
    // The page is released before super.finish, on every path that finishes the activity,
    // including the notifications.
    releaseTabs();
    super.finish();
  }
}
