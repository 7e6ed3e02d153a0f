/*
 * Checks that PortChooser picks its first argument in landscape and its second in portrait, for
 * numbers and strings alike. ScreenMode is global, so teardown restores landscape for later tests.
 */
package com.quanevan.tyty.commonqp;

import static org.junit.Assert.assertEquals;

import com.quanevan.ScreenMode;

import org.junit.After;
import org.junit.Test;

public class PortChooserTest {

    @After
    public void backToLandscape() {
        ScreenMode.setPortrait(false);
    }

    @Test
    public void choosesTheVariantOfTheCurrentOrientation() {
        ScreenMode.setPortrait(false);
        assertEquals(1, PortChooser.choose(1, 2));
        assertEquals("land", PortChooser.chooseClass("land", "port"));
        ScreenMode.setPortrait(true);
        assertEquals(2, PortChooser.chooseLayout(1, 2));
        assertEquals("port", PortChooser.chooseActivity("land", "port"));
    }
}
