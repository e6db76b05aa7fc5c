package settingsmodel;

/**
 * Settings as a settings source gives them directly.
 */
public class Settings {
}
