/*
 * Keeps the message for missing internal 401 and 403 resolvers, and builds a new Response with
 * code 4013 and that message on each call.
 */
package com.galdalor.android.identity;

import com.galdalor.android.utils.net.response.Response;

public final class IdentityErrors {

	public static final String IDENTITY_ERROR_RESPONSE_RESOLVERS_MISSING = "Internal 401 and 403 ErrorResponseResolvers are not registered";

	public static final Response createResolversMissingResponse() {
		return new Response(4013, IDENTITY_ERROR_RESPONSE_RESOLVERS_MISSING);
	}
}
