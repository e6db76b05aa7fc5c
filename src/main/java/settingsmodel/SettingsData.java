package settingsmodel;

/**
 * Settings read from settings JSON.
 */
public class SettingsData {
    public final int settingsVersion;

    /**
     * How long, in seconds, the settings may be used before they expire.
     */
    public final int cacheDuration;

    public SettingsData(int settingsVersion, int cacheDuration) {
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
    }
}
