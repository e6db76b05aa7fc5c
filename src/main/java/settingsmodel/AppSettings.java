package settingsmodel;

/**
 * The application's settings, as a settings source delivers them through a task.
 */
public class AppSettings {
}
