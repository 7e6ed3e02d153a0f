/*
 * Checks that the image selector starts the system content picker for images as soon as it is set
 * up. The picked file must come back as a copied file path under select_result with RESULT_OK. The
 * second test recreates the activity while the picker is open and delivers the answer to the new
 * instance using the first request code. The recreated screen must not start a second picker.
 */
package com.quanevan.tyty.qpinst.customView.MediaSelector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorPortActivityTest {

    @Test
    public void pickedImageIsCopiedAndItsPathReturned() throws Exception {
        // A 4-byte file stands in for the picked image so its copy can be compared byte by byte.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picked.toPath(), bytes);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorPortActivity.class)
                .putExtra("max_count", 1);
        Activity activity = Robolectric.buildActivity(ImageSelectorPortActivity.class, start).setup().get();

        // The picker is already started by setup, with no user action.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Delivers a file URI as the picker's answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(1, paths.size());
        // The returned path may differ from the original; only the bytes must match.
        assertArrayEquals(bytes, Files.readAllBytes(new File(paths.get(0)).toPath()));
    }

    @Test
    public void recreatedWhileThePickerIsOpenTakesItsAnswerWithoutASecondPicker() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "turned.jpg");
        Files.write(picked.toPath(), new byte[]{5});
        ActivityController<ImageSelectorPortActivity> controller = Robolectric.buildActivity(ImageSelectorPortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageSelectorPortActivity.class)).setup();
        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();

        controller.recreate();
        Activity activity = controller.get();
        // After recreation no new picker is started; the open one is still awaited.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The answer carries the first instance's request code, so the new instance must accept
        // it.
        shadowOf(activity).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result").size());
    }
}
