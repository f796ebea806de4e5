/*
 * Receives a loaded BBConfiguration on success, or the failed Response.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.response.Response;

public interface ConfigurationListener {
    void onSuccess(BBConfiguration bbConfiguration);

    void onError(Response response);
}
