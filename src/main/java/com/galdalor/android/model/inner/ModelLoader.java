package com.galdalor.android.model.inner;

import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.model.Model;

/**
 * Loads a model and reports the outcome through the listener.
 */
@Deprecated
public interface ModelLoader {

    /**
     * load the model
     * 
     * @param listener listener which will handle the response
     * @param cacheType cache type to use for the request
     */
    public void load(ModelListener<Model> listener, CacheType cacheType);

}
