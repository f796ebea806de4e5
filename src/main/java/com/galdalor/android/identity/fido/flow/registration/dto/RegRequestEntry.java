/*
 * Carries every AuthRequestEntry field (header, challenge, transaction, policy) and adds the
 * username, which Gson reads from the JSON key username.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegRequestEntry extends AuthRequestEntry {

    @SerializedName("username")
    @Expose
    private String username;

    public String getUsername() {
        return username;
    }
}
