package com.galdalor.android.modules;

import android.content.Context;

import com.galdalor.android.core.security.certificates.SecurityCertificateValidator;
import com.galdalor.android.utils.net.utils.SslAlgName;

import java.net.CookiePolicy;

/**
 * Configures connection security, cookies and lifecycle of the SDK networking layer.
 */
public interface NetworkModule {

    /**
     * Initialize the Network Module.
     *
     * @param context Application Context.
     */
    void initNetworking(Context context);

    /**
     * Method used to define the security certificate validator, which checks the connection certificates.
     *
     * @param validator Validator instance with the real logic to verify the certificates.
     */
    void setCertificateValidator(SecurityCertificateValidator validator);

    /**
     * Sets the SSL/TLS algorithm to be used for connections.
     *
     * @param algName SslAlgName
     */
    void setSslAlgorithm(SslAlgName algName);


    /**
     * Allows you to set the Cookie Policy that will be used by the HSDK.
     *
     * @param policy CookiePolicy
     */
    void setCookiePolicy(CookiePolicy policy);

    /**
     * Reset all the networking configs.
     *
     * @param ctx Application Context.
     */
    void resetNetworking(Context ctx);
}
