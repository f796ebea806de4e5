/*
 * Protocol version pair mapped to the JSON keys major and minor; the constructor boxes its int
 * arguments, so an instance built through it never holds null.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Upv {

    @SerializedName("major")
    @Expose
    private Integer major;
    @SerializedName("minor")
    @Expose
    private Integer minor;

    public Upv(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

}
