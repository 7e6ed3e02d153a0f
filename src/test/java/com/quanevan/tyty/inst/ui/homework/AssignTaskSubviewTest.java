package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.homework.AssignHomeworkPortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Assign tab of the homework hub: the picked task type becomes a new homework of that type. */
@RunWith(RobolectricTestRunner.class)
public class AssignTaskSubviewTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.configure(ScreenMode.portrait);
    }

    @After
    public void tearDown() {
        AppConfig.configure(ScreenMode.landscape);
        backend.stop();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            View found = find(((ViewGroup) view).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pickedTypeCreatesTheHomework() throws Exception {
        backend.answer("POST", "/workcell", "{\"code\":200,\"workcell\":{\"title\":\"read\"}}");
        AssignHomeworkPortActivity hub = Robolectric.buildActivity(AssignHomeworkPortActivity.class).setup().get();
        View root = hub.findViewById(com.quanevan.tyty.common.R.id.split_base_client_layout);
        find(root, i.c(R.string.button_bzzy)).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.tv_read).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (find(root, "read") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(find(root, "read"));
        assertTrue(backend.last("POST", "/workcell").body.contains("read"));
    }
}
