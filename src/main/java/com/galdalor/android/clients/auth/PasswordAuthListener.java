/*
 * Callbacks for a password login: onAuthSuccess receives the response headers, and onAuthError
 * receives a Response with message, code and headers.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;

public interface PasswordAuthListener {

    void onAuthSuccess(Map<String, List<String>> response);

    boolean onAuthRequiresAction(Response response);

    void onAuthError(Response response);

}
