/*
 * Builds the loader for one model source, reading its settings from the global configuration and
 * from the passed targeting and localization modules. SERVER yields a remote loader over a
 * connection built by the model handler that the API version registry picks for the current
 * configuration. LOCAL, and any other value, yields either a remote loader for a plain GET when
 * the local path is an http address, or an asset-file loader.
 */
package com.galdalor.android.model.inner;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.networking.model.ModelRequest;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.ModelSource;
import com.galdalor.android.modules.LocalizationModule;
import com.galdalor.android.modules.inner.TargetingManager;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

@Deprecated
public class ModelLoaderFactory
{

    private static final String LOG_TAG = "f";

    // Returns a ModelLoader for the given source; the server loader depends on the configured version
    public static ModelLoader createLoader(ModelSource source, Context context,
            TargetingManager moduleManager, LocalizationModule moduleConfig) {
        switch (source) {
            case SERVER:
                // The targeting selections, server URL and accepted language are all handed to the
                // handler when it builds the connection.
                Map<String, String> targetingSelections = moduleManager.getSelections();
                String serverUrl =
                        Backbase.getInstance().getBBCookieStorageManager().getCookieForServerURL();
                String acceptedLang = moduleConfig.getAcceptedLanguage();

                // Get correct model handler for current API version
                ModelRequest handler =
                        ApiVersionRegistry.getModelHandler(BBConfigurationManager
                                        .getConfiguration());
                // With no handler for the configured version the error is logged and null is
                // returned, so the caller gets no loader.
                if (handler == null) {
                    BBLogger.error(LOG_TAG, "No Model Strategy for bbVersion " + BBConfigurationManager.getConfiguration().
                            getExperienceConfiguration().getVersion());
                    return null;

                }
                return new RemoteModelLoader(
                        handler.createConnection(serverUrl, acceptedLang, targetingSelections), context);
            case LOCAL:
            default:

                String localModel =
                        BBConfigurationManager.getConfiguration().getExperienceConfiguration()
                                .getLocalModelPath();
                // Any path starting with "http", "https" included, is fetched with a GET through
                // RemoteModelLoader; every other path is read from assets by LocalModelLoader.
                if (localModel.startsWith("http")) {//remote model URL

                    NetworkConnectorBuilder builder = new NetworkConnectorBuilder(localModel);
                    builder.addRequestMethod(RequestMethods.GET);
                    return new RemoteModelLoader(builder.buildConnection(), context);

                } else {

                    return new LocalModelLoader(context);
                }
        }
    }

}
