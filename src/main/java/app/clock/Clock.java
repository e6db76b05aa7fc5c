package app.clock;

/**
 * Represents a source of the current time.
 */
public interface Clock
{
    /**
     * Gets the time in milliseconds.
     *
     * @return The time in milliseconds.
     */
    public long getTimeMillis();
}
