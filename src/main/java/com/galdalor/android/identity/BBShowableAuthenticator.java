/*
 * Marker type accepted by BBAuthenticatorPresenter.show and isAuthenticatorVisible.
 */
package com.galdalor.android.identity;

public interface BBShowableAuthenticator {
}
