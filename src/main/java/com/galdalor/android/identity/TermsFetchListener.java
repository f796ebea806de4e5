/*
 * Receives the terms text that TermsFetchStep extracts from a successful reply.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface TermsFetchListener extends IdentityStep.IdentityStepListener {

    void onTermsParsed(String terms);
}
