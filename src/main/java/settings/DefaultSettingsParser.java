package settings;

import common.FileStore;

import org.json.JSONException;
import org.json.JSONObject;

import settingsmodel.SettingsData;

/**
 * Parser for settings of a version without a parser of its own: only the version is read, and
 * the default cache duration is used.
 */
class DefaultSettingsParser implements SettingsParser {
    static final int DEFAULT_CACHE_DURATION = 3600;

    @Override
    public SettingsData parse(FileStore fileStore, JSONObject json) throws JSONException {
        return new SettingsData(json.getInt("settings_version"), DEFAULT_CACHE_DURATION);
    }
}
