package com.galdalor.android.configurations.inner;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.CipherUtils;
import com.galdalor.android.listeners.ConfigurationListener;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Request listener implementation for reading and deserializing
 * the configuration of the application.
 */
public class ConfigurationRequestListener implements RequestListener {

    private boolean forceDecryption;
    private ConfigurationListener listener;
    /**
     * Tag name is kept as written; log lines carry it verbatim.
     */
    private static final String LOG_TAG = "a";

    /**
     * Constructor for the listener
     * @param listener
     */
    ConfigurationRequestListener(ConfigurationListener listener, boolean forceDecryption) {
        this.listener = listener;
        this.forceDecryption = forceDecryption;
    }

    /**
     * Processes a configuration response
     * @param result the raw configuration results
     */
    @Override
    public void onRequestDone(Object result) {
        Response resp = (Response) result;
        // Only 200 is treated as success; any other code, including other 2xx, goes to onError.
        if (resp.getResponseCode() == 200) {
            try {
                ResponseDecryptor decryptor = new ResponseDecryptor().decrypt(resp);
                // The decryptor has already reported the error to the listener, so returning
                // avoids a second callback.
                if (decryptor.isFailed()) return;
                String configResp = decryptor.getContent();
                Gson gson = new Gson();
                BBConfiguration configuration = gson.fromJson(configResp, BBConfiguration.class);
                // Adds the server domain before handing the configuration out, matching the file
                // path.
                ServerDomainHelper.allowServerDomain(configuration);
                listener.onSuccess(configuration);
            } catch (JsonSyntaxException e) {
                // Only JSON syntax errors are reported; other runtime failures escape this method.
                listener.onError(new Response("Unable to parse Configuration file", ErrorCodes.CANNOT_PARSE));
                BBLogger.error(LOG_TAG, e);
            }
        } else {
            BBLogger.error(LOG_TAG, "Configuration not found " + resp.getErrorMessage());
            listener.onError(new Response(resp));
        }
    }

    /**
     * Does response decryption logic.
     * If decryption fails and forceDecryption is enabled, an error is reported
     * to the listener; otherwise the plain response text is used.
     *
     * Encapsulates all the enforcement of decryption.
     *
     */
    class ResponseDecryptor {

        private boolean failed;
        private String content;

        boolean isFailed() {
            return failed;
        }

        String getContent() {
            return content;
        }

        /**
         * Attempts to decrypt the response, falling back to the plain text
         * unless forceDecryption is enabled.
         * @param response server response
         * @return ResponseDecryptor itself.
         */
        ResponseDecryptor decrypt(Response response) {
            // Inner class so it can read the listener and forceDecryption of the enclosing request
            // listener.
            try {
                this.content = new CipherUtils().decrypt(response.getByteResponse());
            } catch (Exception e) {
                if (forceDecryption) {
                    String msg = "Configuration file could not be decrypted. Disable forceDecryption to load an unencrypted configuration file";
                    Response fatalError = new Response(); fatalError.setErrorMessage(msg);
                    listener.onError(new Response(fatalError));
                    BBLogger.error(LOG_TAG, e);
                    this.failed = true;
                    return this;
                } else {
                    // Fallback to plain text when decryption is not enforced.
                    this.content = response.getStringResponse();
                }
            }
            // Reset on success so a reused decryptor does not keep an earlier failure.
            this.failed = false;
            return this;
        }
    }
}
