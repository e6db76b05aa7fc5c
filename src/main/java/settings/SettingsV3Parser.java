package settings;

import common.FileStore;

import org.json.JSONException;
import org.json.JSONObject;

import settingsmodel.SettingsData;

/**
 * Parser for version 3 settings, which carry their own "cache_duration" in seconds.
 */
class SettingsV3Parser implements SettingsParser {
    @Override
    public SettingsData parse(FileStore fileStore, JSONObject json) throws JSONException {
        return new SettingsData(json.getInt("settings_version"),
                json.optInt("cache_duration", DefaultSettingsParser.DEFAULT_CACHE_DURATION));
    }
}
