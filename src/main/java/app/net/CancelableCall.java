package app.net;

import okhttp3.Request;

/**
 * Represents a call that can be canceled.
 *
 * @param <T> The response type of the call.
 */
public interface CancelableCall<T> extends Cloneable
{
    /**
     * Cancels the current call.
     */
    public void cancel();


    /**
     * Clones the current call.
     *
     * @return A copy of the current call.
     */
    public CancelableCall<T> clone();


    /**
     * Enqueues the current call.
     *
     * @param callback The callback handler invoked when the call completes.
     */
    public void enqueue( CallCallback<T> callback );


    /**
     * Gets the request associated with the call.
     *
     * @return The request object for the call.
     */
    public Request getRequest();


    /**
     * Checks whether or not the call has been executed.
     *
     * @return A value indicating whether or not the call has been executed.
     */
    public boolean isExecuted();
}
