package app.crashreport;

import java.io.File;

/**
 * Represents file locations used for crash reports.
 */
public interface FileLocations
{
    /**
     * Gets the crash file.
     *
     * @return The crash file object.
     */
    public File getCrashFile();


    /**
     * Gets the meta file.
     *
     * @return The meta file object.
     */
    public File getMetaFile();


    /**
     * Gets the events file.
     *
     * @return The events file object.
     */
    public File getEventsFile();


    /**
     * Gets the user file.
     *
     * @return The user file object.
     */
    public File getUserFile();


    /**
     * Gets the state file.
     *
     * @return The state file object.
     */
    public File getStateFile();


    /**
     * Gets the initialization file.
     *
     * @return The initialization file object.
     */
    public File getInitFile();
}
