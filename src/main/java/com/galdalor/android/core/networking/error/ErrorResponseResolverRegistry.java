package com.galdalor.android.core.networking.error;

import com.galdalor.android.core.utils.BBLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from HTTP status code to resolver, with at most one resolver per code.
 */
public class ErrorResponseResolverRegistry {

    private static final String TAG = "e";

    private Map<Integer, ErrorResponseResolver> resolvers = new HashMap<>();

    private static ErrorResponseResolverRegistry instance;

    private ErrorResponseResolverRegistry() {}

    /**
     * Lazy creation is not synchronized, so first use from several threads could create separate
     * instances.
     */
    public static ErrorResponseResolverRegistry getInstance() {

        if (instance == null) {
            instance = new ErrorResponseResolverRegistry();
        }
        return instance;
    }

    public void unregister(int errorCode) {
        resolvers.remove(errorCode);
    }

    /**
     * Allows a global mechanism to automatically resolve any response of the given error code.
     *
     * @param errorCode the error code you wish to resolve.  Codes in [ 200 .. 399 ] are rejected.
     * @param resolver The implemented error response resolver.
     *
     * @return true if this resolve was registered successfully.
     */
    public boolean register(int errorCode, ErrorResponseResolver resolver) {
        // Codes from 200 to 399 are refused; any other code, including below 200, is accepted.
        // Registering a code again replaces the previous resolver.
        if (errorCode >= 200 && errorCode < 400) {
            BBLogger.error(TAG,"Only error codes are allowed ( 400 >= && <200)");
            return false;
        }
        this.resolvers.put(errorCode,resolver);
        return true;
    }

    public ErrorResponseResolver getResolver(int errorCode) {
        // Returns null when no resolver is registered for the code.
        return resolvers.get(errorCode);
    }
}
