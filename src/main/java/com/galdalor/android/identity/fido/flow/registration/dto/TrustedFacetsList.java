/*
 * Top-level holder whose trustedFacets JSON key lists TrustedFacet entries; it is null when the
 * key is absent.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import java.util.List;

public class TrustedFacetsList {
    public List<TrustedFacet> trustedFacets = null;

    public List<TrustedFacet> getTrustedFacets() {
        return trustedFacets;
    }
}
