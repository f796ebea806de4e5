/*
 * Tries an ordered list of model sources one after another until one succeeds, standing between
 * the caller's listener and each loader. load records the sources and starts the first loader with
 * this object as its listener; each onError starts the next source, and success or exhaustion of
 * the list is forwarded to the caller. Every load call resets the sources and index.
 */
package com.galdalor.android.model.inner;

import android.content.Context;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.ModelSource;
import com.galdalor.android.modules.LocalizationModule;
import com.galdalor.android.modules.inner.TargetingManager;
import com.galdalor.android.utils.net.response.Response;

@Deprecated
public class FallbackModelListener implements ModelFetchMarker, ModelListener<Model> {

    private ModelListener<Model> actualListener;
    private ModelSource[] sources;
    private int currentIndex;
    private final Context context;
    private TargetingManager moduleManager;
    private LocalizationModule moduleConfig;
    private int sourceCount = 0;

    public FallbackModelListener(final Context context, final TargetingManager moduleManager,
            final LocalizationModule moduleConfig) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.moduleConfig = moduleConfig;
    }

    public void load(final ModelListener<Model> listener, final CacheType cacheType,
            final ModelSource[] sources) {
        this.actualListener = listener;
        this.sources = sources;
        this.sourceCount = sources.length;
        this.currentIndex = 0;

        // An empty array fails at once with INVALID_PARAMETERS and starts no loader.
        if (sourceCount != 0) {
            ModelSource source = sources[currentIndex];
            currentIndex++;
            ModelLoader modelLoader =
                    ModelLoaderFactory.createLoader(source, context, moduleManager, moduleConfig);
            modelLoader.load(this, cacheType);
        } else {
            listener.onError(new Response(
                    "No options selected to retrieve the model", ErrorCodes.INVALID_PARAMETERS));
        }
    }

    @Override
    public void onError(final Response response) {
        if (currentIndex < sourceCount) {
            ModelSource source = sources[currentIndex];
            // Fallback attempts always use CacheType.NONE; only the first source gets the caller's
            // cache type. With {SERVER, LOCAL}: SERVER fails, LOCAL runs with NONE; if LOCAL also
            // fails, index 2 equals the count and that last response goes to the caller.
            CacheType cacheType = CacheType.NONE;
            currentIndex++;

            ModelLoader modelLoader =
                    ModelLoaderFactory.createLoader(source, context, moduleManager, moduleConfig);
            modelLoader.load(this, cacheType);
        } else {
            actualListener.onError(response);
        }
    }

    @Override
    public void onModelReady(final Model result) {
        actualListener.onModelReady(result);
    }
}
