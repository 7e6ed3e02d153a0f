/*
 * Checks the change-phone dialog's validation and its SMS code request. GlobalConfig's
 * centerUserBaseUrl points at a local HTTP stub. A short number must raise a toast and send
 * nothing. A valid-looking one must send GET /user/SMS carrying the number. The dialog is hosted
 * on a plain BaseActivity with a callback that ignores its result.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import solid.ren.skinlibrary.b.i;

/** Change-phone dialog: a bad number is refused with its message; a good one gets an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneDialogTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        GlobalConfig.urls.centerUserBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void refusesABadNumberAndSendsTheCodeForAGoodOne() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ModifyPhoneDialog dialog = new ModifyPhoneDialog(activity, success -> { });
        dialog.show();

        ((EditText) dialog.findViewById(R.id.input_bind_mobile)).setText("12345");
        dialog.findViewById(R.id.get_verify_code_btn).performClick();
        // The refusal shows as a toast carrying the phone-number message.
        assertEquals(i.c(R.string.message_tst_input_correct_phone_num), ShadowToast.getTextOfLatestToast());
        // Nothing was recorded for /user/SMS, so validation stopped the request before it was
        // sent.
        assertNull(backend.last("GET", "/user/SMS"));

        backend.answer("GET", "/user/SMS", "{\"code\":200}");
        ((EditText) dialog.findViewById(R.id.input_bind_mobile)).setText("13800000000");
        dialog.findViewById(R.id.get_verify_code_btn).performClick();
        // The code request runs after the click, so the stub is polled for up to ten seconds while
        // the main looper is idled.
        BackendStub.Recorded sent = null;
        long end = System.currentTimeMillis() + 10000;
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sent = backend.last("GET", "/user/SMS");
            Thread.sleep(10);
        }
        assertNotNull("no code requested", sent);
        // The number may travel in the query or in the body, so both are searched; the message
        // prints the whole recorded request.
        assertTrue(sent.toString(), (sent.query + sent.body).contains("13800000000"));
    }
}
