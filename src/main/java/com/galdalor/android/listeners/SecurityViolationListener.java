/*
 * Receives the Response describing a reported security violation.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.utils.net.response.Response;

public interface SecurityViolationListener {
    void onSecurityViolation(Response response);
}
