/*
 * Marks the OAuth2 client as a password-based client for the resource-owner credentials grant.
 */
package com.galdalor.android.clients.auth.oauth2;

import com.galdalor.android.clients.auth.PasswordAuthClient;

public interface OAuth2ROPCGrant extends PasswordAuthClient {
}
