/*
 * Fetches the trusted facets list over HTTP and passes either the parsed list or an error to a
 * TrustedFacetsListener. buildConnector gets the link and a connector builder from the
 * TermsLinkDelegate and issues a GET. onRequestDone then gets the Response that the request
 * produced. Each failure path reports a Response with code 1000.
 */
package com.galdalor.android.identity.fido.steps;

import com.galdalor.android.identity.TermsLinkDelegate;
import com.galdalor.android.identity.TrustedFacetsListener;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;

public class FetchTrustedFacetsStep extends FidoUafStep {

    public FetchTrustedFacetsStep(TermsLinkDelegate termsLinkDelegate, TrustedFacetsListener listener) {
        super(termsLinkDelegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        // The delegate field is typed by the base class, so it is cast to the TermsLinkDelegate
        // that was passed to the constructor.
        String termsLink = ((TermsLinkDelegate) delegate).getTermsLink();
        NetworkConnectorBuilder networkConnectorBuilder = ((TermsLinkDelegate) delegate).getNetworkConnectorBuilder(termsLink);
        networkConnectorBuilder.addRequestMethod(RequestMethods.GET);

        return networkConnectorBuilder.buildConnection();
    }

    @Override
    public void onRequestDone(Object object) {
        Response response = (Response) object;

        // Server errors keep their error message and raw body bytes but are given the code 1000.
        if (response.isErrorResponse()) {
            ((TrustedFacetsListener) listener).onError(
                    new Response(1000, response.getErrorMessage(), response.getByteResponse())
            );
            return;
        }

        try {
            String json = new String(response.getByteResponse(), StandardCharsets.UTF_8);
            TrustedFacetsList trustedFacetsList = new Gson().fromJson(json, TrustedFacetsList.class);
            // A null parse result, a missing list and an empty list all count as failure, so
            // onTrustedFacets is only reached with at least one facet.
            if (trustedFacetsList == null || trustedFacetsList.getTrustedFacets() == null || trustedFacetsList.getTrustedFacets().isEmpty()) {
                ((TrustedFacetsListener) listener).onError(
                        new Response(1000, "Received empty trusted facets list")
                );
                return;
            }

            ((TrustedFacetsListener) listener).onTrustedFacets(trustedFacetsList);
        } catch (JsonSyntaxException exception) {
            ((TrustedFacetsListener) listener).onError(
                    new Response(1000, exception.getMessage())
            );
        }
    }
}
