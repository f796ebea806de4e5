/*
 * Plain major and minor pair that Gson fills for TrustedFacet.version; either value may be null.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

public class Version {
    public Integer major;
    public Integer minor;
}
