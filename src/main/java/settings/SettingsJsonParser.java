/*
 * Turns a settings JSON object into SettingsData by reading its settings_version field and
 * choosing a parser: version 3 gets SettingsV3Parser, and any other version gets
 * DefaultSettingsParser. The stored FileStore is passed through to the chosen parser.
 */
package settings;

import common.FileStore;

import org.json.JSONException;
import org.json.JSONObject;

import settingsmodel.SettingsData;

public class SettingsJsonParser {
    private final FileStore fileStore;

    SettingsJsonParser(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");
        SettingsParser parser = createParser(settingsVersion);
        return parser.parse(fileStore, json);
    }

    private static SettingsParser createParser(int settingsVersion) {
        if (settingsVersion != 3) {
            return new DefaultSettingsParser();
        }
        return new SettingsV3Parser();
    }
}
