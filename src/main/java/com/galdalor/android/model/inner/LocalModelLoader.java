/*
 * Loads the model from a JSON file in the app's assets, at the path named in the experience
 * configuration, parses it into a root item and wraps it in a BBModel when it is valid. The
 * outcome is reported to the listener as onModelReady, or as onError with INVALID_MODEL.
 */
package com.galdalor.android.model.inner;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.parser.ModelParser;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.items.App;
import com.galdalor.android.utils.net.response.Response;

import java.io.IOException;
import java.io.InputStream;

@Deprecated
public class LocalModelLoader implements ModelLoader {

    private static final String LOG_TAG = "c";
    protected AssetManager assets;

    /**
     * Constructor
     * 
     * @param context
     */
    public LocalModelLoader(final Context context) {
        assets = context.getAssets();
    }

    @Override
    public void load(final ModelListener<Model> listener, final CacheType cacheType) {

        //load model from assets
        BBLogger.info(LOG_TAG, "Attempt to get the model from a local file");
        BBModel resultModel = null;
        String fullPath =
                BBConfigurationManager.getConfiguration().getExperienceConfiguration()
                        .getLocalModelPath();
        String filePath = fullPath;
        //get rid of the "assets/" part;
        if (fullPath.startsWith("assets/")) {
            String oldPrefix = "assets/";
            filePath = fullPath.replaceFirst(oldPrefix, "");
        }
        BBLogger.info(LOG_TAG, "Reading model from " + filePath);
        InputStream stream = null;

        try {
            stream = assets.open(filePath);
            String json = StringUtils.getString(stream);
            Renderable app = ModelParser.parse(json);

            // The parsed root must be an App; an invalid model is logged and leaves resultModel
            // null.
            if (!((App) app).isValid()) {
                BBLogger.error(LOG_TAG, "Invalid portal model read from " + filePath);
            } else {
                BBLogger.info(LOG_TAG, "Model successfully read from " + filePath);
                resultModel = new BBModel(app);
            }
        } catch (IOException e) {
            BBLogger.error(LOG_TAG, e, "Model is missing from " + filePath);
        }

        // An invalid model and a read failure both leave resultModel null and end in the same
        // INVALID_MODEL error; the listener must be a FallbackModelListener because of the casts
        // below.
        if (resultModel == null) {
            Response error = new Response("Invalid portal model read", ErrorCodes.INVALID_MODEL);
            ((FallbackModelListener) listener).onError(error);
        } else {
            ((FallbackModelListener) listener).onModelReady(resultModel);
        }
    }

}
