/*
 * Tests two config helpers: PropertiesReader, which reads a properties resource and falls back to
 * defaults, and ConfigBase subclasses whose fields are saved and loaded through the application
 * context.
 */
package com.quanevan.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /**
     * scratch is transient; the second test shows that such a field comes back null after a save
     * and load.
     */
    static class Settings extends ConfigBase {
        String server = "none";
        int retries;
        transient String scratch;

        Settings(Context context) {
            super(context);
        }
    }

    @Test
    public void propertiesGiveValuesAndDefaultsForBlankOrMissingKeys() {
        PropertiesReader reader = new PropertiesReader("/config/sample.properties");
        assertEquals("http://127.0.0.1:8080", reader.getString("server", "x"));
        // A key that is present but blank gets the default, just like a missing key.
        assertEquals("x", reader.getString("blank", "x"));
        assertTrue(reader.getBoolean("debug", false));
        // A properties resource that does not exist yields defaults instead of an error.
        assertFalse(new PropertiesReader("/config/absent.properties").getBoolean("debug", false));
    }

    @Test
    public void settingsSurviveSaveAndLoadButTransientFieldsDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        Settings fresh = new Settings(context);
        // load() returns false when nothing has been saved yet for this class.
        assertFalse(fresh.load());

        Settings saved = new Settings(context);
        saved.server = "http://127.0.0.1:9000";
        saved.retries = 2;
        saved.scratch = "temp";
        saved.save();

        // A new instance is loaded, so the checked values must have come from storage rather than
        // from the saved object.
        Settings loaded = new Settings(context);
        assertTrue(loaded.load());
        assertEquals("http://127.0.0.1:9000", loaded.server);
        assertEquals(2, loaded.retries);
        assertNull(loaded.scratch);
    }
}
