/*
 * Base for an identity step that pairs a delegate, which supplies request inputs, with a listener
 * that gets results, and builds the network connector the flow runs. Because the step is itself
 * the request callback, subclasses implement onRequestDone to route the server reply to the
 * listener.
 */
package com.galdalor.android.identity.common.steps;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

public abstract class IdentityStep<D extends IdentityStep.IdentityStepDelegate, L extends IdentityStep.IdentityStepListener>
        implements RequestListener<Object> {

    public D delegate;
    public L listener;

    public IdentityStep(D delegate, L listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    abstract public NetworkConnector buildConnector();

    public BBIdentityConfiguration getIdentityConfig() {
        // Reads the identity settings from the global configuration on every call, with no caching
        // in the step.
        return BBConfigurationManager.getConfiguration().getExperienceConfiguration().getIdentityConfig();
    }

    public interface IdentityStepDelegate {

        default NetworkConnectorBuilder getNetworkConnectorBuilder(String target) {
            NetworkConnectorBuilder builder = new NetworkConnectorBuilder(target);
            return builder;
        }
    }

    public interface IdentityStepListener {

        public void onError(Response response);
    }
}
