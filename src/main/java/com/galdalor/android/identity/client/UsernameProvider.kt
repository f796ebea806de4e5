package com.galdalor.android.identity.client

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Supplies the user's username.
 * The provider is registered on [BBIdentityAuthClient.usernameProvider].
 */
@DoNotObfuscate
fun interface UsernameProvider {
    /**
     * Fetch the user's username.
     *
     * @return user's username.
     */
    fun getUsername(): CharArray?
}
