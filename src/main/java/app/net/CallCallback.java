package app.net;

import retrofit2.Response;

/**
 * Represents a call callback listener.
 */
public interface CallCallback<T>
{
    /**
     * Called when the call completes.
     *
     * @param call The call handling the response.
     * @param response The response for the call.
     */
    public void onResponse( CancelableCall<T> call, Response<T> response );


    /**
     * Called when the call fails.
     *
     * @param call The call handling the response.
     * @param t The cause of the failure.
     */
    public void onFailure( CancelableCall<T> call, Throwable t );
}
