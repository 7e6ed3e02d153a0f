/*
 * Calls each launcher with a bare BaseActivity as the caller and reads the Intent it started.
 * Score and user selection go to the landscape or portrait screen that PortChooser picks for the
 * current orientation. The textbook area has a single screen.
 */
package com.quanevan.tyty.inst.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.activitystarter.ScoreParament;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.activity.ScoreActivity;
import com.quanevan.tyty.inst.ui.select.textbookArea.SelectTextbookAreaActivity;
import com.quanevan.tyty.inst.ui.select.user.SelectUserActivity;
import com.quanevan.tyty.qpinst.activity.ScoreActivityPort;
import com.quanevan.tyty.qpinst.ui.select.user.SelectUserPortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Each launcher of AppBootstrap's registry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchersTest {

    private String next(BaseActivity a) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next launch.
        // If a launcher starts nothing, the null result makes this throw NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchersOpenTheirScreens() {
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();

        new ScoreLauncher().startScore(caller, new ScoreParament());
        // The expected class is computed through PortChooser, so the check holds in either
        // orientation.
        assertEquals(PortChooser.choose(ScoreActivity.class, ScoreActivityPort.class).getName(), next(caller));

        new UserShareLauncher().startUserSelect(caller, new ArrayList<ShareParamter>(), null, true, false, true);
        assertEquals(PortChooser.choose(SelectUserActivity.class, SelectUserPortActivity.class).getName(), next(caller));

        new TextbookLauncher().startTextbookArea(caller, new ArrayList<ShareParamter>());
        // Unlike the two launchers above, this one has no portrait variant, so the class is
        // compared directly.
        assertEquals(SelectTextbookAreaActivity.class.getName(), next(caller));
    }
}
