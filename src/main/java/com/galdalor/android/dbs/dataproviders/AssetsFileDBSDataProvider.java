package com.galdalor.android.dbs.dataproviders;

import android.content.Context;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.dbs.DBSDataProvider;
import com.galdalor.android.dbs.DBSDataProviderListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * DataProvider implementation that serves {@link RequestMethods#GET}
 * requests by reading the response from an asset file.
 * <p>
 * {@link RequestMethods#POST}, {@link RequestMethods#PUT}, {@link RequestMethods#DELETE}
 * and any other request methods are not supported and will return a 405 Not Allowed.
 * <p>
 * If the asset cannot be read or found, the {@link
 * com.galdalor.android.core.errorhandling.ErrorCodes#CANNOT_PARSE} code will be returned.
 *
 */
public class AssetsFileDBSDataProvider implements DBSDataProvider {

    /**
     * Tag used for the debug log written when an asset cannot be read.
     */
    private static final String LOGTAG = AssetsFileDBSDataProvider.class.getSimpleName();

    /**
     * Every outcome, including 405 and the parse-error code, is delivered through onSuccess, never
     * onError; callers must inspect the response code to tell failure apart.
     */
    protected void buildAndPassResponse(String errorMessage, DBSDataProviderListener listener, int code) {
        Response response = new Response();
        response.setResponseCode(code);
        response.setByteResponse(errorMessage.getBytes());
        listener.onSuccess(response);
    }

    private Context context;

    public AssetsFileDBSDataProvider(Context context) {
        this.context = context;
    }

    /**
     * If request method is {@link RequestMethods#GET} then the fileName is extracted
     * from the request URI path. A {@link IOException} is caught and the
     * {@link ErrorCodes#CANNOT_PARSE} code is passed to the listener if such asset cannot be read.
     *
     * @param request The data request that should be executed.
     * @param listener Interface to notify on success or error.
     */
    public void execute(Request request, DBSDataProviderListener listener) {
        if (request.getRequestMethod().equals(RequestMethods.GET.name())) {
            try {
                // The URI path is used as the asset name, so a request for "/accounts" opens
                // "/accounts.json" with the leading slash kept.
                buildAndPassResponse(readFile(request.getUri().getPath()), listener, HttpURLConnection.HTTP_OK);
            } catch (IOException e) {
                // The IOException message is not passed on; the listener only gets this fixed text
                // and the parse-error code.
                buildAndPassResponse("CANNOT PARSE FILE", listener, ErrorCodes.CANNOT_PARSE.getCode());
                BBLogger.debug(LOGTAG, e, "Asset cannot be read or found");
            }
        } else {
            // Any method other than GET, compared by exact name, answers with HTTP 405 and echoes
            // the method in the body.
            buildAndPassResponse("METHOD '" + request.getRequestMethod() + "' IS NOT ALLOWED", listener, HttpURLConnection.HTTP_BAD_METHOD);
        }
    }

    /**
     * Read String content from an asset file.
     * @param fileName Asset filename that should be read. The filename will be appended with `.json`
     *                 extension before searching for the asset file to read.
     * @return File content as a String.
     * @throws IOException if {@link AssetManager#open(String)} cannot find the asset or it cannot be opened.
     */
    protected String readFile(String fileName) throws IOException {
        // ".json" is always appended, so the caller passes the name without an extension.
        InputStream is = context.getAssets().open(fileName + ".json");
        String content = StringUtils.getString(is);
        // The stream is closed only if reading succeeds; an exception in getString skips this
        // close.
        is.close();
        return content;
    }

    /**
     * Dummy implementation returns "not executed" as false. Use it wisely.
     *
     * @return "not executed" status of the request.
     */
    public boolean cancel(Request request) {
        // Delegates to the interface default, so this always returns false.
        return DBSDataProvider.super.cancel(request);
    }
}
