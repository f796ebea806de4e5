package com.galdalor.android.identity.fido;

import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.AuthenticatorGroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is used to make the next fallback authenticator type resolution.
 */
@SuppressWarnings("unused")
public class AuthenticatorSelector {

    /**
     * Tracks AAIDs not yet tried, in the group's iteration order.
     */
    private final BBIdentityAuthenticatorsProvider authenticatorsProvider;
    private final List<String> remainingAaids;

    /**
     * Creates a new instance of AuthenticatorSelector
     * @param authenticatorGroup the group which holds the provided list of aaids
     * @param authenticatorsProvider instance used for looking up an authenticator based on the aaid
     */
    public AuthenticatorSelector(AuthenticatorGroup authenticatorGroup, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        this.authenticatorsProvider = authenticatorsProvider;
        // Copied so removals here never change the group's own set.
        this.remainingAaids = new ArrayList<>(authenticatorGroup.getAuthenticatorIdSet());
    }

    /**
     * Gets the next authenticator type after removing the provided aaid from the list of remaining aaids
     * @param aaid of the current authenticator which was acted upon by some action
     * @return the next authenticator type if any otherwise NONE is returned
     */
    public BBFidoAuthenticatorType nextAuthenticatorType(String aaid) {
        // Removing an AAID that is absent or already removed leaves the list unchanged.
        remainingAaids.remove(aaid);
        String nextAaid = !remainingAaids.isEmpty() ? remainingAaids.get(0) : null;

        // A null or empty next AAID, or one with no authenticator registered for it, gives NONE;
        // the next AAID stays in the list, so a later call with the same argument returns the same
        // result.
        if (!StringUtils.isEmpty(nextAaid)) {
            BBFidoAuthenticator authenticator = authenticatorsProvider.findFidoAuthenticatorByAAID(nextAaid);
            if (null != authenticator) {
                return authenticator.getAuthenticatorType();
            }
        }
        return BBFidoAuthenticatorType.NONE;
    }
}
