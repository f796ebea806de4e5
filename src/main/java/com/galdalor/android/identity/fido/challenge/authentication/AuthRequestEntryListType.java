/*
 * Captures the generic type List<AuthRequestEntry> in a TypeToken subclass so Gson can parse a
 * JSON array into that list.
 */
package com.galdalor.android.identity.fido.challenge.authentication;

import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AuthRequestEntryListType extends TypeToken<List<AuthRequestEntry>> {
    AuthRequestEntryListType(FidoUafAuthenticationChallengeHandler handler) {
    }
}
