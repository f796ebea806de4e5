package com.galdalor.android.utils.net.request;

/**
 * Callback that receives the outcome of a network request.
 */
public interface RequestListener<T> {

    /**
     * This callback method will let the client know that the Network Request was cancelled before completed.
     *
     * @param cancellationMessage the message describing the cancellation
     */
    default void onCancelled(final String cancellationMessage) {
    }

    /**
     * This callback will let the client know that the Network Request has been completed and return the result.
     *
     * @param t
     * The result of the request
     */
    void onRequestDone(T t);

}
