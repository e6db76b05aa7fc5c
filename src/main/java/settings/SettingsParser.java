/*
 * Common contract for version-specific parsers: build SettingsData from JSON using a
 * caller-supplied FileStore, possibly throwing JSONException.
 */
package settings;

import common.FileStore;

import org.json.JSONException;
import org.json.JSONObject;

import settingsmodel.SettingsData;

interface SettingsParser {
    SettingsData parse(FileStore fileStore, JSONObject json) throws JSONException;
}
