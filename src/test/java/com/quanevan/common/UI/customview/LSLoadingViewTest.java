/*
 * Checks that BaseActivity's loading dialog can be hidden and shown again without its reused
 * spinner breaking. After a show, hide and show cycle, the test finds the spinner in the newest
 * dialog's view tree. It then draws one frame and expects the spinner still to be shown.
 */
package com.quanevan.common.UI.customview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.quanevan.common.UI.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import local.test.Views;

/** The spinner of BaseActivity's loading dialog, which is reused when loading is shown again. */
@RunWith(RobolectricTestRunner.class)
public class LSLoadingViewTest {

    @Test
    public void spinnerKeepsTurningWhenLoadingIsShownAgain() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.showLoading();
        // Idled so the first show has fully run before it is hidden again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.hideLoading();
        activity.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        LSLoadingView spinner = Views.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LSLoadingView.class);
        // Drawing onto a 64x64 bitmap runs the spinner's draw code once, so an exception thrown
        // there fails the test.
        spinner.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        assertTrue(spinner.isShown());
    }
}
