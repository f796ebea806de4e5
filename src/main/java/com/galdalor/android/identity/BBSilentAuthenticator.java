/*
 * Declares startSilently, a single entry point taking no arguments.
 */
package com.galdalor.android.identity;

public interface BBSilentAuthenticator {

    void startSilently();
}
