package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Class main page → manage the class: its header and the member list fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityPortTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheClassAndItsMembers() throws Exception {
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[{\"userId\":\"u7\",\"nickname\":\"Han Mei\"}]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        group.userCount = "1";
        group.creator = new SUser();
        group.creator.nickname = "Teacher Wang";
        Intent start = new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group);
        GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class, start).setup().get();

        findText(main.getWindow().getDecorView(), i.c(R.string.title_common_use_func_classesManage)).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupManageActivityPort.class.getName(), opened.getComponent().getClassName());

        GroupManageActivityPort screen = Robolectric.buildActivity(GroupManageActivityPort.class, opened).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("Class Two", ((TextView) screen.findViewById(R.id.group_name)).getText().toString());
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "Han Mei") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("member not shown", findText(root, "Han Mei") != null);
        assertTrue(backend.last("GET", "/group/g1/Users").query.contains("queryType="));
    }

    private GroupManageActivityPort openManage() {
        backend.answer("GET", "/group/g1/Users", "{\"code\":200,\"users\":[]}");
        com.quanevan.tyty.common.app.AppConfig.AppSession.user.userId = "a1";
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        group.classRegCode = "K7Q2";
        group.creatorId = "a1";
        group.creator = new SUser();
        return Robolectric.buildActivity(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), group)).setup().get();
    }

    @Test
    public void deletesTheClassAfterConfirmation() throws Exception {
        backend.answer("DELETE", "/group/g1", "{\"code\":200}");
        GroupManageActivityPort screen = openManage();
        screen.findViewById(R.id.group_delete).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(backend.last("DELETE", "/group/g1") == null);
        findText(confirm.getWindow().getDecorView(), i.c(R.string.button_q_ding)).performClick();
        local.test.MainLooper.waitFor(screen::isFinishing);
        assertTrue(backend.last("DELETE", "/group/g1") != null);
        assertEquals(com.quanevan.tyty.inst.ui.group.ClassInfoHelper.RESULT_DELETED, shadowOf(screen).getResultCode());
    }

    @Test
    public void showsTheClassCode() {
        GroupManageActivityPort screen = openManage();
        screen.findViewById(R.id.group_class_code).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("K7Q2"));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = findText(group.getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
