/*
 * Builds the status URL by passing the configured server URL to String.format with the template
 * the subclass supplies.
 */
package com.galdalor.android.core.session;

import com.galdalor.android.core.networking.status.StatusRequest;

@Deprecated
public abstract class AbstractStatusUrlProvider extends StatusRequest {

    @Override
    public String buildUrl() {
        return String.format(urlTemplate(), configuration.getExperienceConfiguration().getServerURL());
    }
}
