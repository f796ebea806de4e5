package com.galdalor.android.core.networking.login;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A configuration must be set before building a login connection, because the URL and headers read
 * it.
 */
@Deprecated
public abstract class AbstractLoginRequestBuilder {

    BBConfiguration configuration;
    private static final String TAG = "d";


    /**
     * Creates the {@link com.galdalor.android.utils.net.NetworkConnector} for login.
     * @param username the username characters
     * @param password the password characters
     * @param bodyParams possible parameters which should be inserted into the login request as body parameter
     * @param sessionId optional sessionId, passed to the header creation
     * @param csrfToken csrf-token; not passed on, the headers are built without one
     * @param headers possible headers which should be inserted into the login request as header.
     *
     * @return instance of {@link com.galdalor.android.utils.net.NetworkConnector} to perform a login.
     */
    public NetworkConnector createLoginConnection(char[] username,char[] password,
                                                  Map<String,String> bodyParams, String sessionId, String csrfToken,
                                                  Map<String,String> headers) {

        NetworkConnectorBuilder connectionBuilder = new NetworkConnectorBuilder(getLoginUrl());
        NetworkConnectorBuilder requestBuilder = connectionBuilder
                .addRequestMethod(RequestMethods.POST)
                .addHeaders(getHeaders(sessionId, null));

        Map<String,String> params = getBodyParams(username,password);
        if(bodyParams != null) {
            for(Map.Entry<String, String> entry : bodyParams.entrySet()) {
                // Built-in credential fields cannot be overridden; clashing keys are skipped with
                // a warning. The check uses the raw key, while insertion uses the encoded one.
                if(params.containsKey(entry.getKey())) {
                    BBLogger.warning(TAG, "Following parameter is already set" + entry.getKey());
                } else {
                    try {
                        // Extra parameters are URL-encoded here, but the credentials from
                        // getBodyParams are stored as given.
                        params.put(URLEncoder.encode(entry.getKey(),"UTF-8"),URLEncoder.encode(entry.getValue(),"UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        BBLogger.error(TAG, "Cannot encode following body param" + entry.getKey() + " because of " + e.getMessage());
                    }
                }
            }

        }
        requestBuilder.addParameters(params);

        // Caller headers are added after the built-in ones, so they may override them depending on
        // how the builder merges headers.
        if (headers != null && !headers.isEmpty())
            connectionBuilder.addHeaders(headers);

        //all data is passed as parameter, so body is not needed
        connectionBuilder.nullifyBody(true);

        return connectionBuilder.buildConnection();
    }


    /**
     * Sets the configured implementation.
     * @param configuration config
     */
    public void setConfiguration(BBConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * This method must be implemented to return a string which represents the login url.
     * @return the loginurl.
     */
    abstract String getLoginUrl();


    /**
     * This method creates a map with all headers needed to perform the login-request. The result depends on the
     * authentication mechanism that is used.
     *
     * @param sessionId optional sessionId of a session call
     * @param csrfToken optional csrf-token of a session call
     * @return Map with header names and values
     */
    abstract Map<String, String> getHeaders(String sessionId, String csrfToken);


    /**
     * Creates a proper body request for provided username and password. It's used by login mechanism.
     *
     * @param username the username characters
     * @param password the password characters
     * @return request body with proper structure
     */
    abstract Map<String, String> getBodyParams(char[] username, char[] password);
}
