/*
 * Loads content over the network and hands each result to a ContentListener as a BBContentItem
 * built from the response bytes. loadContentByPath uses a path connector. loadContent chooses by
 * prefix: "cs:" references use the reference connector and "rel:" references use the relationship
 * connector. Each connector strategy comes from ApiVersionRegistry for the current configuration.
 * If the strategy is missing or the connection throws UnsupportedEncodingException, the error is
 * logged and the method returns without calling the listener. Every request goes through
 * executeRequest, and every result goes through deliverResponse.
 */
package com.galdalor.android.modules.inner;

import android.os.AsyncTask;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.content.BBContentItem;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.networking.content.AbstractContentPathConnector;
import com.galdalor.android.core.networking.content.AbstractContentReferenceConnector;
import com.galdalor.android.core.networking.content.AbstractContentRelationshipConnector;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.ContentListener;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;

/**
 * Module used to load Content from the ContentService API.
 */
public class ContentModule {

    private static final String TAG = "a";
    private              String portalRepositoryId;

    /**
     * Loads content from repository by path.
     *
     * @param repositoryId The repository from which the content will be loaded.
     * @param path         Short path to the requested content
     * @param listener     Listener to receive the result
     */
    public void loadContentByPath(final String repositoryId, final String path, final ContentListener listener) {

        AbstractContentPathConnector contentStrategy = ApiVersionRegistry.getContentHandler(BBConfigurationManager.getConfiguration());
        NetworkConnector connector;
        try {
            // A missing strategy only logs and returns, so the listener is never called in this
            // case.
            if (contentStrategy == null) {
                BBLogger.error(TAG,
                        "No Content By Path Strategy for bbVersion "
                                + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
                return;
            }
            connector = contentStrategy.createConnection(repositoryId, path);
        } catch (UnsupportedEncodingException uee) {
            BBLogger.error(TAG, uee);
            return;
        }

        // The anonymous listener forwards the raw Response to deliverResponse, which decides
        // between onSuccess and onError.
        executeRequest(connector, new RequestListener<Response>() {
            @Override
            public void onRequestDone(Response response) {
                deliverResponse(listener, response);
            }
        });
    }

    /**
     * Loads content by cs reference or by relationship reference.
     * A cs reference should follow the cs:<repositoryid>:<objectid> format.
     *
     * @param contentRef A reference to a content item
     * @param listener Listener to receive the result
     */
    public void loadContent(final String contentRef, final ContentListener listener) {
        NetworkConnector connector;
        // matches() must match the whole string, and the groups are greedy, so "cs:repo:42" and
        // "cs:a:b:c" both qualify. A null reference skips both branches and ends in the final
        // else.
        if (contentRef != null && contentRef.matches("cs:(.*):(.*)")) {
            String[] parts = contentRef.split(":");
            // After split, index 1 is the segment between the first two colons. For
            // "cs:@portalRepository:42" that segment is "@portalRepository".
            String path = parts[1];
            String modifiedContentRef = contentRef;

            if ("@portalRepository".equals(path)) {
                // Every occurrence of the placeholder is replaced with the portal repository id.
                // For example, "cs:@portalRepository:42" with id "retail" becomes "cs:retail:42".
                modifiedContentRef = contentRef.replaceAll("@portalRepository", portalRepositoryId);
            }
            AbstractContentReferenceConnector contentStrategy = ApiVersionRegistry.getContentHandlerV2(BBConfigurationManager.getConfiguration());
            try {
                if (contentStrategy == null) {
                    BBLogger.error(TAG, "No Content By Reference Strategy for cxpVersion "
                            + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
                    return;
                }
                connector = contentStrategy.createConnection(modifiedContentRef);
            } catch (UnsupportedEncodingException uee) {
                BBLogger.error(TAG, uee);
                return;
            }

            executeRequest(connector, new RequestListener<Response>() {
                @Override
                public void onRequestDone(Response response) {
                    deliverResponse(listener, response);
                }
            });
        } else if (contentRef != null && contentRef.matches("rel:(.*)")) {
            AbstractContentRelationshipConnector contentStrategy = ApiVersionRegistry.getContentHandlerV3(BBConfigurationManager.getConfiguration());
            try {
                if (contentStrategy == null) {
                    BBLogger.error(TAG, "No Content By Relationship Strategy for cxpVersion "
                            + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
                    return;
                }
                connector = contentStrategy.createConnection(contentRef);
            } catch (UnsupportedEncodingException uee) {
                BBLogger.error(TAG, uee);
                return;
            }

            executeRequest(connector, new RequestListener<Response>() {
                @Override
                public void onRequestDone(Response response) {
                    deliverResponse(listener, response);
                }
            });
        } else {
            // Reached for a null reference or one matching neither prefix. The listener then
            // receives an INVALID_PARAMETERS error instead of a request being made.
            listener.onError(new Response("Invalid contentRef, it should follow cs:<repositoryid>:<objectid> format",
                    ErrorCodes.INVALID_PARAMETERS));
        }
    }

    void executeRequest(NetworkConnector connector, RequestListener<Response> listener) {
        // The worker is started with AsyncTask's shared thread pool executor rather than a plain
        // start().
        new ServerRequestWorker(connector, listener).start(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Will create the appropriate object and pass it to the given listener
     *
     * @param listener Listener that will handle the response
     * @param response The response received from the request
     */
    public void deliverResponse(ContentListener listener, Response response) {
        if (!response.isErrorResponse()) {

            // On success, the listener receives the body as bytes wrapped in a BBContentItem. No
            // decoding happens here.
            byte[] responseByteArray = response.getByteResponse();
            // create the final bbContentItem deliver to the caller
            BBContentItem bbContentItem = new BBContentItem(responseByteArray);
            listener.onSuccess(bbContentItem);
        } else {
            // The listener receives a new Response constructed from the error response, not the
            // original object.
            response = new Response(response);
            listener.onError(response);
        }
    }

    public void setPortalRepository(String portalRepositoryId) {
        this.portalRepositoryId = portalRepositoryId;
    }
}
