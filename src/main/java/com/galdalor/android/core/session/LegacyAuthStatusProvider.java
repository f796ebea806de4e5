/*
 * Supplies the auth status path; the parent inserts the configured server URL.
 */
package com.galdalor.android.core.session;

@Deprecated
public class LegacyAuthStatusProvider extends AbstractStatusUrlProvider {

    @Override
    public String urlTemplate() {
        return "%s/api/auth/status";
    }

}
