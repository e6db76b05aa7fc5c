package app.crashreport;

import android.util.Log;

/**
 * Logging helper that writes to the Android log under a fixed tag.
 */
public class Logger
{
    private final String tag;

    private int level;


    /**
     * Initializes a new instance of the Logger class.
     *
     * @param tag The tag used in log messages.
     */
    public Logger( String tag )
    {
        this.tag = tag;
        // Starts at INFO, so info, warn and error pass this instance's own check. No shown code
        // changes the level afterwards.
        level = Log.INFO;
    }


    /**
     * Checks to see if the specified log level is enabled.
     *
     * @param logLevel The log level to check.
     *
     * @return A value indicating whether or not the log level is enabled.
     */
    private boolean isLoggable( int logLevel )
    {
        // A message passes if either this instance's level admits it or the platform's per-tag
        // setting does. At the default INFO level, debug and verbose output appears only when the
        // tag is enabled on the device.
        return( level <= logLevel ) || Log.isLoggable( tag, logLevel );
    }


    /**
     * Gets the shared logger.
     *
     * @return The default logger instance.
     */
    public static Logger getDefault()
    {
        return defaultLogger;
    }

    /**
     * Every caller of getDefault shares this one instance and its fixed tag.
     */
    static final Logger defaultLogger = new Logger( "FirebaseCrashlytics" );


    /**
     * Logs a message at the debug log level.
     *
     * @param message The message to log.
     */
    public void debug( String message )
    {
        // A null throwable makes the platform call log the message alone, with no stack trace.
        debug( message, null );
    }


    /**
     * Logs a message at the debug log level.
     *
     * @param message The message to log.
     * @param throwable The exception containing debugging information.
     */
    public void debug( String message, Throwable throwable )
    {
        // The level is checked before the platform call, so disabled messages are dropped here.
        if( isLoggable( Log.DEBUG ) )
        {
            Log.d( tag, message, throwable );
        }
    }


    /**
     * Logs a message at the error log level.
     *
     * @param message The message to log.
     */
    public void error( String message )
    {
        error( message, null );
    }


    /**
     * Logs a message at the error log level.
     *
     * @param message The message to log.
     * @param throwable The exception containing debugging information.
     */
    public void error( String message, Throwable throwable )
    {
        if( isLoggable( Log.ERROR ) )
        {
            Log.e( tag, message, throwable );
        }
    }


    /**
     * Logs a message at the info log level.
     *
     * @param message The message to log.
     */
    public void info( String message )
    {
        info( message, null );
    }


    /**
     * Logs a message at the info log level.
     *
     * @param message The message to log.
     * @param throwable The exception containing debugging information.
     */
    public void info( String message, Throwable throwable )
    {
        if( isLoggable( Log.INFO ) )
        {
            Log.i( tag, message, throwable );
        }
    }


    /**
     * Logs a message at the verbose log level.
     *
     * @param message The message to log.
     */
    public void verbose( String message )
    {
        verbose( message, null );
    }


    /**
     * Logs a message at the verbose log level.
     *
     * @param message The message to log.
     * @param throwable The exception containing debugging information.
     */
    public void verbose( String message, Throwable throwable )
    {
        if( isLoggable( Log.VERBOSE ) )
        {
            Log.v( tag, message, throwable );
        }
    }


    /**
     * Logs a message at the warning log level.
     *
     * @param message The message to log.
     */
    public void warn( String message )
    {
        warn( message, null );
    }


    /**
     * Logs a message at the warning log level.
     *
     * @param message The message to log.
     * @param throwable The exception containing debugging information.
     */
    public void warn( String message, Throwable throwable )
    {
        if( isLoggable( Log.WARN ) )
        {
            Log.w( tag, message, throwable );
        }
    }
}
