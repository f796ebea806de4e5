/*
 * Listener contract that receives a parsed TrustedFacetsList through onTrustedFacets, in addition
 * to the inherited step callbacks.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;

public interface TrustedFacetsListener extends IdentityStep.IdentityStepListener {

    void onTrustedFacets(TrustedFacetsList trustedFacets);
}
