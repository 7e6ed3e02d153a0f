/*
 * Checks, under Robolectric, that the course detail screen's shared page header shows the
 * button_wdkc title and that its back button finishes the activity. The screen is built with a
 * userId extra, the header button is clicked, and the main looper is drained before the finishing
 * state is read.
 */
package com.quanevan.tyty.inst.ui.common.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.MyCourseDetailAcivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeaderActionTest {

    @Test
    public void headerBackButtonClosesTheScreen() {
        Intent intent = new Intent().putExtra("userId", "u1");
        MyCourseDetailAcivity activity = Robolectric.buildActivity(MyCourseDetailAcivity.class, intent).setup().get();

        PageHeader header = (PageHeader) activity.getHeader();
        assertEquals(activity.getString(R.string.button_wdkc), header.getTitleView().getText().toString());
        activity.findViewById(R.id.header_base_btn).performClick();
        // Draining the main looper lets any work the click posted run before isFinishing is read.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }
}
