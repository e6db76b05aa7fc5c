/*
 * Holds two fixed integer identifier constants, for the app name and subtitle.
 */
package resources;

public final class StringIds {
    public static final int appNameId = 2131099693;
    public static final int appSubtitleId = 2131099694;
}
