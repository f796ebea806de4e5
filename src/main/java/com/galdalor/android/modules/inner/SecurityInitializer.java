package com.galdalor.android.modules.inner;

import android.content.Context;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.errorhandling.HashMismatchException;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.security.SecurityVerifier;
import com.galdalor.android.core.security.SecurityVerifierImpl;
import com.galdalor.android.modules.InitializationModule;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The SecurityInitializer class is an implementation of {@link InitializationModule}.</p>
 * <p>It verifies the configured hashes of the pinned certificates at initialization and of the styles and
 * javascript libraries at shutdown.</p>
 */
public class SecurityInitializer implements InitializationModule, SecurityVerifier.SecurityVerifierListener {

    /**
     * Reports detected method hooking through SecurityReporter; it does not throw or stop
     * initialisation.
     */
    private SecurityVerifierImpl.SecurityBreachListener securityBreachListener =
            new SecurityVerifierImpl.SecurityBreachListener() {
                @Override
                public void onTamperDetected() {
                    Response errorResponse = new Response("Security breach",
                            ErrorCodes.SECURITY_BREACH_METHOD_HOOKING_DETECTED);
                    SecurityReporter.getInstance().report(errorResponse);
                }
            };

    /**
     * <p>Verifies the hashes of the ssl pinning certificates.</p>
     *
     * @param context       the application context to init the module
     * @param configuration {@link BBConfiguration} the configuration used by the client library.
     */
    @Override
    public void initialize(Context context, BBConfiguration configuration) {
        // Only the pinned certificates are checked at start-up; styles and libraries are checked
        // at shutdown.
        verifyHashes(context, configuration, configuration.getSecurity().getSslPinning().getCertificates());
    }

    /**
     * <p>Verifies the hashes of the template styles, the extra libraries and the default javascript libraries.</p>
     *
     * @param context       the application context to shutdown the module
     * @param configuration the configuration used by the client library.
     */
    @Override
    public void shutdown(Context context, BBConfiguration configuration) {
        // Styles, extra libraries and the default javascript libraries are all checked in one
        // verify call against the same configured hash set.
        List<String> serverURLs = configuration.getTemplate().getStyles();
        List<String> extraLibraries = configuration.getTemplate().getExtraLibraries();
        List<String> totalFiles = new ArrayList<>();
        totalFiles.addAll(serverURLs);
        totalFiles.addAll(extraLibraries);
        totalFiles.addAll(configuration.getDefaultJsLibraries());
        verifyHashes(context, configuration, totalFiles);
    }

    void verifyHashes(Context context, BBConfiguration configuration, List<String> urls) {
        createSecurityVerifier(context).verifyResources(configuration.getSecurity().getHashes(), urls);
    }

    /**
     * Package-visible so the verifier can be swapped; every call builds a new verifier wired to
     * this instance.
     */
    SecurityVerifier createSecurityVerifier(Context context) {
        return new SecurityVerifierImpl(this.securityBreachListener, context, this);
    }

    /**
     * A failed verification becomes an unchecked HashMismatchException on the verifier's calling
     * thread.
     */
    @Override
    public void handleFailure(Response errorResponse) {
        throw new HashMismatchException("Error loading the file: " + errorResponse.getResponseCode()
                + " " + errorResponse.getErrorMessage());
    }
}
