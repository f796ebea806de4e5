package com.galdalor.android.core.networking.status;

/**
 * Executes the /api/[version management service]/v1/experiences status request.
 *
 */
@Deprecated
public class ExperienceStatusRequest extends StatusRequest {

    /**
     * Holds the predefined URL template based on /api/[services name]/v1/experiences/[experience name]/status
     */
    @Override
    public String urlTemplate() {
        // The service name is concatenated in, not formatted, so a '%' in it would be read by
        // String.format as a format specifier.
        return "%s/api/" + configuration.getExperienceConfiguration().getServiceNames().getVersionManagement() + "/v1/experiences/%s/status?version=%s&platform=android";
    }
}
