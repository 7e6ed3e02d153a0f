package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.function.Supplier;
import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Published homework in the hub: the rule button shows the clock-in's rule; share on a serial clock-in shows its day count. */
@RunWith(RobolectricTestRunner.class)
public class PublishedTasksSubviewTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        ScreenMode.setPortrait(false);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.userId = "t1";
    }

    @After
    public void tearDown() { backend.stop(); }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        View found = null;
        for (int n = 0; found == null && view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) found = find(((ViewGroup) view).getChildAt(n), text);
        return found;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        }
        return found;
    }

    @Test
    public void ruleAndSerialDaysOfThePublishedClockIn() throws Exception {
        backend.answer("GET", "/share/AssignmentsV3/Inst/User/t1", "{\"code\":200,\"shares\":[{\"id\":\"s1\",\"title\":\"Read aloud\",\"workcellType\":\"serial\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}]}");
        backend.answer("GET", "/workcell/Share/s1/Detail", "{\"code\":200,\"workcellDetail\":{\"title\":\"Read aloud\",\"description\":\"Every day\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-20\"}}");
        backend.answer("GET", "/share/Workcell/s1/Days", "{\"code\":200,\"days\":12}");
        AssignHomeworkActivity hub = Robolectric.buildActivity(AssignHomeworkActivity.class).setup().get();
        ((ButtonsContainer) hub.findViewById(R.id.scrollview)).getLayout().getChildAt(1).performClick();
        View root = hub.getWindow().getDecorView();
        await(() -> find(root, "Read aloud  2026-12-01 - 2026-12-20"));
        find(root, i.c(R.string.h12_punch_rule)).performClick();
        Dialog rule = await(() -> ShadowDialog.getLatestDialog() instanceof PunchCardruleDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("2026/12/01 - 2026/12/20", ((TextView) rule.findViewById(R.id.dialog_rule_time_tv)).getText().toString());
        rule.dismiss();
        find(root, i.c(R.string.h12_share)).performClick();
        assertEquals("Read aloud: 12", await(() -> ShadowToast.getTextOfLatestToast()));
    }
}
