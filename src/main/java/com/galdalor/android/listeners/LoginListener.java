package com.galdalor.android.listeners;

import com.galdalor.android.utils.net.response.Response;

/**
 * Authenticator listener interface to allow the developer to directly interact with the authentication result of the Backbase system.
 * Login returns response asynchronously.
 */
@Deprecated
public interface LoginListener {
    /**
     * Method used to notify that login to the Backbase system was successful.
     */
    void onLoginSuccess();

    /**
     * Method used to notify that login failed.
     *
     * @param response Required to get more information about why login failed.
     */
    void onLoginError(Response response);
}
