package common;

/**
 * The files that settings are kept in; handed to the settings parsers.
 */
public class FileStore {
}
