/*
 * Handles the status response requested when no CSRF token is stored. It extracts the CSRF cookie
 * value from the Set-Cookie headers and passes it to the caller's listener. The cookie storage
 * manager given to the constructor is not kept.
 */
package com.galdalor.android.core.session;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;


class CsrfTokenRequestListener implements RequestListener {

    final BBCookieStorageManager.CsrfTokenListener listener;

    CsrfTokenRequestListener(BBCookieStorageManager cookieStorageManager, BBCookieStorageManager.CsrfTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestDone(Object response) {
        // The cast requires the request worker to deliver a Response object.
        Response httpResponse = (Response) response;

        // A missing Set-Cookie header or a missing CSRF cookie gives null, and the listener
        // receives null. The token is only handed on and is not written to cookie storage here.
        final String token = BBCookieStorageManager.extractCookieValue(
                BBConfigurationManager.getConfiguration().getExperienceConfiguration().getCsrfCookieName(),
                httpResponse.getHeaders().get(BBCookieStorageManager.SET_COOKIE));

        listener.onTokenRetrieved(token);
    }

}
