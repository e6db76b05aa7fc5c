/*
 * Declares per-application crash recording: checks on whether collection is enabled and a report
 * exists, file locations, and records of crash events, platform metadata, sessions and users.
 * Every method except isSessionEnabled, which takes a session id, is keyed by an application id
 * given first.
 */
package app.crashreport;

/**
 * Represents a crash reporter that records crash events, metadata, sessions and users per
 * application.
 */
public interface CrashReporter
{
    public boolean isCollectionEnabled( String applicationId );

    public FileLocations getFileLocations( String applicationId );

    public void recordEvent( String applicationId, int key, String exceptionClass, int frameCount, long objectId, long instanceId, boolean isFatal, int thread, String exceptionMessage, String threadName );

    public void recordMetadata( String applicationId, String platform, long heapSize );

    public boolean hasReport( String applicationId );

    public void recordSession( String applicationId, String sessionId, String fileName, String device, String locale, int eventCount, String orientation );

    public void recordUser( String applicationId, String userId, String userName, boolean isAppClosedUnexpectedly );

    public boolean isSessionEnabled( String sessionId );
}
