package com.galdalor.android.listeners;

import com.galdalor.android.content.BBContentItem;
import com.galdalor.android.utils.net.response.Response;

/**
 * Callback listeners to inform on the status of the execution of the asynchronous callbacks. Can be used to handle success or
 * error scenario.
 */
@Deprecated
public interface ContentListener {
    /**
     * Callback on success. Used to handle successful execution of the request {@link ContentListener}
     */
    void onSuccess(BBContentItem bbContentItem);

    /**
     * Callback on failure. Used to handle request failure {@link ContentListener}.
     */
    void onError(Response response);
}
