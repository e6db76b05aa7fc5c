package settings;

import settingsmodel.AppSettings;
import settingsmodel.Settings;
import tasks.Task;

/**
 * Provides settings both as an async task and as a direct value.
 */
public interface SettingsSource {
    Task<AppSettings> getSettingsTask();

    Settings getSettings();
}
