/*
 * Gson-mapped facet entry holding a version and its list of facet id strings.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import java.util.List;

public class TrustedFacet {
    public Version version ;
    public List<String> ids = null;

    public List<String> getIds() {
        return ids;
    }
}
