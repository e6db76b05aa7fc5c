package app.clock;

/**
 * Represents the system clock.
 */
public class SystemClock implements Clock
{
    private static SystemClock instance;


    /**
     * Gets the current system clock.
     *
     * @return The system clock object.
     */
    public static SystemClock getInstance()
    {
        // Creation is lazy and not synchronized. Two threads arriving first at the same time may
        // each build an instance, which does no harm because the clock keeps no state.
        if( instance == null )
        {
            instance = new SystemClock();
        }

        return instance;
    }


    /**
     * Initializes a new instance of the SystemClock class.
     */
    private SystemClock()
    {
    }


    /**
     * Gets the system time in milliseconds.
     *
     * @return The system time in milliseconds.
     */
    @Override
    public long getTimeMillis()
    {
        // This is wall-clock time, so it can jump when the device time is changed.
        return System.currentTimeMillis();
    }
}
