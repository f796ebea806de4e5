/*
 * Base for FIDO UAF network steps. It holds the content types, header names and response field
 * names these steps share. It also builds POST connectors whose URL comes from the identity
 * configuration. Subclasses pass a format string, a body and headers to buildUafConnector and get
 * back a built connection.
 */
package com.galdalor.android.identity.fido.steps;

import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

public abstract class FidoUafStep<D extends IdentityStep.IdentityStepDelegate, L extends IdentityStep.IdentityStepListener>
        extends IdentityStep<D, L> {
    protected static final String CONTENT_TYPE_FIDO_UAF = "application/fido+uaf";
    protected static final String CONTENT_TYPE_FIDO_UAF_CHARSET_UTF8 = "application/fido+uaf; charset=utf-8";
    protected static final String CONTENT_TYPE_JSON = "application/json";
    protected static final String HEADER_ACCEPT = "Accept";
    protected static final String HEADER_CONTENT_TYPE = "Content-Type";
    protected static final int FIDO_RESPONSE_CODE_OK = 1200;

    protected static final String FIDO_RESPONSE_CODE_FIELD = "statusCode";
    protected static final String FIDO_ERROR_DESCRIPTION_FIELD = "description";
    protected static final String FIDO_UAF_REQUEST_FIELD = "uafRequest";

    /**
     * Base constructor for all FIDO UAF steps.
     *
     * @param delegate A reference to the delegate that can provide step required data.
     */
    public FidoUafStep(final D delegate, final L listener) {
        super(delegate, listener);
    }

    /**
     * The format gets two arguments in order: the base URL with all trailing slashes removed, then
     * the realm. For example, a base URL ending in "//" used with a format starting "%s/" gives
     * just one slash at the join. A format with more than two placeholders makes String.format
     * throw.
     */
    public NetworkConnector buildUafConnector(String urlFormat, String body, Map<String, String> headers) {
        String requestURL = String.format(
                urlFormat,
                StringUtils.removeAllSlashesAtEndOfString(getIdentityConfig().getBaseURL()),
                getIdentityConfig().getRealm());

        NetworkConnectorBuilder networkConnectorBuilder = delegate.getNetworkConnectorBuilder(requestURL);
        networkConnectorBuilder.addRequestMethod(RequestMethods.POST);
        networkConnectorBuilder.addHeaders(headers);
        networkConnectorBuilder.addBody(body);

        return networkConnectorBuilder.buildConnection();
    }
}
