package app.crashreport;

import java.io.File;

/**
 * Represents a crash reporter that does nothing.
 */
public final class NoOpCrashReporter implements CrashReporter
{
    /**
     * One instance serves every application identifier. It holds no state and all of its getters
     * return null.
     */
    private final static FileLocations nullFileLocations = new NullFileLocations();


    /**
     * Checks to see whether or not collection is enabled.
     *
     * @param applicationId The application identifier for which collection is checked.
     *
     * @return Always true.
     */
    @Override
    public boolean isCollectionEnabled( String applicationId )
    {
        // Collection is reported as enabled even though nothing is recorded. Callers that check
        // this flag go on to call the methods below, which do nothing.
        return true;
    }


    /**
     * Gets the file locations for an application.
     *
     * @param applicationId The application identifier for which file locations will be returned.
     *
     * @return File locations that all resolve to null.
     */
    @Override
    public FileLocations getFileLocations( String applicationId )
    {
        // Callers must cope with null from every getter of the returned locations.
        return nullFileLocations;
    }


    /**
     * Records a crash event. Does nothing.
     */
    @Override
    public void recordEvent( String applicationId, int key, String exceptionClass, int frameCount, long objectId, long instanceId, boolean isFatal, int thread, String exceptionMessage, String threadName )
    {
    }


    /**
     * Records meta data for a crash report. Does nothing.
     */
    @Override
    public void recordMetadata( String applicationId, String platform, long heapSize )
    {
    }


    /**
     * Checks to see if a crash report is available for an application.
     *
     * @param applicationId The identifier of the application for which the check is made.
     *
     * @return Always false.
     */
    @Override
    public boolean hasReport( String applicationId )
    {
        // Always false, because the record methods store nothing.
        return false;
    }


    /**
     * Records a session's details. Does nothing.
     */
    @Override
    public void recordSession( String applicationId, String sessionId, String fileName, String device, String locale, int eventCount, String orientation )
    {
    }


    /**
     * Records user details. Does nothing.
     */
    @Override
    public void recordUser( String applicationId, String userId, String userName, boolean isAppClosedUnexpectedly )
    {
    }


    /**
     * Every file getter returns null, so no file is ever named, created or read through these
     * locations.
     */
    private final static class NullFileLocations implements FileLocations
    {
        @Override
        public File getEventsFile()
        {
            return null;
        }


        @Override
        public File getMetaFile()
        {
            return null;
        }


        @Override
        public File getCrashFile()
        {
            return null;
        }


        @Override
        public File getUserFile()
        {
            return null;
        }


        @Override
        public File getStateFile()
        {
            return null;
        }


        @Override
        public File getInitFile()
        {
            return null;
        }
    }
    /**
     * Any identifier is reported as enabled, including null.
     */
    @Override
    public boolean isSessionEnabled( String sessionId )
    {
        return true;
    }

}
