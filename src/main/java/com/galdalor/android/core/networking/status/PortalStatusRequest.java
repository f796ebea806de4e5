package com.galdalor.android.core.networking.status;

/**
 * Executes the portal/mobile/status request.
 *
 */
@Deprecated
public class PortalStatusRequest extends StatusRequest {

    /**
     * Returns the URL template of the portal status request
     *
     * @return the request URL template
     */
    @Override
    public String urlTemplate() {
        // The three %s slots are filled, in order, with the server URL, the experience and the app
        // version by StatusRequest.buildUrl.
        return "%s/portals/%s/mobile/status?version=%s&platform=android";
    }
}
