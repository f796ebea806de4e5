/*
 * Implements the OAuth service listener with empty success and failure handlers, so whoever passes
 * it lets the service run without reacting to either outcome.
 */
package com.galdalor.android.identity.stepup;

import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.galdalor.android.utils.net.response.Response;

public final class AppAuthOAuthCallback implements BBAppAuthOAuthService.OAuthServiceListener {

    AppAuthOAuthCallback() {
    }

    @Override
    public final void onOAuthServiceSuccessful(Response response) {
        // Do nothing on success
    }

    @Override
    public final void onOAuthServiceFailed(Response response) {
        // Do nothing on failed
    }
}
