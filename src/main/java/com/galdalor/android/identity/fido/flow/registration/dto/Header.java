/*
 * Gson-mapped UAF header holding the protocol version, operation and app ID. The JSON key appID
 * maps to the field appId, and only the app ID has a getter.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("upv")
    @Expose
    private Upv upv;
    @SerializedName("op")
    @Expose
    private String op;

    @SerializedName("appID")
    @Expose
    private String appId;

    public Header(Upv upv, String op, String appID) {
        this.upv = upv;
        this.op = op;
        this.appId = appID;
    }

    public String getAppId() {
        return appId;
    }

}
