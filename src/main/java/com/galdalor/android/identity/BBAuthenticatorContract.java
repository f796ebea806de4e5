/*
 * Authenticator contract adding finish, plus the delegate and single-callback listener types that
 * BBAuthenticator stacks.
 */
package com.galdalor.android.identity;

import com.galdalor.android.rendering.android.NativeContract;

/**
 * Base contract for authenticator
 */
public interface BBAuthenticatorContract extends NativeContract {

    void finish();

    interface BBAuthenticatorDelegate {
    }

    interface BBAuthenticatorListener {
        void onAuthenticatorFinish();
    }
}
