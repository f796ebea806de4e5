package com.galdalor.android.clients.auth;

import java.util.Map;

/**
 * AuthClient that can also log in with a username and password.
 */
public interface PasswordAuthClient extends AuthClient {

    /**
     * Does a login to server which will create new authentication session for the user.
     *
     * @param username to do authorization on server
     * @param password to do authorization on server
     * @param headers  list of headers that we send to server
     * @param listener listeners for success and error response.
     */
    void authenticate(char[] username, final char[] password,
                      final Map<String, String> headers,
                      final Map<String, String> parameters,
                      final PasswordAuthListener listener,
                      final String... headersNames);
}
