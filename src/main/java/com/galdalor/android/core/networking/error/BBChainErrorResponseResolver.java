package com.galdalor.android.core.networking.error;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.util.Arrays;
import java.util.List;

/**
 * The BBChainErrorResponseResolver allows you to chain error response resolvers.
 * The first chained resolver that can handle a response handles it.
 */
public final class BBChainErrorResponseResolver implements ErrorResponseResolver {

    private static final String TAG = BBChainErrorResponseResolver.class.getSimpleName();

    private final List<ErrorResponseResolver> resolversChain;

    /**
     * Constructs an {@code BBChainErrorResponseResolver} instance chaining the given resolvers in order.
     *
     * @param resolvers {@link ErrorResponseResolver}'s
     */
    public BBChainErrorResponseResolver(ErrorResponseResolver... resolvers) {
        // The list is fixed-size and keeps the given order, which decides which resolver wins.
        this.resolversChain = Arrays.asList(resolvers);
    }

    //May return null!
    private ErrorResponseResolver findResolver(Response response, Request request) {
        // The first resolver that accepts the response is chosen, so earlier resolvers take
        // priority.
        for (ErrorResponseResolver resolver : this.resolversChain) {
            if (resolver.canHandleResponse(response, request)) {
                return resolver;
            }
        }
        return null;
    }

    @Override
    public final boolean canHandleResponse(Response response, Request request) {
        return findResolver(response,request) != null;
    }

    @Override
    public final void handleResponse(Response response, Request request, ErrorResponseListener listener) {
        // Resolvers are searched again here, so a resolver whose answer changes between calls can
        // be missed.
        ErrorResponseResolver resolver = findResolver(response,request);
        // Calling this without first checking canHandleResponse only logs an error, and the
        // listener is never notified.
        if (resolver == null) {
            BBLogger.error(TAG, "BBChainErrorResponseResolver is being used incorrectly!");
            BBLogger.error(TAG, "Use canHandleResponse() to determine whether or not this resolver can handle this error.");
            return;
        }

        resolver.handleResponse(response,request,listener);
    }

    /**
     * Use this method to see if a resolver of a certain type was chained. Types are compared, not instances.
     * When a nested chain is reached, the search continues inside that chain.
     * @param resolverType resolver type you wish to check.
     * @return true if the resolver is chained.  False otherwise.
     */
    public final boolean isResolverChained(Class<? extends ErrorResponseResolver> resolverType) {
        for (ErrorResponseResolver resolver : resolversChain) {
            // Subtypes match as well, because assignability is checked rather than the exact
            // class.
            if (resolverType.isAssignableFrom(resolver.getClass())) {
                return true;
            } else if (resolver instanceof BBChainErrorResponseResolver
                    && ((BBChainErrorResponseResolver) resolver).isResolverChained(resolverType)) {
                // The search goes down into the nested chain and, if nothing matches there,
                // carries on with the resolvers listed after it at this level.
                return true;
            }
        }
        return false;
    }
}
