/*
 * Checks that settings parsing takes cache_duration from the JSON only when settings_version is 3
 * and falls back to the default duration for other versions. It also checks that parsing fails
 * when the version key is missing.
 */
package settings;

import static org.junit.Assert.assertEquals;

import common.FileStore;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settingsmodel.SettingsData;

@RunWith(RobolectricTestRunner.class)
public class SettingsJsonParserTest {

    private final SettingsJsonParser parser = new SettingsJsonParser(new FileStore());

    @Test
    public void versionThreeReadsItsCacheDurationOtherVersionsTakeTheDefault() throws JSONException {
        SettingsData v3 = parser.parseSettings(new JSONObject("{\"settings_version\": 3, \"cache_duration\": 60}"));
        assertEquals(3, v3.settingsVersion);
        assertEquals(60, v3.cacheDuration);

        SettingsData v2 = parser.parseSettings(new JSONObject("{\"settings_version\": 2, \"cache_duration\": 60}"));
        assertEquals(2, v2.settingsVersion);
        // Version 2 ignores the 60 in its JSON and takes the default duration.
        assertEquals(DefaultSettingsParser.DEFAULT_CACHE_DURATION, v2.cacheDuration);
    }

    @Test(expected = JSONException.class)
    public void missingVersionThrows() throws JSONException {
        // Without settings_version the parser throws JSONException instead of assuming a version.
        parser.parseSettings(new JSONObject("{\"cache_duration\": 60}"));
    }
}
