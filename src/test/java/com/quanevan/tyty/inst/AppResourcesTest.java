/*
 * Checks that the application label reported by the package manager equals the app_name string.
 * Both values are read through the Robolectric application context, so they come from the same
 * build's resources.
 */
package com.quanevan.tyty.inst;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource apk and R reach Robolectric: the app's own label resolves. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void appLabelComesFromTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name),
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
    }
}
