/*
 * Supplies settings in two forms: an asynchronous Task yielding AppSettings, and a direct Settings
 * value.
 */
package settings;

import settingsmodel.AppSettings;
import settingsmodel.Settings;
import com.google.android.gms.tasks.Task;

public interface SettingsSource {
    Task<AppSettings> getSettingsTask();

    Settings getSettings();
}
