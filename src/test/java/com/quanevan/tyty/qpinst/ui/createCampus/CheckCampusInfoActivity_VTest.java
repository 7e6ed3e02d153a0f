/*
 * Walks the portrait create-school flow end to end against a stub of the center user service.
 * setUp points the base URL at the stub, switches AppConfig to portrait and fills the activity
 * registry so the login, code and info screens can start one another. tearDown switches back to
 * landscape and stops the stub. Each screen is built from the intent the previous one started, and
 * awaitStart pumps the main looper until a stubbed reply has led to the next start. A second test
 * checks that the logo's photo sheet survives an activity recreate.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.ScreenMode;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;
import com.quanevan.tyty.qpinst.activity.UserLoginRegistPortActivity;
import com.quanevan.tyty.qpinst.ui.group.CommonBottomSheetDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;

/**
 * Portrait login screen → create a school: the code is checked (getInstCreateState), the school
 * info page sends name and code (inst/createCampus) and the reply logs in and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCampusInfoActivity_VTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
        AppConfig.configure(ScreenMode.portrait);
        AppConfig.Registry r = AppConfig.activityRegistry; // as AppBootstrap.registerActivities sets it
        r.createCampusActivityV = CreateCampusActivity_V.class;
        r.checkCampusInfoActivityV = CheckCampusInfoActivity_V.class;
        r.campusProvider = new CampusProvider();
        r.mainPortActivity = android.app.Activity.class; // stands for MainPortActivity (another area)
    }

    @After
    public void tearDown() {
        AppConfig.configure(ScreenMode.landscape);
        backend.stop();
    }

    /**
     * Polls rather than idling once, because the start follows a stubbed HTTP reply. It idles the
     * main looper, checks for a started intent and sleeps 10 ms, for up to 10 seconds, then fails
     * with the message below.
     */
    private static Intent awaitStart(Activity activity) throws InterruptedException {
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    @Test
    public void checkedCodeCreatesTheSchoolAndLogsIn() throws Exception {
        UserLoginRegistPortActivity login = Robolectric.buildActivity(UserLoginRegistPortActivity.class).setup().get();
        login.findViewById(R.id.start_login_create_campus_link).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(CreateCampusActivity_V.class.getName(), opened.getComponent().getClassName());

        // The stub reports this code as not yet created (created false), and this reply is
        // followed by the info screen opening.
        backend.answer("GET", "/inst/getInstCreateState/C-1", "{\"code\":200,\"data\":{\"created\":false}}");
        CreateCampusActivity_V first = Robolectric.buildActivity(CreateCampusActivity_V.class, opened).setup().get();
        ((EditText) first.findViewById(R.id.create_campus_code_edit)).setText("C-1");
        first.findViewById(R.id.create_campus_next_btn).performClick();
        Intent info = awaitStart(first);
        assertEquals(CheckCampusInfoActivity_V.class.getName(), info.getComponent().getClassName());
        assertEquals("C-1", info.getStringExtra("inst_code"));

        CheckCampusInfoActivity_V screen = Robolectric.buildActivity(CheckCampusInfoActivity_V.class, info).setup().get();
        // Tapping while the name is still empty must only show the empty-name toast; the null
        // check below proves that no createCampus request was sent.
        screen.findViewById(R.id.btn).performClick();
        assertEquals(screen.getString(R.string.account_campus_name_empty), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("POST", "/inst/createCampus"));

        backend.answer("POST", "/inst/createCampus", "{\"code\":200,\"token\":\"tk-9\",\"user\":{\"userId\":\"u9\"}}");
        ((EditText) screen.findViewById(R.id.name_edit_tv)).setText(" Maple Campus ");
        screen.findViewById(R.id.btn).performClick();
        Intent home = awaitStart(screen);

        // After the reply with a token and user, the screen must open the router's home activity
        // and finish itself.
        assertEquals(AppConfig.activityRouter.homeActivity().getName(), home.getComponent().getClassName());
        String body = backend.last("POST", "/inst/createCampus").body;
        assertTrue(body, body.contains("\"code\":\"C-1\"") && body.contains("\"title\":\"Maple Campus\""));
        assertTrue(screen.isFinishing());
    }

    /** The logo's photo sheet, open while the screen is recreated, comes back with its two rows. */
    @Test
    public void photoSheetComesBackWithItsRowsAfterRecreate() {
        ActivityController<CheckCampusInfoActivity_V> screen = Robolectric.buildActivity(CheckCampusInfoActivity_V.class,
                new Intent().putExtra("inst_code", "C-1")).setup();
        // Opens the logo's photo sheet; the idle lets the fragment transaction run before the
        // recreate.
        screen.get().findViewById(R.id.logo_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its class name, which serves as its tag. After recreate this is
        // the restored fragment, and its list must again hold 2 rows.
        Fragment sheet = screen.get().getSupportFragmentManager().findFragmentByTag(CommonBottomSheetDialogFragment.class.getName());
        RecyclerView rows = sheet.getView().findViewById(R.id.recy);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
