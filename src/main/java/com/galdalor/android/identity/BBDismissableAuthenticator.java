/*
 * Marker type; BBAuthenticator.finish asks BBAuthenticatorPresenter to dismiss implementers.
 */
package com.galdalor.android.identity;

public interface BBDismissableAuthenticator {
}
