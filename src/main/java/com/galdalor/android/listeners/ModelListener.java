package com.galdalor.android.listeners;

import com.galdalor.android.utils.net.response.Response;

/**
 * Callback listener that can be used to handle results of different model requests
 *
 * @param <T> The type of model returned by the request operation
 */
@Deprecated
public interface ModelListener<T> {
    /**
     * Called if any of the model operations have been completed successfully.
     */
    void onModelReady(T model);

    /**
     * Callback on failure. Used to handle request failure {@link ModelListener}.
     */
    void onError(Response response);
}
